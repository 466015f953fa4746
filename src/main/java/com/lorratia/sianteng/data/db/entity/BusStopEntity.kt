/*
 * Holds one bus stop as a Room table row that Gson also fills from JSON, with the SerializedName
 * keys mapping JSON fields to properties. It implements Parcelable by hand, so the Parcel
 * constructor and writeToParcel must stay in step.
 */
package com.lorratia.sianteng.data.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class BusStopEntity(
    @PrimaryKey
    @SerializedName("sh_id")
    val id: String = "0",
    @SerializedName("sh_name")
    val name: String?,
    @SerializedName("kor")
    val corridor: String?,
    val origin: String?,
    val toward: String?,
    @SerializedName("sh_lat")
    val lat: String?,
    @SerializedName("sh_lng")
    val lng: String?,
    val points: String?,
    val color: String?,
    @SerializedName("in_koridor")
    val corridors: String?,
    @SerializedName("color_koridor")
    val colors: String?
) : Parcelable {
    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them; the id read uses
     * !!, so a parcel holding a null id throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Adding, removing or reordering a field here needs the same change in the Parcel constructor,
     * or values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(corridor)
        parcel.writeString(origin)
        parcel.writeString(toward)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(points)
        parcel.writeString(color)
        parcel.writeString(corridors)
        parcel.writeString(colors)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable factory by the name CREATOR when it rebuilds a BusStopEntity from
     * a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BusStopEntity> {
        override fun createFromParcel(parcel: Parcel): BusStopEntity {
            return BusStopEntity(parcel)
        }

        override fun newArray(size: Int): Array<BusStopEntity?> {
            return arrayOfNulls(size)
        }
    }
}
