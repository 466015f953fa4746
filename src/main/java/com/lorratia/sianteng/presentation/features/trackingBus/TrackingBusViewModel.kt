/*
 * Exposes bus-tracking data to the UI as read-only StateFlows, each filled by collecting a flow
 * from GpsUseCase or SocketUseCase in viewModelScope. Each loader method starts a new collection
 * whose emissions overwrite its matching flow, so the flows stay Resource.Loading until their
 * loader is called and emits. The routes, busStops and findBus loaders also update their own flag
 * in the shared TrackingBusState when they see Loading or Error.
 */
package com.lorratia.sianteng.presentation.features.trackingBus

import androidx.lifecycle.viewModelScope
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.data.remote.request.BusGpsRequest
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.domain.usecase.GpsUseCase
import com.lorratia.sianteng.domain.usecase.SocketUseCase
import com.lorratia.sianteng.presentation.base.BaseViewModel
import com.lorratia.sianteng.presentation.features.trackingBus.state.TrackingBusState
import com.lorratia.sianteng.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class TrackingBusViewModel @Inject constructor(
    private val gpsUseCase    : GpsUseCase,
    private val socketUseCase : SocketUseCase,
    private val userStore: UserStore
) : BaseViewModel() {

    /**
     * Shared by routes, busStops and findBus, which each rewrite only their own flag through copy
     * and keep the other flags.
     */
    private val _loadingState      = MutableStateFlow(TrackingBusState())
    val loadingState               = _loadingState.asStateFlow()

    /**
     * Both routes() and routesLocale() write here, so whichever source emits last decides what
     * observers see.
     */
    private val _routes            = MutableStateFlow<Resource<ArrayList<Route>>>(Resource.Loading())
    val routes                     = _routes.asStateFlow()

    private var _busStops          = MutableStateFlow<Resource<ArrayList<BusStop>>>(Resource.Loading())
    val busStops                   = _busStops.asStateFlow()

    private val _findBus           = MutableStateFlow<Resource<ArrayList<BusGps>>>(Resource.Loading())
    val findBus                    = _findBus.asStateFlow()

    private var _busStopByRoute    = MutableStateFlow<Resource<ArrayList<BusStop>>>(Resource.Loading())
    val busStopByRoute             = _busStopByRoute.asStateFlow()

    private val _findBusByRoute    = MutableStateFlow<Resource<ArrayList<BusGps>>>(Resource.Loading())
    val findBusByRoute             = _findBusByRoute.asStateFlow()


    /**
     * Replaces the whole state at once, so every flag takes the caller's value, including flags
     * the loaders set.
     */
    fun loadingState(value: TrackingBusState) {
        viewModelScope.launch { _loadingState.value = value }
    }

    fun routes() {
        gpsUseCase.routes()
            .onEach {
                // Loading raises routesLoading and Error lowers it; any other result, success
                // included, leaves the flag as it was.
                when(it) {
                    is Resource.Loading -> _loadingState.value = _loadingState.value.copy(routesLoading = true)
                    is Resource.Error -> _loadingState.value = _loadingState.value.copy(routesLoading = false)
                    else -> Unit
                }
                // Every emission is published, Loading and Error included, and only after the flag
                // update above.
                _routes.value = it
            }.launchIn(viewModelScope)
    }

    fun busStops() {
        gpsUseCase.busStops()
            .onEach {
                when(it) {
                    is Resource.Loading -> _loadingState.value = _loadingState.value.copy(busStopLoading = true)
                    is Resource.Error -> _loadingState.value = _loadingState.value.copy(busStopLoading = false)
                    else -> Unit
                }
                _busStops.value = it
            }.launchIn(viewModelScope)
    }

    fun findBus() {
        // Uses a default-constructed BusGpsRequest, unlike findBusByRoute, which sends the
        // caller's request.
        socketUseCase.findBus(BusGpsRequest())
            .onEach {
                when(it) {
                    is Resource.Loading -> _loadingState.value = _loadingState.value.copy(busLoading = true)
                    is Resource.Error -> _loadingState.value = _loadingState.value.copy(busLoading = false)
                    else -> Unit
                }
                _findBus.value = it
            }.launchIn(viewModelScope)
    }

    fun routesLocale() {
        // Feeds the same _routes as routes() but changes no loading flag.
        gpsUseCase.routesLocale().onEach { _routes.value = it }.launchIn(viewModelScope)
    }

    fun busStopByRoute(corridor: String, origin: String, toward: String) {
        // The three strings are passed on by name unchanged, and no loading flag is touched for
        // this result.
        gpsUseCase.busStopByRoute(corridor = corridor, origin = origin, toward = toward).onEach {
            _busStopByRoute.value = it
        }.launchIn(viewModelScope)
    }

    fun findBusByRoute(data: BusGpsRequest) {
        socketUseCase.findBusByRoute(data).onEach { _findBusByRoute.value = it }.launchIn(viewModelScope)
    }

    // Increments the stored in-app review counter
    fun inAppsReview() {
        // Runs on Dispatchers.IO, reads the stored value once with first() rather than observing
        // it, then writes it back plus one, so a stored 2 becomes 3.
        viewModelScope.launch(Dispatchers.IO) {
            val inAppsReview =  userStore.inAppsReview.first().plus(1)
            userStore.inAppsReview(inAppsReview)
        }
    }
}
