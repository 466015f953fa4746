/*
 * Turns parsed places into database entities, putting defaults in place of missing values and
 * joining the non-empty address parts into one comma-separated line.
 */
package com.lorratia.sianteng.data.remote.dto

import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity

fun AddressPlaceDto.toAddressPlace(): AddressPlaceEntity {
    val addressComponents = arrayListOf<String>()

    if (!this.street.isNullOrEmpty())
        addressComponents.add(this.street!!)

    // City is left out when it equals country, so a place whose city and country match shows that
    // name only once.
    if (!this.city.isNullOrEmpty() && this.city != this.country)
        addressComponents.add(this.city!!)

    if (!this.state.isNullOrEmpty())
        addressComponents.add(this.state!!)

    if (!this.country.isNullOrEmpty())
        addressComponents.add(this.country!!)

    var outputAddress = ""

    // Parts are joined with ", " except after the last one; street "A" and country "B" give "A,
    // B".
    addressComponents.forEachIndexed { index, s ->
        outputAddress += if (index != addressComponents.lastIndex) "$s, " else s
    }


    // With no address parts, the address falls back to the coordinates, and a missing one is shown
    // as 0.0.
    return AddressPlaceEntity(
        id = this.id ?: 0.0,
        lat = this.lat ?: 0.0,
        lng = this.lng ?: 0.0,
        name = if (!this.name.isNullOrEmpty()) this.name!! else "Address Name Unknown",
        address =
        if (!outputAddress.isNullOrEmpty()) outputAddress else "Lat ${this.lat ?: 0.0} • Lng ${this.lng ?: 0.0}"

    )
}

/**
 * A null list gives an empty list rather than null.
 */
fun List<AddressPlaceDto>?.toArrayList(): ArrayList<AddressPlaceEntity> {
    val arrayList = arrayListOf<AddressPlaceEntity>()
    this?.forEach {
        arrayList.add(it.toAddressPlace())
    }
    return arrayList
}
