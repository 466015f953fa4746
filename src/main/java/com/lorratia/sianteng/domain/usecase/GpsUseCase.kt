/*
 * Wraps GpsRepository calls for routes and bus stops as flows of Resource states that a collector
 * receives in order. Each flow emits Loading, then the outcome of the repository call: Success
 * with the mapped domain list, or Error with the response message. Any thrown exception is
 * converted by ErrorMessageUseCase into an Error. The Locale variants also replace the locally
 * stored copy with fresh data and keep streaming it, falling back to the stored copy when the
 * remote path fails.
 */
package com.lorratia.sianteng.domain.usecase

import com.lorratia.sianteng.data.remote.dto.BusStopByRouteDto
import com.lorratia.sianteng.domain.model.BusStop
import com.lorratia.sianteng.domain.model.Route
import com.lorratia.sianteng.domain.model.toBusStops
import com.lorratia.sianteng.domain.model.toRoutes
import com.lorratia.sianteng.domain.repository.GpsRepository
import com.lorratia.sianteng.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GpsUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: GpsRepository
) {
    fun routes(
    ): Flow<Resource<ArrayList<Route>>> = flow {
        emit(Resource.Loading())

        val response = repository.routes()

        // Only status 1 counts as success; any other value reports the server's message instead of
        // data.
        if (response.status == 1) {
            emit(Resource.Success(response.data.toRoutes()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch { e ->
        emit(Resource.Error(errorMessageUseCase.invoke(e)))
    }

    fun routesLocale(
    ): Flow<Resource<ArrayList<Route>>> = flow {
        emit(Resource.Loading())

        val response = repository.routes()

        if (response.status == 1) {
            // Delete runs before insert so the table holds only the latest response; when data is
            // null, nothing is inserted after the delete.
            repository.routesDelete()
            response.data?.let { repository.routesInsert(it) }

            // emitAll forwards each local emission as a new Success for as long as getRoutes()
            // keeps emitting, so later local changes also reach the collector.
            emitAll(repository.getRoutes().map { data ->
                Resource.Success(data.toRoutes())
            })
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch { e ->
        // Fall back to the locally stored routes before reporting the error
        try {
            // Only the first stored snapshot is read; an exception here is printed and swallowed,
            // so the Error below is still emitted.
            val data = repository.getRoutes().first()

            // With an empty store only the Error reaches the collector; otherwise the collector
            // sees Success followed by Error.
            if (data.isNotEmpty()) {
                emit(Resource.Success(data.toRoutes()))
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        emit(Resource.Error(errorMessageUseCase.invoke(e)))
    }

    fun busStops(
    ): Flow<Resource<ArrayList<BusStop>>> = flow {
        emit(Resource.Loading())

        val response = repository.busStops()

        if (response.status == 1) {
            emit(Resource.Success(response.data.toBusStops()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch { e ->
        emit(Resource.Error(errorMessageUseCase.invoke(e)))
    }

    fun busStopsLocale(
    ): Flow<Resource<ArrayList<BusStop>>> = flow {
        emit(Resource.Loading())

        val response = repository.busStops()

        if (response.status == 1) {
            repository.busStopDelete()
            response.data?.let { repository.busStopInsert(it) }

            emitAll(repository.getBusStops().map { data ->
                Resource.Success(data.toBusStops())
            })
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch { e ->
        // Fall back to the locally stored bus stops before reporting the error
        try {
            val data = repository.getBusStops().first()

            if (data.isNotEmpty()) {
                emit(Resource.Success(data.toBusStops()))
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Emitted whether or not cached bus stops were found, so a collector should not treat a
        // preceding Success as the final state.
        emit(Resource.Error(errorMessageUseCase.invoke(e)))
    }

    fun busStopByRoute(
        corridor: String,
        origin: String,
        toward: String
    ): Flow<Resource<ArrayList<BusStop>>> = flow {
        emit(Resource.Loading())

        val response = repository.busStopByRoute(corridor, origin, toward)

        if (response.status == 1) {
            // The payload is cast to BusStopByRouteDto?; a payload of another type throws
            // ClassCastException, which the catch below reports as Error, while a null payload
            // passes null busStops to toBusStops.
            emit(Resource.Success((response.data as BusStopByRouteDto?)?.busStops.toBusStops()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch { e ->
        emit(Resource.Error(errorMessageUseCase.invoke(e)))
    }
}
