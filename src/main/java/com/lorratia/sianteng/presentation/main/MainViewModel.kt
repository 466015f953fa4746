/*
 * Loads main-screen data through MainUseCase and UserStore and exposes each result as a StateFlow
 * for the UI. viewState starts the update-check, FCM, pop-up banner and in-app review loaders.
 * Each loader collects its flow in viewModelScope and copies every emission into a private
 * MutableStateFlow. The banner and review loaders also clear the isPopUp and isAppsReview flags
 * once they reach a qualifying Success. The two refresh flags are plain setters for screens to
 * observe.
 */
package com.lorratia.sianteng.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.data.remote.dto.PopUpBanner
import com.lorratia.sianteng.data.remote.request.AppRequest
import com.lorratia.sianteng.data.remote.response.DefaultResponse
import com.lorratia.sianteng.domain.usecase.MainUseCase
import com.lorratia.sianteng.util.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(
    private val mainUseCase: MainUseCase,
    private val userStore: UserStore
) : ViewModel() {

    private val _updateApp = MutableStateFlow<Resource<Boolean>>(Resource.Loading())
    val updateApp: StateFlow<Resource<Boolean>> = _updateApp.asStateFlow()

    /**
     * Has no public view; viewState reads it only to skip resending the FCM update after a
     * Success.
     */
    private val _updateFcm = MutableStateFlow<Resource<DefaultResponse>>(Resource.Loading())

    /**
     * Starts true and is only ever set to false, by popUpBanner.
     */
    private val _isPopUp = MutableStateFlow(true)
    val isPopUp: StateFlow<Boolean> = _isPopUp.asStateFlow()

    private val _popUpBanner = MutableStateFlow<Resource<PopUpBanner>>(Resource.Loading())
    val popUpBanner: StateFlow<Resource<PopUpBanner>> = _popUpBanner.asStateFlow()

    private val _isAppsReview = MutableStateFlow(true)
    val isAppsReview: StateFlow<Boolean> = _isAppsReview.asStateFlow()

    private val _inAppsReview = MutableStateFlow<Resource<Boolean>>(Resource.Loading())
    val inAppsReview: StateFlow<Resource<Boolean>> = _inAppsReview.asStateFlow()

    private val _isRefreshMyTicket = MutableStateFlow(false)
    val isRefreshMyTicket: StateFlow<Boolean> = _isRefreshMyTicket.asStateFlow()

    private val _isRefreshAstraPay = MutableStateFlow(false)
    val isRefreshAstraPay: StateFlow<Boolean> = _isRefreshAstraPay.asStateFlow()

    private fun updateApp() {
        mainUseCase.updateApp().onEach { response ->
            _updateApp.value = response
        }.launchIn(viewModelScope)
    }

    private fun updateFcm() {
        mainUseCase.updateFcm().onEach { response ->
            _updateFcm.value = response
        }.launchIn(viewModelScope)
    }

    private fun popUpBanner() {
        mainUseCase.popUpBanner(AppRequest(event = "main")).onEach { response ->
            _popUpBanner.value = response
            // Only a Success clears the flag; Loading and Error emissions leave it true.
            if(response is Resource.Success) _isPopUp.value = false
        }.launchIn(viewModelScope)
    }

    private fun inAppsReview() {
        viewModelScope.launch {
            _inAppsReview.value = Resource.Loading()
            // An upstream exception becomes an Error carrying its message, and this collection
            // then ends.
            userStore.inAppsReview.flowOn(Dispatchers.IO).catch {
                _inAppsReview.value = Resource.Error(it.message.toString())
            }.collect { int ->
                // true for every positive multiple of ten
                _inAppsReview.value = Resource.Success(int > 0 && int.mod(10) == 0)
                // For example, a stored 20 gives Success(true) and clears isAppsReview, while 15
                // or 0 gives Success(false) and leaves it true; the check reads back the value
                // just written.
                if(inAppsReview.value is Resource.Success && (inAppsReview.value as Resource.Success<Boolean>).data == true) _isAppsReview.value = false
            }
        }
    }

    /**
     * Each loader is skipped only when its state is Success, so a call made while a state is
     * Loading or Error starts that loader again.
     */
    fun viewState(isLogin: Boolean) {
        // The FCM update is sent only for logged-in users.
        if(isLogin) if(_updateFcm.value !is Resource.Success) updateFcm()
        if(updateApp.value !is Resource.Success) updateApp()
        if(popUpBanner.value !is Resource.Success) popUpBanner()
        if(inAppsReview.value !is Resource.Success) inAppsReview()
    }

    fun isRefreshMyTicket(value: Boolean) {
        viewModelScope.launch {
            _isRefreshMyTicket.value = value
        }
    }

    fun isRefreshAstraPay(value: Boolean) {
        viewModelScope.launch {
            _isRefreshAstraPay.value = value
        }
    }
}
