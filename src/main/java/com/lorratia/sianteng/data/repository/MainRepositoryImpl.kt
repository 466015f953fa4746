/*
 * Forwards app-level calls to two APIs: the update check goes to the GPS API, while FCM updates
 * and banner calls go to the main API, each returning the API result unchanged.
 */
package com.lorratia.sianteng.data.repository

import com.lorratia.sianteng.data.remote.api.GpsApi
import com.lorratia.sianteng.data.remote.api.MainApi
import com.lorratia.sianteng.data.remote.request.AppRequest
import com.lorratia.sianteng.domain.repository.MainRepository
import javax.inject.Inject

class MainRepositoryImpl @Inject constructor(
    private val mainApi: MainApi,
    private val gpsApi: GpsApi
) : MainRepository {
    override suspend fun updateApp() = gpsApi.updateApp()

    override suspend fun updateFcm(data: AppRequest) = mainApi.updateFcm(data)

    override suspend fun popUpBanner(data: AppRequest) = mainApi.popUpBanner(data)

    override suspend fun bannerUserClick(data: AppRequest) = mainApi.bannerUserClick(data)
}
