/*
 * Declares updateApp, banner click, pop-up banner and FCM update calls; three of the four take an
 * AppRequest, and only popUpBanner returns a typed DTO.
 */
package com.lorratia.sianteng.domain.repository

import com.lorratia.sianteng.data.remote.dto.PopUpBanner
import com.lorratia.sianteng.data.remote.request.AppRequest
import com.lorratia.sianteng.data.remote.response.AnyResponse
import com.lorratia.sianteng.data.remote.response.DataResponse
import com.lorratia.sianteng.data.remote.response.DefaultResponse

interface MainRepository {
    /**
     * Takes no arguments and returns an untyped AnyResponse.
     */
    suspend fun updateApp(): AnyResponse
    suspend fun bannerUserClick(data: AppRequest): DefaultResponse
    suspend fun popUpBanner(data: AppRequest): DataResponse<PopUpBanner>
    suspend fun updateFcm(data: AppRequest): DefaultResponse
}
