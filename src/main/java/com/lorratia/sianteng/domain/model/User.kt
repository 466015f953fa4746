/*
 * Carries a user's id, email, name and image URI and implements Parcelable by hand, so
 * writeToParcel and CREATOR must agree on field order.
 */
package com.lorratia.sianteng.domain.model

import android.os.Parcel
import android.os.Parcelable

data class User(
    val id: String = "0",
    val email: String,
    val name: String,
    val imageUri: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(email)
        parcel.writeString(name)
        parcel.writeString(imageUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads the strings back in the order writeToParcel wrote them (id, email, name,
            // imageUri); a null string throws at the non-null assertion.
            return User(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
