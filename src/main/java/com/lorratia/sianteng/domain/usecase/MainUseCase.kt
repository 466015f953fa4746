/*
 * Wraps MainRepository calls as cold flows of Resource states: each emits Loading, calls the
 * repository, then emits Success when the response status is 1, or Error carrying the server
 * message otherwise. Exceptions thrown while the flow runs are caught and turned into Error
 * through ErrorMessageUseCase. The user id from UserPrefs, and for FCM the token from TokenPrefs,
 * are written into requests here, so callers need not set them. Nothing is sent until a flow is
 * collected.
 */
package com.lorratia.sianteng.domain.usecase

import com.lorratia.sianteng.data.preference.TokenPrefs
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.remote.dto.PopUpBanner
import com.lorratia.sianteng.data.remote.request.AppRequest
import com.lorratia.sianteng.data.remote.response.DefaultResponse
import com.lorratia.sianteng.domain.repository.MainRepository
import com.lorratia.sianteng.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MainUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: MainRepository,
    private val userPrefs: UserPrefs,
    private val tokenPrefs: TokenPrefs
) {

    /**
     * Success carries only whether an update is needed, not the response itself.
     */
    fun updateApp(): Flow<Resource<Boolean>> = flow<Resource<Boolean>> {
        emit(Resource.Loading())
        val response = repository.updateApp()
        if (response.status == 1) {
            // An update is reported when the server's code is above 22; a missing code means none
            emit(Resource.Success((response.code ?: 0) > 22))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        // catch sits after the flow body, so it covers repository and emit failures upstream but
        // not exceptions thrown by the collector.
        emit(Resource.Error(errorMessageUseCase(it)))
    }

    fun updateFcm(): Flow<Resource<DefaultResponse>> = flow<Resource<DefaultResponse>> {
        emit(Resource.Loading())
        val request =
            AppRequest(userId = userPrefs.userId.toString(), fcm = tokenPrefs.getFcm())
        val response = repository.updateFcm(request)
        if (response.status == 1) {
            emit(Resource.Success(response))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }

    fun popUpBanner(data: AppRequest): Flow<Resource<PopUpBanner>> = flow<Resource<PopUpBanner>> {
        emit(Resource.Loading())
        // This overwrites userId on the caller's own AppRequest, so the passed object keeps the
        // new value afterwards.
        data.userId = userPrefs.userId.toString()
        val response = repository.popUpBanner(data)
        if (response.status == 1) {
            // If status is 1 but data is null, the throw here is caught below and emitted as
            // Error.
            emit(Resource.Success(response.data!!))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }

    fun bannerUserClick(data: AppRequest): Flow<Resource<DefaultResponse>> = flow<Resource<DefaultResponse>> {
        emit(Resource.Loading())
        data.userId = userPrefs.userId.toString()
        val response = repository.bannerUserClick(data)
        if (response.status == 1) {
            emit(Resource.Success(response))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }

}
