/*
 * Callback the address place adapter invokes with the tapped row's entity.
 */
package com.lorratia.sianteng.presentation.features.direction.component

import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity

interface IAddressPlaceAdapter {
    fun onAddressPlaceAdapter(data: AddressPlaceEntity)
}
