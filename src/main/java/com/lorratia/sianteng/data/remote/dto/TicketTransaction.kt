package com.lorratia.sianteng.data.remote.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A bought ticket from the transaction history. expiredInDays is not sent; AstraPayUseCase counts
 * it from dateExpired.
 */
@Parcelize
data class TicketTransaction(
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("tiket_pis")
    val ticket: String?,
    @SerializedName("keterangan")
    val promoDesc: String?,
    @SerializedName("potongan")
    val promoValue: String?,
    @SerializedName("koridor")
    val corridor: String?,
    val color: String?,
    @SerializedName("payment_pis")
    val paymentMethod: String?,
    @SerializedName("is_print")
    val isPrint: Int?,
    @SerializedName("qr_code")
    val qrCode: String?,
    @SerializedName("date_expired")
    val dateExpired: String?,
    @SerializedName("date_insert")
    val dateInsert: String?,
    @SerializedName("date_print")
    val datePrint: String?,
    val name: String?,
    val email: String?,
    val nominal: String?,
    @SerializedName("amount_total")
    val totalPayment: String?,
    @SerializedName("isdiscount")
    val isDiscount: Int?,
    @SerializedName("ispersen")
    val isPercent: Int?,
    @SerializedName("iscashback")
    val isCashback: Int?,
    @SerializedName("tipe")
    val type: String?,
    @SerializedName("nama_bus")
    val busName: String?,
    @SerializedName("nama_pta")
    val ptaName: String?,
    var expiredInDays: Int? = null,
) : Parcelable
