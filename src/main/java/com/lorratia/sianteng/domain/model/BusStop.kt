/*
 * Carries one bus stop, with its coordinates, display strings and a list of corridor/color pairs,
 * between Android components through hand-written Parcelable code. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order and with the same
 * types. The items list is written as a count followed by each item's fields inline. Reading
 * therefore takes the count first and then calls the item creator that many times.
 */
package com.lorratia.sianteng.domain.model

import android.os.Parcel
import android.os.Parcelable

data class   BusStop(
    val id: String,
    val name: String,
    val corridor: String,
    val origin: String,
    val toward: String,
    val lat: Double,
    val lng: Double,
    val points: String,
    val color: String,
    val items: ArrayList<BusStopItems>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(corridor)
        parcel.writeString(origin)
        parcel.writeString(toward)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        parcel.writeString(points)
        parcel.writeString(color)
        // The count is required because items are written flat, with no marker per item, so
        // without it the reader could not tell where the list ends.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BusStop> {
        override fun createFromParcel(parcel: Parcel): BusStop {
            return BusStop(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                (arrayListOf<BusStopItems>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(BusStopItems.CREATOR.createFromParcel(parcel))
                    }
                })
            )
        }

        override fun newArray(size: Int): Array<BusStop?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BusStop> = Creator()
    }

}
