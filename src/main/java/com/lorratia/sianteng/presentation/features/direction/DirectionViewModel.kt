/*
 * Connects the UI to two use cases: it searches addresses by keyword, looks up an address from a
 * latitude and longitude, lists and inserts saved places, fetches recommended routes and gets bus
 * data for a stop. Each method collects a use-case flow inside viewModelScope and passes its
 * Resource values on. Results that happen once go through Channels read with receiveAsFlow, so
 * each value reaches only one collector and is never replayed. Route and saved-place results sit
 * in StateFlows that start as Loading and keep the latest value. The keyword, lat/lng and bus-stop
 * methods each keep their Job so that a new call cancels the one still running.
 */
package com.lorratia.sianteng.presentation.features.direction

import androidx.lifecycle.viewModelScope

import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.dto.RecommendRouteDto
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.domain.usecase.AddressPlaceUseCase
import com.lorratia.sianteng.domain.usecase.PtisUseCase
import com.lorratia.sianteng.presentation.base.BaseViewModel
import com.lorratia.sianteng.util.Resource

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DirectionViewModel @Inject constructor(private val ptisUseCase: PtisUseCase, private val addressPlaceUseCase: AddressPlaceUseCase) : BaseViewModel() {

    //ADDRESS BY KEYWORD
    private var addressByKeywordJob: Job? = null
    /**
     * The default Channel() has no buffer, so each send suspends until the UI collects it, and the
     * job stays suspended until then.
     */
    private val _addressByKeyword = Channel<Resource<ArrayList<AddressPlaceEntity>>>()
    val addressByKeyword: Flow<Resource<ArrayList<AddressPlaceEntity>>> = _addressByKeyword.receiveAsFlow()
    /**
     * The try/catch only covers cancelling and launching; an exception thrown inside the launched
     * coroutine is not caught here.
     */
    fun addressByKeyword(keyword : String): Any {
        try {
            if(addressByKeywordJob != null && addressByKeywordJob!!.isActive)
                addressByKeywordJob!!.cancel()
            addressByKeywordJob = viewModelScope.launch {
                // debounce keyword input before querying
                delay(1000)
                addressPlaceUseCase.addressByKeyword(keyword).collect {
                    _addressByKeyword.send(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Unit
    }

    //ADDRESS BY LATLNG
    private var addressByLatLngJob: Job? = null
    private val _addressByLatLng = Channel<Resource<AddressPlaceEntity>>()
    val addressByLatLng: Flow<Resource<AddressPlaceEntity>> = _addressByLatLng.receiveAsFlow()

    /**
     * addressByLatLng also calls this before each lookup, so at most one reverse lookup sends at a
     * time.
     */
    fun addressByLatLngCancel(): Any {
        try {
            if (addressByLatLngJob != null && addressByLatLngJob!!.isActive) {
                addressByLatLngJob!!.cancel()
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return Unit
    }

    /**
     * lat and lng go to the use case unchecked, nulls included, and there is no debounce.
     */
    fun addressByLatLng(lat : Double?, lng : Double?) {
        addressByLatLngCancel()
        addressByLatLngJob = viewModelScope.launch {
            addressPlaceUseCase.addressByLatLng(lat, lng).collect {
                _addressByLatLng.send(it)
            }
        }
    }

    //SELECT ADDRESS PLACE
    private val _getAddressPlace: MutableStateFlow<Resource<ArrayList<AddressPlaceEntity>>> = MutableStateFlow(Resource.Loading<ArrayList<AddressPlaceEntity>>())
    val getAddressPlace: StateFlow<Resource<ArrayList<AddressPlaceEntity>>> = _getAddressPlace.asStateFlow()

    /**
     * Each call starts a new collector without cancelling earlier ones, so repeated calls leave
     * several collectors writing into the same StateFlow.
     */
    fun getAddressPlace() {
        addressPlaceUseCase.getAddressPlace().onEach {
            _getAddressPlace.value = it
        }.launchIn(viewModelScope)
    }

    //INSERT
    private val _addressPlaceInsert = Channel<Resource<Boolean>>()
    val addressPlaceInsert: Flow<Resource<Boolean>> = _addressPlaceInsert.receiveAsFlow()

    fun addressPlaceInsert(data: AddressPlaceEntity) {
        addressPlaceUseCase.addressPlaceInsert(data).onEach {
            _addressPlaceInsert.send(it)
        }.launchIn(viewModelScope)
    }

    //RECOMMEND ROUTE
    private val _recommendRoute = MutableStateFlow<Resource<ArrayList<RecommendRouteDto>>>(Resource.Loading())
    val recommendRoute: StateFlow<Resource<ArrayList<RecommendRouteDto>>> = _recommendRoute.asStateFlow()
    /**
     * The StateFlow is not set back to Loading here, so it keeps showing the previous route until
     * the new flow emits.
     */
    fun recommendRoute(osLat : String, osLng : String, nsLat : String, nsLng : String) {
        ptisUseCase.recommendRoute(osLat, osLng, nsLat, nsLng).onEach {
            _recommendRoute.value = it
        }.launchIn(viewModelScope)
    }

    //PTIS BY BUS STOP
    private var ptisByBusStopJob: Job? = null
    private val _ptisByBusStop = Channel<Resource<AnyListResponse<BusPtis>>>()
    val ptisByBusStop: Flow<Resource<AnyListResponse<BusPtis>>> = _ptisByBusStop.receiveAsFlow()
    /**
     * This works like the keyword search without the delay: a new stop id cancels the earlier
     * request right away.
     */
    fun ptisByBusStop(id: String) {
        if (ptisByBusStopJob != null && ptisByBusStopJob!!.isActive) {
            ptisByBusStopJob!!.cancel()
        }
        ptisByBusStopJob = viewModelScope.launch {
            ptisUseCase.ptisByBusStop(id).collect {
                _ptisByBusStop.send(it)
            }
        }
    }

}
