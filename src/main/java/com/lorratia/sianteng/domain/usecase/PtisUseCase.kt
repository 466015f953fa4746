/*
 * Wraps three repository lookups as cold flows that emit Loading, then Success when the response
 * status equals 1, or Error carrying the response message otherwise. Any exception thrown by the
 * repository call is caught and turned into an Error whose text comes from ErrorMessageUseCase. No
 * request runs until the flow is collected, and each new collection repeats it.
 */
package com.lorratia.sianteng.domain.usecase

import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.dto.RecommendRouteDto
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.domain.repository.PtisRepository
import com.lorratia.sianteng.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class PtisUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: PtisRepository
) {
    fun ptisByBusStop(id: String): Flow<Resource<AnyListResponse<BusPtis>>> = flow {
        emit(Resource.Loading())

        val response = repository.ptisByBusStop(id)

        // Only a status of exactly 1 counts as success; any other value, including zero, yields
        // Error even if data is present.
        if (response.status == 1) {
            emit(Resource.Success(response))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    fun ptisByLatLng(lat: String, lng: String): Flow<Resource<AnyListResponse<BusPtis>>> = flow {
        emit(Resource.Loading())

        val response = repository.ptisByLatLng(lat, lng)

        if (response.status == 1) {
            emit(Resource.Success(response))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }

    fun recommendRoute(
        osLat: String,
        osLng: String,
        nsLat: String,
        nsLng: String
    ): Flow<Resource<ArrayList<RecommendRouteDto>>> = flow {
        emit(Resource.Loading())

        val response = repository.recommendRoute(osLat, osLng, nsLat, nsLng)

        if (response.status == 1) {
            // Non-ArrayList or missing data falls back to an empty list
            @Suppress("UNCHECKED_CAST")
            val listBusTrip = response.data as? ArrayList<RecommendRouteDto> ?: ArrayList()

            // Unlike the other two methods, Success here carries only the list, not the whole
            // response wrapper.
            emit(Resource.Success(listBusTrip))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase.invoke(it)))
    }
}
