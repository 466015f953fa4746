/*
 * Declares bus GPS lookups; findBusByRoute and findBus share the ValueRequest input and the BusGps
 * list output, so callers choose by method rather than by type.
 */
package com.lorratia.sianteng.domain.repository

import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.data.remote.request.ValueRequest
import com.lorratia.sianteng.data.remote.response.ListResponse

interface SocketRepository {
    suspend fun findBusByRoute(data: ValueRequest): ListResponse<BusGps>
    suspend fun findBus(data: ValueRequest): ListResponse<BusGps>
}
