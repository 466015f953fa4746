/*
 * Drives the home screen by wiring the menu grid, banner carousel, guide buttons and social media
 * list in initViews, then feeding them from UserStore and HomeViewModel flows in
 * subscribeToObservables. Taps on menu items, banners, guide buttons and social media rows open
 * other activities, dialogs or links; several go through an activity-result launcher that, on
 * RESULT_OK, asks the view model for an in-app review and may switch MainActivity to its ticket
 * screen. bannerItems is shared state: the banner observer replaces it, and the carousel click
 * handler indexes it by position. The swipe-refresh spinner stops only after viewState reports
 * both banner and social media as done.
 */
package com.lorratia.sianteng.presentation.nav.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.BannerImageEntity
import com.lorratia.sianteng.data.db.entity.SocialMediaEntity
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.data.remote.request.AppRequest
import com.lorratia.sianteng.databinding.FragmentHomeBinding
import com.lorratia.sianteng.extension.enabled
import com.lorratia.sianteng.extension.getGreeting
import com.lorratia.sianteng.extension.isGyroscopeSensor
import com.lorratia.sianteng.extension.openAppsViaLink
import com.lorratia.sianteng.extension.openBrowser
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.extension.slideVerticalTransitionMaxSdk33
import com.lorratia.sianteng.extension.startLogin
import com.lorratia.sianteng.extension.widthPixels
import com.lorratia.sianteng.presentation.common.dialog.notSupportedDialog
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.pdf.PdfViewerActivity
import com.lorratia.sianteng.presentation.common.webview.WebViewActivity
import com.lorratia.sianteng.presentation.features.ar.ArShelterActivity
import com.lorratia.sianteng.presentation.features.direction.DirectionActivity
import com.lorratia.sianteng.presentation.features.eTicket.TicketActivity
import com.lorratia.sianteng.presentation.features.trackingBus.all.AllBusActivity
import com.lorratia.sianteng.presentation.features.trackingBus.byRoute.RouteInfoActivity
import com.lorratia.sianteng.presentation.features.trackingBus.nearby.NearbyBusLocationActivity
import com.lorratia.sianteng.presentation.main.MainActivity
import com.lorratia.sianteng.presentation.nav.home.component.menu.AllMenuDialog
import com.lorratia.sianteng.presentation.nav.home.component.menu.HomeMenuAdapter
import com.lorratia.sianteng.presentation.nav.home.component.menu.HomeMenuModel
import com.lorratia.sianteng.presentation.nav.home.component.menu.IHomeMenuAdapter
import com.lorratia.sianteng.presentation.nav.home.component.menu.menuHome
import com.lorratia.sianteng.presentation.nav.home.component.socialMedia.ISocialMediaAdapter
import com.lorratia.sianteng.presentation.nav.home.component.socialMedia.SocialMediaAdapter
import com.lorratia.sianteng.presentation.nav.home.component.viewBannerError
import com.lorratia.sianteng.presentation.nav.home.component.viewBannerLoading
import com.lorratia.sianteng.presentation.nav.home.component.viewBannerSuccess
import com.lorratia.sianteng.presentation.nav.home.component.viewGuideLoading
import com.lorratia.sianteng.presentation.nav.home.component.viewGuideNotLoading
import com.lorratia.sianteng.presentation.nav.home.component.viewSocialMediaLoading
import com.lorratia.sianteng.presentation.nav.home.component.viewSocialMediaNotLoading
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.imaginativeworld.whynotimagecarousel.listener.CarouselListener
import org.imaginativeworld.whynotimagecarousel.model.CarouselItem

/**
 * Implements both adapter listener interfaces so that menu taps and social media taps call back
 * into this fragment; initViews sets this fragment as the listener on both adapters.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate),
    IHomeMenuAdapter, ISocialMediaAdapter {

    /**
     * Mirrors userStore.isLogin and starts as false, so until that flow emits, tapping the ticket
     * menu item sends the user to login.
     */
    private var isLogin = false

    @Inject
    lateinit var menuAdapter: HomeMenuAdapter

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    lateinit var userStore: UserStore

    private val viewModel: HomeViewModel by viewModels()

    val socialMediaAdapter = SocialMediaAdapter()
    /**
     * Holds the entities behind the carousel images in the same order, so a carousel position
     * indexes straight into this list; it is left untouched on error so that earlier banners can
     * stay visible.
     */
    var bannerItems = arrayListOf<BannerImageEntity>()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.apply {
            listOf(scrollView, viewSocialMedia.recyclerView).overScrollNever()
            val width = requireActivity().widthPixels()
            recyclerView.apply {
                menuAdapter.listener = this@HomeFragment
                // Splits the screen width, minus x50dp, into four columns and subtracts x20dp from
                // each, e.g. width 1080 with x50dp = 150 and x20dp = 60 gives (1080 - 150) / 4 -
                // 60 = 232 - 60 = 172 px using integer division.
                menuAdapter.sizeImage =
                    (width - resources.getDimensionPixelSize(R.dimen.x50dp)) / 4 - resources.getDimensionPixelSize(
                        R.dimen.x20dp
                    )
                menuAdapter.addAll(menuHome)
                adapter = menuAdapter
            }

            // Banner height is half of the width left after x32dp, e.g. (1080 - 96) / 2 = 492 px;
            // it is set on both the card and the shimmer so the loading placeholder takes the same
            // space as the banner.
            val height = ((width - resources.getDimensionPixelSize(R.dimen.x32dp)) / 2)
            viewBanner.cardBanner.layoutParams.height = height
            viewBanner.shimmerBanner.layoutParams.height = height

            viewBanner.carouselBanner.apply {
                carouselListener = object : CarouselListener {
                    override fun onClick(position: Int, carouselItem: CarouselItem) {
                        // A position past the end of the current bannerItems is ignored instead of
                        // throwing, which covers clicks on an image whose entity is no longer in
                        // the list.
                        if (position <= bannerItems.lastIndex) {
                            val items = bannerItems[position]
                            val redirect = items.redirect
                            if (redirect.isNullOrEmpty()) return
                            // Only isWebView equal to 1 opens the link inside WebViewActivity;
                            // every other value sends the user to the external browser.
                            if (items.isWebView != 1) {
                                context?.openBrowser(redirect)
                            } else {
                                safetyNavigateBundle(
                                    WebViewActivity(),
                                    bundleOf(
                                        "webViewUrl" to items.redirect
                                    )
                                )
                            }

                            // The click is reported only for banners with a non-empty redirect,
                            // because empty redirects have already returned above.
                            viewModel.bannerUserClick(
                                AppRequest(bannerId = items.id.toString())
                            )
                        }
                    }
                }

                // Binds the carousel to the view's lifecycle instead of the fragment's, matching
                // the other observers here.
                registerLifecycle(viewLifecycleOwner)
            }

            viewSocialMedia.recyclerView.apply {
                socialMediaAdapter.listener = this@HomeFragment
                adapter = socialMediaAdapter
            }

            swipeRefresh.apply {
                setColorSchemeResources(R.color.colorPrimary)
                // The spinner shown here is cleared only by the viewState observer, once both
                // sections report completion.
                setOnRefreshListener {
                    viewModel.onRefresh()
                }
            }
        }
    }

    override fun subscribeToObservables() {
        FlowObserver(viewLifecycleOwner, userStore.isLogin) {
            isLogin = it
        }

        FlowObserver(viewLifecycleOwner, userStore.name) {
            binding.title.text = context?.getGreeting(it)
        }

        FlowObserver(viewLifecycleOwner, viewModel.bannerImage) {
            when (it) {
                is Resource.Loading -> binding.viewBannerLoading()
                is Resource.Success -> {
                    // The current bannerItems is passed in before it is replaced, and the list is
                    // overwritten only when viewBannerSuccess returns true.
                    if (binding.viewBannerSuccess(it.data, bannerItems)) {
                        bannerItems.apply {
                            clear()
                            addAll(it.data)
                        }
                    }
                }

                is Resource.Error -> {
                    // Passes whether banners were loaded earlier, so a previous successful list
                    // can stay shown together with the error snackbar.
                    binding.viewBannerError(bannerItems.isNotEmpty())
                    context?.snackBarNegative(layoutInflater, binding.root, it.message)
                }
            }
        }

        FlowObserver(viewLifecycleOwner, viewModel.guideSocialMedia) {
            when (it) {
                is Resource.Loading -> {
                    binding.viewGuideLoading()
                    binding.viewSocialMediaLoading()
                }


                is Resource.Success -> {
                    // The FAQ and offline map buttons depend only on whether their URLs in
                    // userPrefs are non-empty, and the same check runs on error.
                    binding.viewGuideNotLoading(
                        userPrefs.faqUrl.isNullOrEmpty().not(),
                        userPrefs.offlineMapUrl.isNullOrEmpty().not()
                    )

                    // Visibility of the social media section follows the incoming list: an empty
                    // success result hides it.
                    socialMediaAdapter.addAllCheckData(it.data)
                    binding.viewSocialMediaNotLoading(it.data.isNotEmpty())
                }

                is Resource.Error -> {
                    binding.viewGuideNotLoading(
                        userPrefs.faqUrl.isNullOrEmpty().not(),
                        userPrefs.offlineMapUrl.isNullOrEmpty().not()
                    )
                    // On error, the section stays visible only if the adapter already holds items
                    // from an earlier success.
                    binding.viewSocialMediaNotLoading(socialMediaAdapter.items.isNotEmpty())
                    context?.snackBarNegative(layoutInflater, binding.root, it.message)
                }
            }
        }

        FlowObserver(viewLifecycleOwner, viewModel.textHintSearch) {
            // A null hint from the view model falls back to the direction title string.
            binding.searchText.text = it ?: resources.getString(R.string.direction_title)
        }

        FlowObserver(viewLifecycleOwner, viewModel.viewState) {
            // Both flags must be true; if only one section has finished, the refresh spinner keeps
            // running.
            if (it.isBanner && it.isSocialMedia) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Asks the view model to recompute viewState on every resume, which in turn can end a
        // pending refresh.
        viewModel.viewState()
    }

    override fun onClickHomeMenu(data: HomeMenuModel) {
        // Ids 1, 2, 4 and 5 start through the result launcher, id 3 starts directly so its result
        // is ignored, and any other id does nothing.
        when (data.id) {
            1 -> {
                // The ticket screen needs a logged-in user; otherwise the login flow starts
                // instead.
                if (isLogin) startLauncher(TicketActivity())
                else startLogin()
            }

            2 -> startLauncher(AllBusActivity())
            3 -> startActivity(Intent(context, RouteInfoActivity::class.java))
            4 -> startLauncher(NearbyBusLocationActivity())
            5 -> {
                activity?.let {
                    // AR shelters require a gyroscope; devices without one get the not-supported
                    // dialog.
                    if (it.isGyroscopeSensor()) startLauncher(ArShelterActivity())
                    else it.notSupportedDialog()
                }
            }
        }
    }

    override fun initListener() {
        binding.apply {
            // Navigation is done in onAnimationEnd so that the bounce finishes before the next
            // screen opens; the same pattern is used for the guide buttons and the menu button.
            search.setOnClickListener { view ->
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        startActivity(Intent(context, DirectionActivity::class.java))
                        activity?.slideVerticalTransitionMaxSdk33()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                view.startAnimation(animation)
            }

            viewGuide.faq.setOnClickListener { view ->
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        val webViewActivity = WebViewActivity()
                        val bundle = Bundle()
                        bundle.putString("webViewUrl", userPrefs.faqUrl)
                        // isTransition is sent alongside the horizontal slide transition applied
                        // right after the launch.
                        bundle.putBoolean("isTransition", true)
                        safetyNavigateBundle(
                            webViewActivity,
                            bundle
                        )
                        activity?.slideHorizontalTransitionMaxSdk33()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                view.startAnimation(animation)
            }

            viewGuide.offlineMap.setOnClickListener { view ->
                val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // The offline map URL is handed to the PDF viewer under the key
                        // responseData.
                        safetyNavigateBundle(
                            PdfViewerActivity(), bundleOf(
                                "responseData" to userPrefs.offlineMapUrl
                            )
                        )
                        activity?.slideHorizontalTransitionMaxSdk33()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                view.startAnimation(animation)
            }


            showMenu.setOnClickListener { view ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // The button is disabled before the bounce starts; view.enabled() is called
                    // right after startAnimation, not when the animation ends.
                    view.isEnabled = false
                    val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_bounce)
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}

                        override fun onAnimationEnd(animation: Animation) {
                            // Passes this fragment, which implements IHomeMenuAdapter, together
                            // with the activity's fragment manager.
                            AllMenuDialog.allMenuDialog(
                                requireActivity().supportFragmentManager,
                                this@HomeFragment
                            )
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    view.startAnimation(animation)
                    view.enabled()
                }
            }
        }
    }

    /**
     * Only the runtime class of the given instance is used to build the Intent; the instance
     * itself is discarded.
     */
    private fun startLauncher(activity: Any) {
        val launch = Intent(context, activity::class.java)
        try {
            // If the launcher throws IllegalStateException, the activity is started directly, and
            // its result never reaches the launcher callback.
            launcher.launch(launch)
        } catch (e: IllegalStateException) {
            // Launcher not usable in the current state; start the activity directly
            e.printStackTrace()
            startActivity(launch)
        }
    }

    override fun onClickSocialMedia(data: SocialMediaEntity) {
        // A missing or empty URL shows a not-found snackbar instead of trying to open a link.
        if (data.url.isNullOrEmpty()) {
            context?.snackBarNegative(
                layoutInflater, binding.root, resources.getString(R.string.not_found)
            )
            return
        }

        activity?.openAppsViaLink(Uri.parse(data.url))
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, as registerForActivityResult requires.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Any RESULT_OK from a launched activity asks the view model for an in-app review,
                // whatever that activity was.
                viewModel.inAppsReview()

                // The action moveMyTicket switches MainActivity to its ticket screen; if the host
                // is not a MainActivity, nothing happens, and exceptions are only printed.
                if (result.data?.action == "moveMyTicket") {
                    try {
                        (activity as? MainActivity?)?.navigateMyTicket()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

}
