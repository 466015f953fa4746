/*
 * Holds one bus route, including its two point strings, operator and totals, all as strings, and
 * passes it between Android components through hand-written Parcelable code. Every field is
 * written and read as a string in the same fixed order. createFromParcel asserts that each string
 * is non-null, so the writer and the reader must change together.
 */
package com.lorratia.sianteng.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Route(
    val corridor: String,
    var toward: String,
    var origin: String,
    val pref: String,
    var pointsA: String,
    var pointsB: String,
    val color: String = "#D30D28",
    val ops: String,
    val totalBus: String,
    val totalStop: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(corridor)
        parcel.writeString(toward)
        parcel.writeString(origin)
        parcel.writeString(pref)
        parcel.writeString(pointsA)
        parcel.writeString(pointsB)
        parcel.writeString(color)
        parcel.writeString(ops)
        parcel.writeString(totalBus)
        parcel.writeString(totalStop)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            // The arguments are positional, so this sequence must match writeToParcel. The color
            // default never applies here because a value is always read.
            return Route(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Route> = Creator()
    }
}
