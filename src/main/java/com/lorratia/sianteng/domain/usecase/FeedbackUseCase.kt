/*
 * Wraps the feedback repository calls in cold Flows that emit Loading, then Success or Error. Both
 * methods read the user identity from UserPrefs. They treat a response status of 1 as success, and
 * otherwise pass on the response message. Exceptions thrown anywhere in a flow are caught and
 * turned into an Error carrying text from ErrorMessageUseCase.
 */
package com.lorratia.sianteng.domain.usecase

import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.remote.dto.Feedback
import com.lorratia.sianteng.data.remote.request.FeedbackRequest
import com.lorratia.sianteng.data.remote.response.DefaultResponse
import com.lorratia.sianteng.domain.repository.FeedbackRepository
import com.lorratia.sianteng.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class FeedbackUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: FeedbackRepository,
    private val userPrefs: UserPrefs
) {

    /**
     * Nothing runs until the flow is collected. The downstream catch also covers a failure after
     * Loading was emitted, so collectors then see Loading followed by Error.
     */
    operator fun invoke(data: FeedbackRequest): Flow<Resource<DefaultResponse>> = flow {
        emit(Resource.Loading())
        // Overwrites the caller's request in place with the stored user id and email. A missing
        // pref value becomes the text "null" through toString.
        data.apply {
            userId = userPrefs.userId.toString()
            email = userPrefs.email.toString()
        }

        val result = repository.feedback(data)

        // Any status other than 1 counts as failure, even when data is present.
        if (result.status == 1) {
            emit(Resource.Success(result))
        } else {
            emit(Resource.Error(result.message))
        }

    }.catch { throwable ->
        emit(Resource.Error(errorMessageUseCase(throwable)))
    }

    fun feedbackList(): Flow<Resource<ArrayList<Feedback>>> = flow {
        emit(Resource.Loading())
        // The list request carries only the user id.
        val feedbackRequest = FeedbackRequest(
            userId = userPrefs.userId.toString()
        )

        val result = repository.feedbackList(feedbackRequest)

        if (result.status == 1) {
            // A data value that is null or not an ArrayList becomes an empty list rather than an
            // error.
            emit(Resource.Success(result.data as? ArrayList<Feedback> ?: arrayListOf()))
        } else {
            emit(Resource.Error(result.message))
        }

    }.catch { throwable ->
        emit(Resource.Error(errorMessageUseCase(throwable)))
    }
}
