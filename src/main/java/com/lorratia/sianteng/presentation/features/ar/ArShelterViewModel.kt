/*
 * Carries the bus stop list from the GPS use case to the AR shelter screen as a read-only
 * StateFlow, which stays Loading until busStops() runs and the use case emits.
 */
package com.lorratia.sianteng.presentation.features.ar

import androidx.lifecycle.viewModelScope
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.domain.usecase.GpsUseCase
import com.lorratia.sianteng.presentation.base.BaseViewModel
import com.lorratia.sianteng.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ArShelterViewModel @Inject constructor(private val gpsUseCase: GpsUseCase) : BaseViewModel() {
    /**
     * Collectors see Loading before the first emission.
     */
    private var _busStops = MutableStateFlow<Resource<ArrayList<BusStop>>>(Resource.Loading())
    val busStops: StateFlow<Resource<ArrayList<BusStop>>> = _busStops.asStateFlow()

    /**
     * Each call launches another collection in viewModelScope, and every emitted Resource replaces
     * the current value; collection ends when the ViewModel is cleared.
     */
    fun busStops() {
        gpsUseCase.busStopsLocale().onEach { itemResource ->
            _busStops.value = itemResource
        }.launchIn(viewModelScope)
    }
}
