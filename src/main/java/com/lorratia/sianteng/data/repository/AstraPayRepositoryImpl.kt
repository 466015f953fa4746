/*
 * Forwards payment, ticket and city calls to the remote API and keeps a local list of ticket
 * cities through the DAO. Each method passes its argument through unchanged and returns whatever
 * the underlying call returns, so failures from the API or DAO reach the caller as they are.
 */
package com.lorratia.sianteng.data.repository

import com.lorratia.sianteng.data.db.dao.TicketCityDao
import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.data.remote.api.MainApi
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.domain.repository.AstraPayRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AstraPayRepositoryImpl @Inject constructor(
    private val api: MainApi,
    private val ticketCityDao: TicketCityDao
) : AstraPayRepository {
    override suspend fun astraPayCity() = api.astraPayCity()

    override suspend fun astraPayTicket(id: String) = api.astraPayTicket(id)

    override suspend fun getTicketCity(): Flow<List<TicketCityEntity>> =
        ticketCityDao.getData()

    /**
     * The whole list goes to the DAO in one call, and nothing here clears old rows first, so
     * replacing the stored cities rests on the caller invoking ticketCityDelete and then this in
     * that order.
     */
    override suspend fun ticketCityInsert(data: List<TicketCityEntity>) {
        ticketCityDao.insert(data)
    }

    override suspend fun ticketCityDelete() {
        ticketCityDao.delete()
    }

    /**
     * All six calls that take an AstraPayRequest share that one request type and go straight to
     * the API.
     */
    override suspend fun astraPayConnect(data: AstraPayRequest) = api.astraPayConnect(data)

    override suspend fun astraPayDisconnect(data: AstraPayRequest) = api.astraPayDisconnect(data)

    override suspend fun astraPayProfile(data: AstraPayRequest) = api.astraPayProfile(data)

    override suspend fun astraPayPayment(data: AstraPayRequest) = api.astraPayPayment(data)

    override suspend fun astraPayPaymentStatus(data: AstraPayRequest) =
        api.astraPayPaymentStatus(data)

    override suspend fun ticketTransactionList(data: AstraPayRequest) =
        api.ticketTransactionList(data)
}
