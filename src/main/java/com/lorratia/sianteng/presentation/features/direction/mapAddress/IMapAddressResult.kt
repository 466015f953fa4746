/*
 * Callback that receives a chosen address place together with an integer isFocus value.
 */
package com.lorratia.sianteng.presentation.features.direction.mapAddress

import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity

interface IMapAddressResult {
    fun onMapAddressResult(isFocus: Int, data: AddressPlaceEntity)
}
