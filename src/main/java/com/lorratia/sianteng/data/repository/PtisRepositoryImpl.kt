/*
 * Fetches bus information by stop or by coordinates, and route recommendations between two points,
 * from the PTIS API, returning each response unchanged.
 */
package com.lorratia.sianteng.data.repository

import com.lorratia.sianteng.data.remote.api.PtisApi
import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.dto.RecommendRouteDto
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import com.lorratia.sianteng.domain.repository.PtisRepository
import javax.inject.Inject

class PtisRepositoryImpl @Inject constructor(private val api: PtisApi) : PtisRepository {
    override suspend fun ptisByBusStop(id: String): AnyListResponse<BusPtis> {
        return api.ptisByBusStop(id)
    }

    override suspend fun ptisByLatLng(lat: String, lng: String): AnyListResponse<BusPtis> {
        return api.ptisByLatLng(lat, lng)
    }

    /**
     * The os pair is passed before the ns pair, each as latitude then longitude strings, so
     * swapping the arguments would send the two points in each other's place.
     */
    override suspend fun recommendRoute(
        osLat: String,
        osLng: String,
        nsLat: String,
        nsLng: String
    ): ListResponse<RecommendRouteDto> {
        return api.recommendRoute(osLat, osLng, nsLat, nsLng)
    }
}
