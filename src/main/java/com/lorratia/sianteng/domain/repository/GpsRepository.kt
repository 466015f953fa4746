/*
 * Declares route and bus-stop data: each has a remote fetch returning entity lists, a cached Flow,
 * a list insert and a clear.
 */
package com.lorratia.sianteng.domain.repository

import com.lorratia.sianteng.data.db.entity.BusStopEntity
import com.lorratia.sianteng.data.db.entity.RouteEntity
import com.lorratia.sianteng.data.remote.dto.BusStopByRouteDto
import com.lorratia.sianteng.data.remote.response.DataResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import kotlinx.coroutines.flow.Flow

interface GpsRepository {
    suspend fun routes(): ListResponse<RouteEntity>
    suspend fun getRoutes(): Flow<List<RouteEntity>>
    suspend fun routesInsert(data: List<RouteEntity>)
    suspend fun routesDelete()
    suspend fun busStops(): ListResponse<BusStopEntity>
    suspend fun getBusStops(): Flow<List<BusStopEntity>>
    suspend fun busStopInsert(data: List<BusStopEntity>)
    suspend fun busStopDelete()
    /**
     * Looks up stops for one route, identified by corridor, origin and toward strings, and returns
     * a single DTO rather than a list.
     */
    suspend fun busStopByRoute(corridor: String, origin: String, toward: String): DataResponse<BusStopByRouteDto>
}
