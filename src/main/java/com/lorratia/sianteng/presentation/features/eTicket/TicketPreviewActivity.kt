/*
 * Shows a confirmation screen for a ticket passed in the launch bundle, then starts an AstraPay
 * payment and hands off to a web checkout screen. initViews reads the TicketList and the balance
 * from the bundle, closes the screen if no ticket arrived, and fills the price, promo and balance
 * views. The pay button plays a bounce animation and asks the view model to pay only when that
 * animation ends. subscribeToObservables watches that payment flow to show a loading dialog, open
 * AstraPayWcoActivity through the launcher, or show an error snackbar. When checkout returns OK
 * with the action "moveMyTicket", the same result is passed back to this screen's caller.
 */
package com.lorratia.sianteng.presentation.features.eTicket

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.data.remote.dto.TicketList
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.databinding.ActivityTicketPreviewBinding
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.extension.getBundle
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.numberFormat
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.safetyNavigateBundle
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.presentation.payment.astraPay.AstraPayWcoActivity
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.observer.FlowObserver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
class TicketPreviewActivity :
    Hilt_TicketPreviewActivity<ActivityTicketPreviewBinding>(ActivityTicketPreviewBinding::inflate) {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    @Named("dialogLoading")
    lateinit var loading: AlertDialog

    /**
     * Read from the "balance" bundle entry; it stays null when there is no bundle or key, and is
     * formatted as it is into the balance view.
     */
    private var astraPayBalance: String? = null

    private val viewModel: TicketViewModel by viewModels()
    /**
     * Set only in initViews from the bundle; if it is never set, initViews finishes the activity
     * before any view reads it.
     */
    private lateinit var data: TicketList

    // Passes the "moveMyTicket" result from the payment screen back to the caller
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            // Only this action is forwarded; an OK result with any other action, or with no
            // intent, leaves this screen open.
            if (data?.action == "moveMyTicket") {
                val resultIntent = Intent().apply {
                    this.action = "moveMyTicket"
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val bundle = this.getBundle()
        if (bundle != null){
            // On API 33 and above the typed getParcelable is used; older versions use the untyped
            // call with a safe cast, so a value of another type becomes null instead of throwing.
            val responseData: TicketList? = if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)){
                bundle.getParcelable("responseData", TicketList::class.java)
            } else {
                bundle.getParcelable<android.os.Parcelable>("responseData") as? TicketList
            }
            if (responseData != null){
                data = responseData
            }
            astraPayBalance = bundle.getString("balance")
        }
        // Without ticket data every binding below would throw
        // UninitializedPropertyAccessException, so the screen closes and returns here instead.
        if (!::data.isInitialized) {
            finish()
            return
        }

        with(binding){
            scrollView.overScrollNever()
            // The divider shows once the content scrolls in either direction and hides only when
            // the scroll position is back at the very top.
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) viewLine.visibility = View.VISIBLE
                if (scrollY < oldScrollY) viewLine.visibility = View.VISIBLE
                if (scrollY == 0) viewLine.visibility = View.GONE
            }

            // For example, name "A" with promoDesc "B" shows "A • B"; a null or empty promoDesc
            // shows just "A".
            ticketName.text = if (!data.promoDesc.isNullOrEmpty()) "${data.name} • ${data.promoDesc}" else data.name
            // Selecting the TextView is what allows a marquee ellipsize to scroll, if the layout
            // sets one.
            ticketName.isSelected = true
            ticketIdr.text =
                data.totalPayment.numberFormat(currency = true)

            code.text = data.corridor
            ContextCompat.getDrawable(
                this@TicketPreviewActivity,
                R.drawable.bg_rounded_small_change
            )?.let { code.background = it.changeColor(data.color) }
            price.text = data.normalPrice.numberFormat(currency = true)
            totalPayment.text = data.totalPayment.numberFormat(currency = true)
            // Discount wins over cashback: when both flags are 1, only this branch runs. If
            // neither flag is 1, the whole promo row is hidden and promo is left untouched.
            if (data.isDiscount == 1){
                promoDesc.setText(R.string.diskon)
                if (data.isPercent == 1){
                    promo.text = "- ${data.promoValue}%"
                } else {
                    // A fixed amount is converted to Int, with null becoming 0, and then formatted
                    // as currency. For example, 5000 shows "- " followed by the formatted 5000. If
                    // the conversion throws, the exception is logged and promo keeps its earlier
                    // text.
                    try {
                        promo.text = "- ${(data.promoValue?.toInt() ?: 0).toString().numberFormat(currency = true)}"
                    } catch (e: NumberFormatException){
                        e.printStackTrace()
                    } catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                promo.setTextColor(getColor(R.color.colorWarning))
            } else if (data.isCashback == 1){
                promoDesc.setText(R.string.cashback)
                if (data.isPercent == 1){
                    // Cashback values are shown without the leading minus sign used for discounts,
                    // in both the percent form and the amount form.
                    promo.text = "${data.promoValue}%"
                } else {
                    try {
                        promo.text = "${(data.promoValue?.toInt() ?: 0).toString().numberFormat(currency = true)}"
                    } catch (e: NumberFormatException){
                        e.printStackTrace()
                    } catch (e: Exception){
                        e.printStackTrace()
                    }
                }
                promo.setTextColor(getColor(R.color.textColorSecondary))
            } else {
                contentDiscount.visibility = View.GONE
            }

            balance.text = astraPayBalance.numberFormat(true)

        }
    }

    override fun initListener() {
        with(binding){
            imageNav.setOnClickListener {
                finish()
            }
            button.setOnClickListener {
                val animation = AnimationUtils.loadAnimation(this@TicketPreviewActivity, R.anim.button_bounce)
                animation.setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(p0: Animation?) {

                    }
                    // The payment request goes out only after the bounce animation finishes, so no
                    // request starts during the tap animation itself.
                    override fun onAnimationEnd(p0: Animation?) {
                        viewModel.astraPayPayment(AstraPayRequest(
                            "0",
                            data.name,
                            data.paymentType,
                            data.corridorId
                        ))
                    }
                    override fun onAnimationRepeat(p0: Animation?) {

                    }
                })
                it.startAnimation(animation)
            }
        }
    }

    override fun subscribeToObservables() {
        with(binding){
            // Fills the name and email fields from the stored user each time the user flow emits.
            FlowObserver(this@TicketPreviewActivity, userStore.getUser) {
                username.setText(it.name)
                email.setText(it.email)
            }
            FlowObserver(this@TicketPreviewActivity, viewModel.astraPayPayment) {
                state ->
                if (state is Resource.Loading){
                    // The same injected dialog is shown on Loading and dismissed on both Success
                    // and Error, so each outcome clears it.
                    loading.show()
                } else if (state is Resource.Success){
                    loading.dismiss()
                    // A success without a redirect URL has nothing to open, so it is reported with
                    // the generic error message.
                    if (!state.data.redirectUrl.isNullOrEmpty()){
                        val bundle = Bundle().apply {
                            putString("webViewUrl", state.data.redirectUrl)
                            // The checkout screen receives the order id under the "responseData"
                            // key, and the redirect URL under "webViewUrl".
                            putString("responseData", state.data.data?.orderId)
                            putBoolean("status", true)
                        }
                        // Launching through the registered launcher is what lets the checkout
                        // result reach the callback above. If it throws IllegalStateException, the
                        // same bundle is passed to safetyNavigateBundle instead.
                        try {
                            launcher.launch(
                                Intent(this@TicketPreviewActivity, AstraPayWcoActivity::class.java)
                                    .putExtra("intentData", bundle)
                            )
                        } catch (e: IllegalStateException){
                            e.printStackTrace()
                            safetyNavigateBundle(
                                AstraPayWcoActivity(),
                                bundle
                            )
                        }
                    } else {
                        this@TicketPreviewActivity.snackBarNegative(
                            layoutInflater,
                            root,
                            getString(R.string.default_error_message)
                        )
                    }
                } else if (state is Resource.Error){
                    // Dismisses the dialog shown during Loading before showing state.message in a
                    // snackbar.
                    loading.dismiss()
                    this@TicketPreviewActivity.snackBarNegative(
                        layoutInflater,
                        root,
                        state.message,
                    )
                }
            }
        }
    }
}
