/*
 * Loads ticket cities, a single ticket, the payment profile, payment results and a pop-up banner
 * through use cases, and exposes each result to the UI. Each loader collects its use case flow in
 * viewModelScope, so the work stops when the ViewModel is cleared. Results that describe current
 * state sit in StateFlows, which start as Loading and replay the latest value. One-shot results
 * (filter output, profile, payment) go through channels read as flows, where each value reaches
 * one collector once.
 */
package com.lorratia.sianteng.presentation.features.eTicket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.data.remote.dto.AstraPay
import com.lorratia.sianteng.data.remote.dto.PopUpBanner
import com.lorratia.sianteng.data.remote.dto.TicketDto
import com.lorratia.sianteng.data.remote.request.AppRequest
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.data.remote.response.AnyDataResponse
import com.lorratia.sianteng.domain.usecase.AstraPayUseCase
import com.lorratia.sianteng.domain.usecase.MainUseCase
import com.lorratia.sianteng.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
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
class TicketViewModel @Inject constructor(
    private val astraPayUseCase: AstraPayUseCase,
    private val mainUseCase: MainUseCase
): ViewModel() {

    private val _ticketCity = MutableStateFlow<Resource<ArrayList<TicketCityEntity>>>(Resource.Loading())
    val ticketCity: StateFlow<Resource<ArrayList<TicketCityEntity>>> = _ticketCity.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector of filterTicketCity
     * receives the list.
     */
    private val _filterTicketCity = Channel<ArrayList<TicketCityEntity>>()
    val filterTicketCity: Flow<ArrayList<TicketCityEntity>> = _filterTicketCity.receiveAsFlow()

    private val _astraPayTicket = MutableStateFlow<Resource<TicketDto>>(Resource.Loading())
    val astraPayTicket: StateFlow<Resource<TicketDto>> = _astraPayTicket.asStateFlow()

    private val _astraPayProfile = Channel<Resource<AnyDataResponse<AstraPay>>>()
    val astraPayProfile: Flow<Resource<AnyDataResponse<AstraPay>>> = _astraPayProfile.receiveAsFlow()

    private val _astraPayPayment = Channel<Resource<AnyDataResponse<AstraPay>>>()
    val astraPayPayment: Flow<Resource<AnyDataResponse<AstraPay>>> = _astraPayPayment.receiveAsFlow()

    /**
     * Starts true and turns false after the banner first loads successfully; nothing here sets it
     * back to true.
     */
    private val _isPopUp = MutableStateFlow(true)
    val isPopUp: StateFlow<Boolean> = _isPopUp.asStateFlow()

    private val _popUpBanner = MutableStateFlow<Resource<PopUpBanner>>(Resource.Loading())
    val popUpBanner: StateFlow<Resource<PopUpBanner>> = _popUpBanner.asStateFlow()

    /**
     * Each call starts a new collection of the use case flow, and any earlier collection still
     * running keeps writing into the same state.
     */
    fun ticketCity() {
        astraPayUseCase.ticketCity()
            .onEach { _ticketCity.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * Works only on a list that ticketCity() has already loaded as Success; while it is Loading or
     * has failed, nothing is sent.
     */
    fun filterTicketCity(query: String) {
        viewModelScope.launch {
            val value = ticketCity.value
            if (value is Resource.Success) {
                val result = value.data!!.filter {
                    // Matches the query as a case-insensitive substring of corridor, city or
                    // route, and null fields never match. For example, query "ab" keeps a route
                    // "XABY". An empty query keeps every entry that has at least one non-null
                    // field.
                    it.corridor?.lowercase()?.contains(query.lowercase()) == true || it.city?.lowercase()?.contains(query.lowercase()) == true || it.route?.lowercase()?.contains(query.lowercase()) == true
                }
                _filterTicketCity.send(ArrayList(result))
            }
        }
    }

    fun astraPayTicket(id: String) {
        astraPayUseCase.astraPayTicket(id)
            .onEach { _astraPayTicket.value = it }
            .launchIn(viewModelScope)
    }

    fun astraPayProfile() {
        astraPayUseCase.astraPayProfile()
            .onEach { _astraPayProfile.send(it) }
            .launchIn(viewModelScope)
    }

    fun astraPayPayment(data: AstraPayRequest) {
        astraPayUseCase.astraPayPayment(data)
            .onEach { _astraPayPayment.send(it) }
            .launchIn(viewModelScope)
    }

    fun popUpBanner() {
        mainUseCase.popUpBanner(AppRequest(event = "ticket"))
            .onEach {
                _popUpBanner.value = it
                if (it is Resource.Success) {
                    _isPopUp.value = false
                }
            }
            .launchIn(viewModelScope)
    }
}
