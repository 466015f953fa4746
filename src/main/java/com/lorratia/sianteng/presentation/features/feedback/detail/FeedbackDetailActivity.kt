/*
 * Shows one Feedback item passed in through the launch bundle under the key "responseData",
 * including an optional reply, two optional images and the current user's name and avatar.
 * initViews sets up the scroll divider and fills every field from the parsed Feedback.
 * initListener sends the system back gesture and the toolbar icon through one shared exit method.
 * subscribeToObservables keeps the user header in step with UserStore.
 */
package com.lorratia.sianteng.presentation.features.feedback.detail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.data.remote.dto.Feedback
import com.lorratia.sianteng.databinding.ActivityFeedbackDetailBinding
import com.lorratia.sianteng.extension.bundle
import com.lorratia.sianteng.extension.downscaleToMaxAllowedDimension
import com.lorratia.sianteng.extension.formatterDate
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.isValidContextForGlide
import com.lorratia.sianteng.extension.loadImage
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.slideHorizontalTransitionMaxSdk33
import com.lorratia.sianteng.extension.slideHorizontalTransitionMinSdk34
import com.lorratia.sianteng.extension.widthPixels
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Display the detail on [Feedback]
 */
@AndroidEntryPoint
class FeedbackDetailActivity :
    Hilt_FeedbackDetailActivity<ActivityFeedbackDetailBinding>(ActivityFeedbackDetailBinding::inflate) {

    /**
     * Supplies the user flow read in subscribeToObservables, so it must be injected before that
     * runs.
     */
    @Inject
    lateinit var userStore: UserStore

    override fun initViews(savedInstanceState: Bundle?) {
        // Runs before super.initViews so the transition is set before the base setup.
        slideHorizontalTransitionMinSdk34()
        super.initViews(savedInstanceState)

        binding.apply {
            scrollView.overScrollNever()
            // The divider shows once the view is scrolled in either direction and hides again at
            // the top. The zero check runs last, so scrolling from 40 back to 0 first sets the
            // divider visible and then hides it.
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    viewLine.isVisible = true
                }

                if (scrollY < oldScrollY) {
                    viewLine.isVisible = true
                }

                if (scrollY == 0) {
                    viewLine.isVisible = false
                }
            }
        }

        bundle?.let { bundle ->
            val result = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
                // On API 33 and later the typed overload returns null unless the stored value is a
                // Feedback.
                bundle.getParcelable("responseData", Feedback::class.java)
            } else {
                // On older APIs the deprecated untyped call is used, and the safe cast gives null
                // for any other Parcelable type.
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("responseData") as? Feedback
            }

            // If the bundle holds no Feedback, no field is filled and the views keep their layout
            // defaults.
            result?.let { response ->
                binding.apply {
                    dateTime.text = "${response.dateInsert?.formatterDate(newFormat = "dd MMMM yyyy • HH:mm")} ${resources.getString(
                        R.string.wib
                    )}"
                    // The bus block appears only for a non-null, non-empty busName.
                    contentBus.isVisible = response.busName.isNullOrEmpty().not()
                    busName.text = response.busName
                    title.text = response.title
                    desc.text = response.desc
                }

                // The reply block, with its date and text, appears only when dateReply is non-null
                // and non-empty.
                binding.contentReply.isVisible = response.dateReply.isNullOrEmpty().not()
                if (response.dateReply.isNullOrEmpty().not()) {
                    binding.dateReply.text =
                        "${response.dateReply.formatterDate(newFormat = "dd MMMM yyyy • HH:mm")} ${resources.getString(
                            R.string.wib
                        )}"
                    binding.textReply.text = response.replyText
                }

                // Both image loads are skipped when isValidContextForGlide returns false.
                if (isValidContextForGlide()) {
                    // Both images share this maximum width. For example, on a 1080 px wide screen
                    // where the dimension resolves to 280 px, the width is (1080 - 280) * 0.75 =
                    // 600.
                    val width = ((widthPixels() - resources.getDimensionPixelSize(R.dimen.x100dp)) * 0.75).roundToInt()
                    if (response.image.isNullOrEmpty().not()) {
                        // The view is made visible before the download, so it takes space while
                        // the bitmap loads.
                        binding.image.isVisible = true
                        Glide.with(this)
                            .asBitmap()
                            .load(response.image)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap, transition: Transition<in Bitmap>?
                                ) {
                                    try {
                                        // The downscaled bitmap's own size is then copied onto the
                                        // view's layout params, so the view matches the scaled
                                        // image.
                                        val bitmap = resource.downscaleToMaxAllowedDimension(
                                            maxWidth = width
                                        )
                                        binding.image.layoutParams.also {
                                            it.height = bitmap.height
                                            it.width = bitmap.width
                                        }
                                        binding.image.setImageBitmap(bitmap)
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    } catch (e: RuntimeException) {
                                        e.printStackTrace()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                // Nothing needs releasing here because the bitmap is handed
                                // straight to the ImageView.
                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                    }

                    // The reply image follows the same steps as the main image, with the same
                    // width limit.
                    if (response.replyImage.isNullOrEmpty().not()) {
                        binding.imageReply.isVisible = true
                        Glide.with(this)
                            .asBitmap()
                            .load(response.replyImage)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap, transition: Transition<in Bitmap>?
                                ) {
                                    try {
                                        val bitmap = resource.downscaleToMaxAllowedDimension(
                                            maxWidth = width
                                        )
                                        binding.imageReply.layoutParams.also {
                                            it.height = bitmap.height
                                            it.width = bitmap.width
                                        }
                                        binding.imageReply.setImageBitmap(bitmap)
                                    } catch (e: IllegalStateException) {
                                        e.printStackTrace()
                                    } catch (e: RuntimeException) {
                                        e.printStackTrace()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {}
                            })
                    }
                }
            }
        }
    }

    override fun initListener() {
        // On API 33 and later the platform back dispatcher is used. Older versions use an AndroidX
        // callback that is enabled at creation and bound to this activity's lifecycle.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                OnBackInvokedCallback { onBackPressedHandle() }
            )
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressedHandle()
                }
            })
        }

        // The toolbar navigation icon takes the same exit path as the system back action.
        binding.imageNav.setOnClickListener {
            onBackPressedHandle()
        }
    }

    private fun onBackPressedHandle() {
        // Runs finish before the transition helper, which gets true, so closing uses the slide
        // animation on versions up to 33.
        finish()
        slideHorizontalTransitionMaxSdk33(true)
    }

    override fun subscribeToObservables() {
        // Each new user value emitted by UserStore updates the name and avatar, and the profile
        // placeholder drawable is passed to loadImage.
        FlowObserver(this, userStore.getUser) {
            binding.username.text = it.name
            binding.imageUser.loadImage(it.imageUri, R.drawable.placeholder_profile)
        }
    }
}
