/*
 * Builds the collector for an address lookup Resource and writes its state into the location text:
 * a searching message while loading, the place text on success, and an unknown label with an error
 * snackbar on failure.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import com.lorratia.sianteng.R
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.databinding.ActivityNearbyBusByLocationBinding
import com.lorratia.sianteng.presentation.common.snackBarNegative
import com.lorratia.sianteng.util.Resource

internal fun addressByLatLngHandler(
    binding: ActivityNearbyBusByLocationBinding,
    activity: NearbyBusLocationActivity
): suspend (Resource<AddressPlaceEntity>) -> Unit = { value ->
    when (value) {
        is Resource.Loading -> binding.location.setText(R.string.mencari_alamat_lokasi_)

        is Resource.Success -> {
            // A place whose name is exactly the unknown-name placeholder shows only its address,
            // and any other place shows "name - address".
            binding.location.text = if (value.data.name == "Address Name Unknown") {
                value.data.address
            } else {
                "${value.data.name} - ${value.data.address}"
            }
            binding.location.isSelected = true
        }

        is Resource.Error -> {
            binding.location.setText(R.string.belum_diketahui)
            activity.snackBarNegative(activity.layoutInflater, binding.root, value.message)
        }
    }
}
