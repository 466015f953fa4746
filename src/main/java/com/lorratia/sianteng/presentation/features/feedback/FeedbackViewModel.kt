/*
 * Exposes feedback submission and the feedback list from FeedbackUseCase to the screen. Submission
 * results pass through a Channel read as a Flow, so each result reaches one collector once. The
 * list sits in a StateFlow that starts at Loading and replays its latest value to new observers. A
 * separate boolean StateFlow carries a refresh flag set by the UI.
 */
package com.lorratia.sianteng.presentation.features.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorratia.sianteng.data.remote.dto.Feedback
import com.lorratia.sianteng.data.remote.request.FeedbackRequest
import com.lorratia.sianteng.data.remote.response.DefaultResponse
import com.lorratia.sianteng.domain.usecase.FeedbackUseCase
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
class FeedbackViewModel @Inject constructor(
    private val feedbackUseCase: FeedbackUseCase
) : ViewModel() {

    /**
     * A default Channel has no buffer, so send inside onEach suspends until a collector takes the
     * value, which holds back the use-case flow meanwhile.
     */
    private val _feedback = Channel<Resource<DefaultResponse>>()
    val feedback: Flow<Resource<DefaultResponse>> = _feedback.receiveAsFlow()

    private val _feedbackList = MutableStateFlow<Resource<ArrayList<Feedback>>>(Resource.Loading())
    val feedbackList: StateFlow<Resource<ArrayList<Feedback>>> = _feedbackList.asStateFlow()

    private val _onRefreshList = MutableStateFlow(false)
    val onRefreshList: StateFlow<Boolean> = _onRefreshList.asStateFlow()

    /**
     * Each call starts another collection in viewModelScope, and earlier collections keep running
     * until the ViewModel is cleared.
     */
    fun feedback(data: FeedbackRequest) {
        feedbackUseCase.invoke(data = data)
            .onEach { _feedback.send(it) }
            .launchIn(viewModelScope)
    }

    fun feedbackList() {
        feedbackUseCase.feedbackList()
            .onEach { _feedbackList.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * StateFlow skips a value equal to its current one, so setting true twice emits only once.
     */
    fun onRefreshList(value: Boolean) {
        viewModelScope.launch { _onRefreshList.value = value }
    }

}
