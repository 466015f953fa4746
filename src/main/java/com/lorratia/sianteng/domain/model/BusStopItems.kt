/*
 * Holds one corridor name with its color and writes it into a Parcel as two strings, corridor
 * first. BusStop writes and reads these inline inside its own item list, so this field order must
 * stay in step with createFromParcel.
 */
package com.lorratia.sianteng.domain.model

import android.os.Parcel
import android.os.Parcelable

data class BusStopItems(
    val corridor: String,
    val color: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corridor)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BusStopItems> {
        override fun createFromParcel(parcel: Parcel): BusStopItems {
            return BusStopItems(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BusStopItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusStopItems> = Creator()
    }
}
