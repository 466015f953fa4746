/*
 * Combines the GPS API with two local tables, routes and bus stops. The fetch methods return API
 * responses typed with RouteEntity and BusStopEntity, the same types the DAOs store, so the list
 * inside a fetched response can go to routesInsert or busStopInsert without conversion. Nothing
 * here moves data between the two sides, and the order of fetch, delete and insert is left to
 * callers.
 */
package com.lorratia.sianteng.data.repository

import com.lorratia.sianteng.data.db.dao.BusStopDao
import com.lorratia.sianteng.data.db.dao.RouteDao
import com.lorratia.sianteng.data.db.entity.BusStopEntity
import com.lorratia.sianteng.data.db.entity.RouteEntity
import com.lorratia.sianteng.data.remote.api.GpsApi
import com.lorratia.sianteng.data.remote.dto.BusStopByRouteDto
import com.lorratia.sianteng.data.remote.response.DataResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import com.lorratia.sianteng.domain.repository.GpsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GpsRepositoryImpl @Inject constructor(
    private val api: GpsApi,
    private val routeDao: RouteDao,
    private val busStopDao: BusStopDao
) : GpsRepository {

    override suspend fun routes(): ListResponse<RouteEntity> {
        return api.routes()
    }

    override suspend fun busStops(): ListResponse<BusStopEntity> {
        return api.busStops()
    }

    /**
     * Corridor, origin and toward are passed to the API in that order as plain strings, with no
     * checking of empty values.
     */
    override suspend fun busStopByRoute(
        corridor: String,
        origin: String,
        toward: String
    ): DataResponse<BusStopByRouteDto> {
        return api.busStopByRoute(corridor, origin, toward)
    }

    override suspend fun getRoutes(): Flow<List<RouteEntity>> {
        return routeDao.getData()
    }

    override suspend fun routesInsert(data: List<RouteEntity>) {
        return routeDao.insert(data)
    }

    override suspend fun routesDelete() {
        return routeDao.delete()
    }

    override suspend fun getBusStops(): Flow<List<BusStopEntity>> {
        return busStopDao.getData()
    }

    override suspend fun busStopInsert(data: List<BusStopEntity>) {
        return busStopDao.insert(data)
    }

    override suspend fun busStopDelete() {
        return busStopDao.delete()
    }
}
