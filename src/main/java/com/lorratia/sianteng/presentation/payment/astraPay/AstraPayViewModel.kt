/*
 * Tracks an AstraPay account for the payment screen: whether it is linked, its profile, and the
 * results of linking, unlinking and payment-status checks, each taken from the use case as a flow
 * of Resource values. The link flag and profile are StateFlows that hold their latest value for
 * any collector. Connect, disconnect and status results pass through Channels, so each value
 * reaches one collector. Calling astraPayIsConnected with isReset puts the profile back to
 * Loading, and setAstraPayAfterDisconnect edits the held profile without fetching it again.
 */
package com.lorratia.sianteng.presentation.payment.astraPay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorratia.sianteng.data.remote.dto.AstraPay
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.data.remote.response.AnyDataResponse
import com.lorratia.sianteng.data.remote.response.DefaultResponse
import com.lorratia.sianteng.domain.usecase.AstraPayUseCase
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
class AstraPayViewModel @Inject constructor(
    private val astraPayUseCase: AstraPayUseCase
) : ViewModel() {
    /**
     * The pair is the link flag and an optional balance text, starting as unlinked with no
     * balance.
     */
    private val _astraPayIsConnected = MutableStateFlow<Pair<Boolean, String?>>(Pair(false, null))
    val astraPayIsConnected: StateFlow<Pair<Boolean, String?>> = _astraPayIsConnected.asStateFlow()

    fun astraPayIsConnected(status: Boolean, balance: String? = null, isReset: Boolean = false) {
        viewModelScope.launch {
            _astraPayIsConnected.value = Pair(status, balance)
            if (isReset) {
                // Loading is written only when the profile holds another state, so collectors see
                // it reset until astraPayProfile() loads it again.
                if (astraPayProfile.value !is Resource.Loading) _astraPayProfile.value =
                    Resource.Loading()
            }
        }
    }

    // Marks the cached profile as disconnected (status -1); returns null when there is no loaded profile
    fun setAstraPayAfterDisconnect(): Unit? = try {
        val data = astraPayProfile.value
        if (data is Resource.Success) {
            val item = data.data
            // The held response is copied with status set to -1 and everything else kept, so no
            // request is made.
            val newItem = item?.copy(status = -1)
            if (newItem != null) {
                _astraPayProfile.value = Resource.Success(newItem)
                Unit
            } else null
        } else null
    } catch (e: Exception) {
        // After an exception the stack trace is printed and the result is Unit, not null.
        e.printStackTrace()
    }

    // DARING ASTRAPAY
    private val _astraPayConnect = Channel<Resource<AnyDataResponse<AstraPay>>>()
    val astraPayConnect: Flow<Resource<AnyDataResponse<AstraPay>>> = _astraPayConnect.receiveAsFlow()
    fun astraPayConnect() {
        // send suspends until a collector receives, because the Channel has the default rendezvous
        // capacity, and each call starts another collection.
        astraPayUseCase.astraPayConnect().onEach { _astraPayConnect.send(it) }.launchIn(viewModelScope)
    }

    // PUTUS ASTRAPAY
    private val _astraPayDisconnect = Channel<Resource<DefaultResponse>>()
    val astraPayDisconnect: Flow<Resource<DefaultResponse>> = _astraPayDisconnect.receiveAsFlow()
    fun astraPayDisconnect() {
        astraPayUseCase.astraPayDisconnect().onEach { _astraPayDisconnect.send(it) }.launchIn(viewModelScope)
    }

    // GET PROFILE ASTRAPAY
    private val _astraPayProfile =
        MutableStateFlow<Resource<AnyDataResponse<AstraPay>>>(Resource.Loading())
    val astraPayProfile: StateFlow<Resource<AnyDataResponse<AstraPay>>> = _astraPayProfile.asStateFlow()
    fun astraPayProfile() {
        // Each value overwrites the StateFlow, so a late collector sees only the latest state.
        astraPayUseCase.astraPayProfile().onEach { _astraPayProfile.value = it }.launchIn(viewModelScope)
    }

    // ASTRAPAY PAYMENT STATUS
    private val _astraPayStatus = Channel<Resource<DefaultResponse>>()
    val astraPayStatus: Flow<Resource<DefaultResponse>> = _astraPayStatus.receiveAsFlow()
    fun astraPayStatus(data: AstraPayRequest) {
        astraPayUseCase.astraPayPaymentStatus(data).onEach { _astraPayStatus.send(it) }
            .launchIn(viewModelScope)
    }

}
