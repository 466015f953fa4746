/*
 * Declares feedback calls where one FeedbackRequest type serves both listing feedback and sending
 * feedback, the latter returning only a DefaultResponse.
 */
package com.lorratia.sianteng.domain.repository

import com.lorratia.sianteng.data.remote.dto.Feedback
import com.lorratia.sianteng.data.remote.request.FeedbackRequest
import com.lorratia.sianteng.data.remote.response.DefaultResponse
import com.lorratia.sianteng.data.remote.response.ListResponse

interface FeedbackRepository {
    suspend fun feedbackList(data: FeedbackRequest): ListResponse<Feedback>
    suspend fun feedback(data: FeedbackRequest): DefaultResponse
}
