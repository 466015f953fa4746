/*
 * Shows the tickets for the city route saved in user preferences, lets the user change that route
 * from a search dialog, and starts a purchase flow when a ticket is tapped. Loading starts from
 * onResume, from city selection and from the retry button through loadTicket, and the results come
 * back in subscribeToObservables, which fill the adapter and the shared terms list. A ticket tap
 * stores the ticket and shows a terms dialog whose confirm action requests the payment profile.
 * Profile status 1 opens the preview screen and status 2 opens the payment dialog, whose result
 * may open the web checkout screen. Both child screens go through one launcher, whose result
 * either requests the profile again or closes this screen.
 */
package com.lorratia.sianteng.presentation.features.eTicket

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.remote.dto.TicketList
import com.lorratia.sianteng.data.remote.dto.TicketTerms
import com.lorratia.sianteng.databinding.ActivityTicketBinding
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.extension.enabled
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.common.snackBarWarning
import com.lorratia.sianteng.presentation.common.dialog.popUpBannerDialog
import com.lorratia.sianteng.presentation.features.eTicket.city.SearchTicketCityDialog
import com.lorratia.sianteng.presentation.features.eTicket.city.component.ITicketCityAdapter
import com.lorratia.sianteng.presentation.features.eTicket.component.ITicketAdapter
import com.lorratia.sianteng.presentation.features.eTicket.component.TicketAdapter
import com.lorratia.sianteng.presentation.features.eTicket.terms.ticketTermsDialog
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayDialog
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayWcoActivity
import com.lorratia.sianteng.presentation.payment.astraPay.listener.IAstraPayResult
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TicketActivity : Hilt_TicketActivity<ActivityTicketBinding>(ActivityTicketBinding::inflate),
    ITicketCityAdapter,
    ITicketAdapter,
    IAstraPayResult{

    @Inject
    lateinit var ticketAdapter: TicketAdapter

    @Inject
    lateinit var userPrefs: UserPrefs

    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog
    /**
     * Set in onTicketAdapter and sent by startTicketPreview, so the preview only carries a ticket
     * after one has been tapped; before that it sends null.
     */
    private var ticket: TicketList? = null
    private val viewModel : TicketViewModel by viewModels()
    /**
     * Filled once, from the first successful load that has non-empty terms; later loads leave it
     * unchanged. The terms dialog is built from this same list.
     */
    val ticketTerms = arrayListOf<TicketTerms>()
    /**
     * Built on the first ticket tap and reused for every later tap.
     */
    private var ticketTermsDialog: AlertDialog? = null
    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the activity result API requires.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A cancelled result, or one with any other action, is ignored.
            when(result.data?.action) {
                "astraPayAccount" -> viewModel.astraPayProfile()
                "moveMyTicket" -> {
                    // Passes the same action up to the screen that opened this one, then closes
                    // this screen.
                    val intent = Intent()
                    intent.action = "moveMyTicket"
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }



    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.run {
            val ticketCity = userPrefs.ticketCity
            // With no saved city the badge gets the fallback color and the empty image is shown;
            // loadTicket also sends no request until a city is chosen.
            if(ticketCity == null){
                ContextCompat.getDrawable(this@TicketActivity, R.drawable.bg_rounded_small_change)?.let {
                    code.background = it.changeColor("#D30D28")
                }
                imageEmpty.visibility = View.VISIBLE
            }else{
                ContextCompat.getDrawable(this@TicketActivity, R.drawable.bg_rounded_small_change)?.let {
                    code.background = it.changeColor(ticketCity.color)
                }
                code.text = ticketCity.corridor
                routeCity.text = ticketCity.city
            }
            recyclerView.overScrollNever()

            recyclerView.run {
                ticketAdapter.listener = this@TicketActivity
                // Uses the same fallback color as the badge when no city, or no city color, is
                // saved.
                ticketAdapter.backgroundColor = ticketCity?.color ?: "#D30D28"
                adapter = ticketAdapter
            }
        }
    }

    override fun initListener() {
        binding.run {
            imageNav.setOnClickListener { finish() }
            retryButton.setOnClickListener { loadTicket() }
            selectRouteCity.setOnClickListener {
                // The view is disabled before the bounce animation runs, and the city dialog opens
                // only from onAnimationEnd, after the animation finishes.
                lifecycleScope.launch(Dispatchers.Main) {
                    it.isEnabled = false
                    val animation = AnimationUtils.loadAnimation(this@TicketActivity, R.anim.button_bounce)
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // Showing the dialog fragment can throw, for example after the state
                            // is saved; the exception is only printed and no dialog appears.
                            try {
                                SearchTicketCityDialog.searchTicketCityDialog(supportFragmentManager, this@TicketActivity)
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                    it.startAnimation(animation)
                    it.enabled()
                }
            }
        }
    }

    override fun subscribeToObservables() {
        FlowObserver(this@TicketActivity, viewModel.astraPayTicket) {
            binding.run{
                when{
                    it is Resource.Loading -> {
                        // Only the retry button is hidden here, because loadTicket has already
                        // cleared the list and started the shimmer.
                        retryButton.visibility = View.GONE
                    }
                    it is Resource.Success -> {
                        shimmer.stopShimmer()
                        shimmer.visibility = View.GONE
                        // A null ticket list, or one that is not an ArrayList, is added as an
                        // empty list.
                        ticketAdapter.addAll(it.data.ticket as? ArrayList<TicketList> ?: arrayListOf())
                        // A null or empty result shows the empty image and a warning snackbar with
                        // the response message.
                        if(it.data.ticket.isNullOrEmpty()){
                            imageEmpty.visibility = View.VISIBLE
                            this@TicketActivity.snackBarWarning(layoutInflater, root, it.message)
                        }
                        if(ticketTerms.isEmpty()){
                            it.data.terms?.let{ terms ->
                                if(terms.isNotEmpty()){
                                    ticketTerms.addAll(terms)
                                }
                            }
                        }
                    }
                    it is Resource.Error -> {
                        shimmer.stopShimmer()
                        shimmer.visibility = View.GONE
                        // loadTicket clears the adapter before each request, so a failed reload
                        // leaves it empty and the retry button is shown.
                        retryButton.visibility = if(ticketAdapter.items.isEmpty()) View.VISIBLE else View.GONE
                        this@TicketActivity.snackBarNegative(layoutInflater, root, it.message)
                    }
                }
            }
        }
        FlowObserver(this@TicketActivity, viewModel.astraPayProfile) {
            when{
                it is Resource.Loading -> {
                    loading.show()
                }
                it is Resource.Success -> {
                    loading.dismiss()
                    // Status values other than 1 and 2 only dismiss the loading dialog.
                    when(it.data.status){
                        1 -> {
                            // The balance can be null here; it is passed on to the preview as it
                            // is.
                            startTicketPreview(it.data.data?.balance)
                        }
                        2 -> {
                            AstraPayDialog.astraPayDialog(supportFragmentManager, this@TicketActivity, bundleOf(
                                "status" to false
                            ))
                        }
                    }
                }
                it is Resource.Error -> {
                    loading.dismiss()
                    this@TicketActivity.snackBarNegative(layoutInflater, binding.root, it.message)
                }
            }
        }
        FlowObserver(this@TicketActivity, viewModel.popUpBanner) {
            when{
                it is Resource.Success -> {
                    // The banner dialog appears only if the view model's isPopUp flag is true when
                    // the Success arrives.
                    val isPopUp = viewModel.isPopUp.value
                    if(isPopUp){
                        it.data?.let{ promo -> popUpBannerDialog(promo) }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the preview or payment screens reloads the list.
        loadTicket()
        // The banner is requested again only until one Success has been received.
        if(viewModel.popUpBanner.value !is Resource.Success){
            viewModel.popUpBanner()
        }
    }

    private fun loadTicket(){
        try{
            // With no saved city nothing happens, so the shimmer stays hidden and no request is
            // sent.
            userPrefs.ticketCity?.let{
                ticketAdapter.clearAdapter()
                binding.run {
                    imageEmpty.visibility = View.GONE
                    shimmer.startShimmer()
                    shimmer.visibility = View.VISIBLE
                }
                // The id is sent as text; for example, a city with id 5 requests "5".
                viewModel.astraPayTicket(it.id.toString())
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onTicketCityAdapter(data: TicketCityEntity) {
        // Saved first, so this loadTicket and later resumes use the new city.
        userPrefs.ticketCity(data)
        ContextCompat.getDrawable(this@TicketActivity, R.drawable.bg_rounded_small_change)?.let {
            binding.code.background = it.changeColor(data.color)
        }
        binding.code.text = data.corridor
        binding.routeCity.text = data.city
        ticketAdapter.backgroundColor = data.color ?: "#D30D28"
        loadTicket()
    }

    override fun onTicketAdapter(data: TicketList) {
        // Copies the current badge color onto the tapped ticket so it travels with it to the
        // preview.
        data.color = ticketAdapter.backgroundColor
        ticket = data
        try{
            if (ticketTermsDialog == null) {
                ticketTermsDialog = ticketTermsDialog(layoutInflater, ticketTerms) {
                    viewModel.astraPayProfile()
                }
            }

            // The check keeps a second tap from showing the dialog again while it is already open.
            if (ticketTermsDialog != null && !ticketTermsDialog!!.isShowing) {
                ticketTermsDialog!!.show()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onAstraPayResult(status: Boolean, balance: String?, url: String) {
        // Success with a balance goes straight to the preview. Success without one requests the
        // profile, whose status 1 then opens the preview.
        if(status){
            if(balance.isNullOrEmpty()){
                viewModel.astraPayProfile()
            }else{
                startTicketPreview(balance)
            }
        }else{
            // A failed result with an empty url does nothing.
            if(url.isNotEmpty()){
                val bundle = bundleOf("webViewUrl" to url)
                try {
                    val intent = Intent(this, AstraPayWcoActivity::class.java)
                    intent.putExtra("intentData", bundle)
                    launcher?.launch(intent)
                } catch (e: java.lang.IllegalStateException) {
                    // If the launcher throws, the same bundle is sent through safetyNavigateBundle
                    // instead.
                    e.printStackTrace()
                    safetyNavigateBundle(AstraPayWcoActivity(), bundle)
                }
            }
        }
    }

    private fun startTicketPreview(balance: String?){
        // The screen reads "responseData" and "balance" from a bundle placed under the
        // "intentData" extra; the caller must set ticket before this runs.
        val bundle = Bundle()
        bundle.putParcelable("responseData", ticket)
        bundle.putString("balance", balance)
        try {
            val intent = Intent(this, TicketPreviewActivity::class.java)
            intent.putExtra("intentData", bundle)
            launcher?.launch(intent)
        } catch (e: java.lang.IllegalStateException) {
            // Same fallback as the checkout launch: on IllegalStateException the bundle goes
            // through safetyNavigateBundle.
            e.printStackTrace()
            safetyNavigateBundle(TicketPreviewActivity(), bundle)
        }
    }
}
