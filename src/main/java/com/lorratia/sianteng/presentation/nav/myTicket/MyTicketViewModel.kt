/*
 * Holds the ticket transaction list as a StateFlow of Resource values. ticketTransactionList asks
 * AstraPayUseCase for transactions of a given type and copies each emission into the shared state.
 * ticketTransactionReset stops that collection and sets the state back to Loading. Both methods
 * share one Job, so a new call cancels the earlier collection before starting its own.
 */
package com.lorratia.sianteng.presentation.nav.myTicket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lorratia.sianteng.data.remote.dto.TicketTransaction
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.domain.usecase.AstraPayUseCase
import com.lorratia.sianteng.util.Resource

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MyTicketViewModel @Inject constructor(
    private val astraPayUseCase: AstraPayUseCase,
) : ViewModel() {

    /**
     * Starts at Loading, so collectors see a loading state before the first request emits
     * anything.
     */
    private val _ticketTransactionList: MutableStateFlow<Resource<ArrayList<TicketTransaction>>> = MutableStateFlow(Resource.Loading())
    val ticketTransactionList: StateFlow<Resource<ArrayList<TicketTransaction>>> = _ticketTransactionList.asStateFlow()

    /**
     * Null until the first request; both methods cancel it before they change the state.
     */
    private var ticketTransactionJob: Job? = null

    /**
     * Each call cancels the previous collection and starts another in viewModelScope; its
     * emissions overwrite the shared state.
     */
    fun ticketTransactionList(type: String = transactionMyTicket) {
        ticketTransactionJob?.cancel()
        ticketTransactionJob = astraPayUseCase.ticketTransactionList(AstraPayRequest(type = type)
        ).onEach {
            _ticketTransactionList.value = it
        }.launchIn(viewModelScope)
    }
    fun ticketTransactionReset() {
        ticketTransactionJob?.cancel()
        viewModelScope.launch {
            _ticketTransactionList.value = Resource.Loading()
        }
    }
}
