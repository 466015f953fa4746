/*
 * Loads the home screen's running-text hints, banner images and social media guide from
 * HomeUseCase, and exposes each as a StateFlow that starts at Loading. Each loader collects its
 * flow in viewModelScope. Banner and social media results also set their HomeUiState flag.
 * Running-text successes start a timed hint cycle through a channel. viewState() starts loading
 * and onRefresh() reloads, while the other public methods bump a stored review counter and report
 * banner clicks.
 */
package com.lorratia.sianteng.presentation.nav.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorratia.sianteng.data.db.entity.BannerImageEntity
import com.lorratia.sianteng.data.db.entity.SocialMediaEntity
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.data.remote.request.AppRequest
import com.lorratia.sianteng.domain.usecase.HomeUseCase
import com.lorratia.sianteng.domain.usecase.MainUseCase
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.Resource.Loading
import com.lorratia.sianteng.util.Resource.Success
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeUseCase: HomeUseCase,
    private val mainUseCase: MainUseCase,
    private val userStore: UserStore,
) : ViewModel() {
    private var textHintSearchJob: Job? = null

    private val _viewState = MutableStateFlow(HomeUiState())
    val viewState: StateFlow<HomeUiState> = _viewState.asStateFlow()

    private val _guideSocialMedia = MutableStateFlow<Resource<ArrayList<SocialMediaEntity>>>(Loading())
    val guideSocialMedia: StateFlow<Resource<ArrayList<SocialMediaEntity>>> = _guideSocialMedia.asStateFlow()

    private val _bannerImage = MutableStateFlow<Resource<List<BannerImageEntity>>>(Loading())
    val bannerImage: StateFlow<Resource<List<BannerImageEntity>>> = _bannerImage.asStateFlow()

    /**
     * The channel is unbuffered, so each send suspends until a collector receives it. A hint waits
     * rather than being dropped, and each hint reaches only one collector.
     */
    private val _textHintSearch: Channel<String?> = Channel()
    val textHintSearch: Flow<String?> = _textHintSearch.receiveAsFlow()

    private val _runningText = MutableStateFlow<Resource<ArrayList<String?>>>(Loading())

    private fun guideSocialMedia() {
        homeUseCase.guideSocialMedia().onEach { resource ->
            _guideSocialMedia.value = resource
            // Any result other than Loading, including a failure, marks the section as loaded.
            if (resource !is Loading)
                _viewState.value = _viewState.value.copy(isSocialMedia = true)
        }.launchIn(viewModelScope)
    }

    private fun bannerImage() {
        homeUseCase.bannerImage().onEach { resource ->
            _bannerImage.value = resource
            if (resource !is Loading)
                _viewState.value = _viewState.value.copy(isBanner = true)
        }.launchIn(viewModelScope)
    }

    private fun textHintSearch(value: List<String?>) {
        try {
            // Cancelling first keeps a single cycle running; otherwise two lists would interleave
            // their hints.
            if (textHintSearchJob?.isActive == true) textHintSearchJob?.cancel()
            // Emits each hint in turn, one every five seconds
            textHintSearchJob = viewModelScope.launch {
                value.forEach {
                    // The delay comes before the send, so the first hint appears five seconds
                    // after the cycle starts.
                    delay(5000)
                    _textHintSearch.send(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun runningText() {
        homeUseCase.runningText().onEach { resource ->
            _runningText.value = resource
            // An empty list leaves any running cycle untouched, and each non-empty Success
            // restarts the cycle from its first hint.
            if (resource is Success && resource.data.isNotEmpty()) {
                textHintSearch(resource.data)
            }
        }.launchIn(viewModelScope)
    }

    fun viewState() {
        // Only streams not yet at Success are loaded, so calling this again after all three
        // succeed fetches nothing.
        if (_runningText.value !is Success) runningText()
        if (bannerImage.value !is Success) bannerImage()
        if (guideSocialMedia.value !is Success) guideSocialMedia()
    }

    fun onRefresh() {
        // Both flags drop to false until the new emissions arrive; running text is not reloaded.
        _viewState.value = HomeUiState()
        bannerImage()
        guideSocialMedia()
    }

    fun inAppsReview() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the stored count once and writes it back incremented, so 2 becomes 3.
            val data = userStore.inAppsReview.first().plus(1)
            userStore.inAppsReview(data)
        }
    }

    /**
     * The result flow is collected with an empty body, so its emissions are ignored; the returned
     * Job can cancel it.
     */
    fun bannerUserClick(data: AppRequest) = mainUseCase.bannerUserClick(
        data = data
    ).onEach { _ -> }.launchIn(viewModelScope)
}
