/*
 * Declares PTIS queries: a route recommendation between two coordinate pairs, and bus listings by
 * stop id or by position.
 */
package com.lorratia.sianteng.domain.repository

import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.dto.RecommendRouteDto
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.data.remote.response.ListResponse

interface PtisRepository {
    /**
     * osLat and osLng form one point and nsLat and nsLng the other; all four are strings.
     */
    suspend fun recommendRoute(osLat: String, osLng: String, nsLat: String, nsLng: String): ListResponse<RecommendRouteDto>
    suspend fun ptisByBusStop(id: String): AnyListResponse<BusPtis>
    suspend fun ptisByLatLng(lat: String, lng: String): AnyListResponse<BusPtis>
}
