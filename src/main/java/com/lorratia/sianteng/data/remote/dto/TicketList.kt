/*
 * Carries one ticket entry that Gson fills from the JSON keys given by SerializedName, and makes
 * it Parcelable so it can move between Android components. writeToParcel and the Parcel
 * constructor must use the same order: ten strings, then three nullable Ints each written as a
 * presence flag plus value, then color. CREATOR rebuilds instances through that constructor.
 */
package com.lorratia.sianteng.data.remote.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TicketList(
    @SerializedName("id_ticket")
    val id:String?,
    @SerializedName("tarif")
    val price:String?,
    @SerializedName("tarif_normal")
    val normalPrice:String?,
    @SerializedName("tiket_pis")
    val name:String?,
    @SerializedName("payment_pis")
    val paymentType:String?,
    @SerializedName("amount_total")
    val totalPayment:String?,
    @SerializedName("koridor")
    val corridor:String?,
    @SerializedName("kota")
    val corridorId:String?,
    @SerializedName("keterangan")
    val promoDesc:String?,
    @SerializedName("potongan")
    val promoValue:String?,
    @SerializedName("iscashback")
    val isCashback:Int?,
    @SerializedName("isdiscount")
    val isDiscount:Int?,
    @SerializedName("ispersen")
    val isPercent:Int?,
    var color:String? = null,
):Parcelable{
    // Each nullable Int is stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * The write order must match the Parcel constructor exactly; moving or adding a field on one
     * side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(price)
        parcel.writeString(normalPrice)
        parcel.writeString(name)
        parcel.writeString(paymentType)
        parcel.writeString(totalPayment)
        parcel.writeString(corridor)
        parcel.writeString(corridorId)
        parcel.writeString(promoDesc)
        parcel.writeString(promoValue)
        // For isCashback = 5 this writes 1 then 5; for null it writes just 0, so the reader takes
        // a second int only after a nonzero flag.
        isCashback?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        isDiscount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)
        isPercent?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        }?: parcel.writeInt(0)

        parcel.writeString(color)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static field by the name CREATOR when it unparcels the object.
     */
    companion object CREATOR : Parcelable.Creator<TicketList> {
        override fun createFromParcel(parcel: Parcel): TicketList {
            return TicketList(parcel)
        }

        override fun newArray(size: Int): Array<TicketList?> {
            return arrayOfNulls(size)
        }
    }

}
