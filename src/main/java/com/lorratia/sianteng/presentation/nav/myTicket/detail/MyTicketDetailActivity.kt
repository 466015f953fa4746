/*
 * Shows the details of one ticket transaction passed in the launching bundle, in one of two
 * layouts chosen by the "fromMyTicket" flag. An owned ticket gets a QR code sized to the screen
 * width and an expiry label; any other ticket gets a coloured note about its print or expiry
 * status instead. Both layouts share the ticket name, price, payment details and discount or
 * cashback rows. For owned tickets the screen brightness is changed on every resume and put back
 * to the value read at start-up when leaving through onBackPressedHandle, which every back path
 * calls.
 */
package com.lorratia.sianteng.presentation.nav.myTicket.detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.remote.dto.TicketTransaction
import com.lorratia.sianteng.databinding.ActivityMyTicketDetailBinding
import com.lorratia.sianteng.extension.changeColor
import com.lorratia.sianteng.extension.formatterDate
import com.lorratia.sianteng.extension.getBundle
import com.lorratia.sianteng.extension.isAtLeastSdkVersion
import com.lorratia.sianteng.extension.numberFormat
import com.lorratia.sianteng.extension.overScrollNever
import com.lorratia.sianteng.extension.setBrightness
import com.lorratia.sianteng.extension.textToImage
import com.lorratia.sianteng.extension.widthPixels
import com.lorratia.sianteng.presentation.common.dialog.settingDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyTicketDetailActivity :
    Hilt_MyTicketDetailActivity<ActivityMyTicketDetailBinding>(ActivityMyTicketDetailBinding::inflate) {

    /**
     * System brightness read in initViews; onBackPressedHandle passes it back to setBrightness so
     * the user's own level is restored on exit.
     */
    private var defaultBrightness: Int = 0

    /**
     * Set only from the "responseData" parcelable; initViews finishes the activity before any use
     * if it stays unset.
     */
    private lateinit var data: TicketTransaction
    /**
     * Read from "fromMyTicket", so it stays false when the key is absent; it picks the QR layout
     * or the note layout and gates every brightness change.
     */
    private var isMyTicket: Boolean = false

    @Suppress("DEPRECATION")
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // From API 33 the typed getParcelable is used; older versions use the deprecated untyped
        // call with a safe cast, so a value of the wrong type leaves data unset instead of
        // throwing.
        getBundle()?.let {
            (if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU))
                it.getParcelable("responseData", TicketTransaction::class.java)
            else
                it.getParcelable<Parcelable>("responseData") as? TicketTransaction)?.let { res ->
                data = res
            }
            isMyTicket = it.getBoolean("fromMyTicket")
        }
        // Without this guard, the first read of data below would throw because the lateinit
        // property was never assigned.
        if (!::data.isInitialized) {
            finish()
            return
        }

        binding.run {
            scrollView.overScrollNever()
            // The divider shows once the view scrolls either way and hides only when back at the
            // very top.
            scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) {
                    viewLine.visibility = View.VISIBLE
                }
                if (scrollY < oldScrollY) {
                    viewLine.visibility = View.VISIBLE
                }
                if (scrollY == 0) {
                    viewLine.visibility = View.GONE
                }
            })
            if (isMyTicket) {
                if (!data.qrCode.isNullOrEmpty()) {
                    // The QR code is a square whose side is the screen width minus a fixed margin;
                    // for example, a width of 1080 px and a margin resolving to 300 px give a 780
                    // by 780 image.
                    val qrSize = widthPixels() - resources.getDimensionPixelSize(R.dimen.x100dp)
                    binding.qrCode.apply {
                        layoutParams.height = qrSize
                        layoutParams.width = qrSize
                    }
                    qrCode.setImageBitmap(textToImage(data.qrCode.toString(), qrSize, qrSize))
                } else qrCode.setImageResource(0)

                if (!data.dateExpired.isNullOrEmpty()) {
                    // Branch order matters: null shows the formatted date, 0 shows today, a
                    // positive count such as 3 is put into the exp_dalam format string, and a
                    // negative count shows expired.
                    when {
                        data.expiredInDays == null -> {
                            expired.text = "${resources.getString(R.string.expired_in)} ${
                                data.dateExpired?.formatterDate("yyyy-MM-dd", "dd MMM yyyy")
                            }"
                        }

                        data.expiredInDays == 0 -> {
                            expired.setText(R.string.expired_today)
                        }

                        // The !! cannot fail here because the null case is handled by the first
                        // branch.
                        data.expiredInDays!! > 0 -> {
                            expired.text = resources.getString(R.string.exp_dalam).format(data.expiredInDays)
                        }

                        else -> expired.setText(R.string.expired)
                    }
                    expired.visibility = View.VISIBLE
                }
            } else {
                data.run {
                    // A printed ticket (isPrint 1) gets the print time, reformatted and suffixed
                    // with the wib string, plus type, bus and pta names; any other value shows the
                    // expiry date with the full month name.
                    note.text = if (isPrint == 1)
                        resources.getString(R.string.msg_ticket_print)
                            .format(
                                "${datePrint?.formatterDate("MMM d, yyyy, h:mm:ss a", "EEEE, dd MMM yyyy HH:mm")} ${resources.getString(
                                    R.string.wib
                                )}",
                                "$type $busName ($ptaName)"
                            )
                    else "${
                        resources.getString(R.string.expired_in)
                    } ${dateExpired?.formatterDate("yyyy-MM-dd", "dd MMMM yyyy")}"
                }

                // The colour follows the same isPrint test as the text: positive styling for
                // printed, negative otherwise.
                if (data.isPrint == 1) {
                    note.setBackgroundResource(R.drawable.bg_label_positive)
                    note.setTextColor(getColor(R.color.colorPositive))
                } else {
                    note.setBackgroundResource(R.drawable.bg_label_negative)
                    note.setTextColor(getColor(R.color.colorNegative))
                }
                note.visibility = View.VISIBLE
                contentQrCode.visibility = View.GONE
            }
            // The promo description is appended after a bullet only when it is non-empty, so plain
            // tickets show just the ticket name.
            ticketName.text = if (!data.promoDesc.isNullOrEmpty())
                "${data.ticket} • ${data.promoDesc}"
            else data.ticket
            // Selecting the TextView lets a marquee ellipsize scroll long names, if the layout
            // sets one.
            ticketName.isSelected = true

            ticketIdr.text = data.totalPayment.numberFormat(true)
            code.text = data.corridor

            ContextCompat.getDrawable(this@MyTicketDetailActivity, R.drawable.bg_rounded_medium_change)?.let {
                code.background = it.changeColor(data.color)
            }

            orderId.text = ": ${data.orderId}"
            date.text = ": ${data.dateInsert?.formatterDate("MMM d, yyyy, h:mm:ss a", "EEE, dd MMM yyyy HH:mm")} ${
                resources.getString(
                    R.string.wib
                )
            }"
            payment.text = ": ${data.paymentMethod}"
            username.text = data.name
            email.text = data.email

            price.text = data.nominal.numberFormat(true)
            totalPayment.text = data.totalPayment.numberFormat(true)

            // Discount wins over cashback when both flags are 1; with neither, the whole discount
            // row is hidden.
            when {
                data.isDiscount == 1 -> {
                    promoDesc.setText(R.string.diskon)
                    if (data.isPercent == 1) {
                        promo.text = "- ${data.promoValue}%"
                    } else {
                        // A percent value is shown raw; a fixed value goes through toInt, with
                        // null becoming 0, so "- 0" appears when promoValue is missing. If
                        // conversion throws, promo keeps its layout text.
                        try {
                            promo.text = "- ${(data.promoValue?.toInt() ?: 0).toString().numberFormat(true)}"
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    promo.setTextColor(getColor(R.color.colorWarning))
                }

                data.isCashback == 1 -> {
                    promoDesc.setText(R.string.cashback)
                    if (data.isPercent == 1) {
                        promo.text = "${data.promoValue}%"
                    } else {
                        try {
                            promo.text = (data.promoValue?.toInt() ?: 0).toString().numberFormat(true)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    promo.setTextColor(getColor(R.color.textColorSecondary))
                }

                else -> contentDiscount.visibility = View.GONE
            }
            // Read before any brightness change so the saved value is the user's own setting.
            defaultBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            // Changing brightness needs the write-settings permission, so owned-ticket viewers
            // without it are sent to the system screen that grants it.
            if (!Settings.System.canWrite(this@MyTicketDetailActivity) && isMyTicket) {
                settingDialog(
                    resources.getString(R.string.peraturan_sistem_denied),
                    Settings.ACTION_MANAGE_WRITE_SETTINGS
                )
            }
        }
    }

    override fun initListener() {
        // From API 33 the platform back callback is used; older versions use the AndroidX
        // dispatcher tied to this activity's lifecycle, and both end in the same handler as the
        // nav icon.
        if (isAtLeastSdkVersion(Build.VERSION_CODES.TIRAMISU)) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                object : OnBackInvokedCallback {
                    override fun onBackInvoked() {
                        onBackPressedHandle()
                    }
                }
            )
        } else {
            this@MyTicketDetailActivity.onBackPressedDispatcher.addCallback(
                this@MyTicketDetailActivity,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBackPressedHandle()
                    }
                }
            )
        }
        binding.imageNav.setOnClickListener {
            onBackPressedHandle()
        }
    }

    /**
     * Restores brightness only when it was changed, reports RESULT_OK to the caller, then closes.
     */
    private fun onBackPressedHandle() {
        if (isMyTicket) setBrightness(defaultBrightness)
        setResult(RESULT_OK)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so brightness is applied again after the user returns from another
        // app or the settings dialog.
        if (isMyTicket) setBrightness()
    }
}
