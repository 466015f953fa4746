/*
 * Sends bus search requests, either general or by route, through the socket API, passing each
 * ValueRequest straight through and returning the API result unchanged.
 */
package com.lorratia.sianteng.data.repository

import com.lorratia.sianteng.data.remote.api.SocketApi
import com.lorratia.sianteng.data.remote.request.ValueRequest
import com.lorratia.sianteng.domain.repository.SocketRepository
import javax.inject.Inject

class SocketRepositoryImpl @Inject constructor(private val api: SocketApi) : SocketRepository {
    override suspend fun findBus(data: ValueRequest) = api.findBus(data)

    override suspend fun findBusByRoute(data: ValueRequest) = api.findBusByRoute(data)
}
