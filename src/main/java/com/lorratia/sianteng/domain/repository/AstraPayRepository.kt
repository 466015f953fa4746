/*
 * Declares payment and ticket operations: profile, connect, disconnect, payment and status calls
 * each take one AstraPayRequest, while city data is fetched remotely as TicketCityEntity lists
 * that can be stored and observed through the local Flow methods.
 */
package com.lorratia.sianteng.domain.repository

import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.data.remote.dto.AstraPay
import com.lorratia.sianteng.data.remote.dto.TicketDto
import com.lorratia.sianteng.data.remote.dto.TicketTransaction
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.data.remote.response.AnyDataResponse
import com.lorratia.sianteng.data.remote.response.DataResponse
import com.lorratia.sianteng.data.remote.response.DefaultResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import kotlinx.coroutines.flow.Flow

interface AstraPayRepository {
    suspend fun astraPayProfile(data: AstraPayRequest): AnyDataResponse<AstraPay>
    suspend fun astraPayConnect(data: AstraPayRequest): AnyDataResponse<AstraPay>
    /**
     * Disconnect and payment status return only a DefaultResponse, with no AstraPay payload.
     */
    suspend fun astraPayDisconnect(data: AstraPayRequest): DefaultResponse
    suspend fun astraPayPayment(data: AstraPayRequest): AnyDataResponse<AstraPay>
    suspend fun astraPayPaymentStatus(data: AstraPayRequest): DefaultResponse
    suspend fun astraPayTicket(id: String): DataResponse<TicketDto>
    suspend fun astraPayCity(): ListResponse<TicketCityEntity>
    suspend fun ticketTransactionList(data: AstraPayRequest): ListResponse<TicketTransaction>
    suspend fun getTicketCity(): Flow<List<TicketCityEntity>>
    /**
     * Accepts the same entity type that astraPayCity returns, so a fetched list can be cached
     * without mapping; ticketCityDelete takes no key.
     */
    suspend fun ticketCityInsert(data: List<TicketCityEntity>)
    suspend fun ticketCityDelete()
}
