/*
 * Sends feedback and fetches the feedback list through the remote API, passing the same
 * FeedbackRequest type to both and returning the API results unchanged.
 */
package com.lorratia.sianteng.data.repository

import com.lorratia.sianteng.data.remote.api.MainApi
import com.lorratia.sianteng.data.remote.request.FeedbackRequest
import com.lorratia.sianteng.domain.repository.FeedbackRepository
import javax.inject.Inject

class FeedbackRepositoryImpl @Inject constructor(private val api: MainApi) : FeedbackRepository {
    override suspend fun feedback(data: FeedbackRequest) = api.feedback(data)

    override suspend fun feedbackList(data: FeedbackRequest) = api.feedbackList(data)
}
