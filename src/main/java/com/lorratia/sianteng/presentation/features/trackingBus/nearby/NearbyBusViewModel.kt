/*
 * Turns a bus-stop id or coordinates into bus results, and coordinates into an address, by
 * collecting a use-case flow in the view model scope and relaying each emission through a channel
 * exposed as a flow. Starting a request cancels the one still running on the same job.
 */
package com.lorratia.sianteng.presentation.features.trackingBus.nearby

import androidx.lifecycle.viewModelScope
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.domain.usecase.AddressPlaceUseCase
import com.lorratia.sianteng.domain.usecase.PtisUseCase
import com.lorratia.sianteng.presentation.base.BaseViewModel
import com.lorratia.sianteng.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class NearbyBusViewModel
@Inject
constructor(
    private val ptisUseCase: PtisUseCase,
    private val addressPlaceUseCase: AddressPlaceUseCase,
) : BaseViewModel() {

    // Both bus lookups share this job, so calling ptisByLatLng while ptisByBusStop is still
    // collecting cancels it, and the reverse.
    private var ptisJob: Job? = null

    // Channel() has no buffer, so send suspends until the screen collects, and receiveAsFlow hands
    // each value to only one collector.
    private val _ptisByBusStop = Channel<Resource<AnyListResponse<BusPtis>>>()
    val ptisByBusStop = _ptisByBusStop.receiveAsFlow()

    fun ptisByBusStop(id: String) {
        if (ptisJob?.isActive == true) ptisJob?.cancel()
        ptisJob = viewModelScope.launch {
            ptisUseCase.ptisByBusStop(id).collect { _ptisByBusStop.send(it) }
        }
    }

    private val _ptisByLatLng = Channel<Resource<AnyListResponse<BusPtis>>>()
    val ptisByLatLng = _ptisByLatLng.receiveAsFlow()

    fun ptisByLatLng(lat: String, lng: String) {
        if (ptisJob?.isActive == true) ptisJob?.cancel()
        ptisJob = viewModelScope.launch {
            ptisUseCase.ptisByLatLng(lat, lng).collect { _ptisByLatLng.send(it) }
        }
    }

    private var addressByLatLngJob: Job? = null

    private val _addressByLatLng = Channel<Resource<AddressPlaceEntity>>()
    val addressByLatLng = _addressByLatLng.receiveAsFlow()

    // Null coordinates go to the use case unchanged; this job never cancels a bus lookup.
    fun addressByLatLng(lat: Double?, lng: Double?) {
        if (addressByLatLngJob?.isActive == true) addressByLatLngJob?.cancel()
        addressByLatLngJob = viewModelScope.launch {
            addressPlaceUseCase.addressByLatLng(lat, lng).collect { _addressByLatLng.send(it) }
        }
    }

}
