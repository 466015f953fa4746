/*
 * Wraps AstraPay repository calls in flows that emit Loading first, then Success or Error
 * depending on the response status field, and turn any thrown exception into an Error via
 * ErrorMessageUseCase. Connect, disconnect, profile and payment requests identify the user as
 * email and user id from UserPrefs joined by a hyphen, while the transaction list sends the bare
 * user id. The city list is replaced in a local table and then read back from it, and on failure
 * falls back to the cached rows. Transactions are enriched with whole days left until expiry
 * before being emitted.
 */
package com.lorratia.sianteng.domain.usecase

import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.remote.dto.AstraPay
import com.lorratia.sianteng.data.remote.dto.TicketDto
import com.lorratia.sianteng.data.remote.dto.TicketTransaction
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.data.remote.response.AnyDataResponse
import com.lorratia.sianteng.data.remote.response.DefaultResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import com.lorratia.sianteng.domain.repository.AstraPayRepository
import com.lorratia.sianteng.extension.dateToMillis
import com.lorratia.sianteng.extension.getLocaleDateTimeGMT7
import com.lorratia.sianteng.util.Resource
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Each method builds a new cold flow, so the repository call runs only when the flow is collected,
 * and again on every collection.
 */
class AstraPayUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: AstraPayRepository, private val userPrefs: UserPrefs
) {
    fun ticketCity(): Flow<Resource<ArrayList<TicketCityEntity>>> =
        flow {
            emit(Resource.Loading())
            val result: ListResponse<TicketCityEntity> =
                repository.astraPayCity()
            // The old cities are deleted and the new ones inserted only when status is 1; if data
            // is null the table is left empty after the delete.
            if (result.status == 1) {
                repository.ticketCityDelete()
                result.data?.let { repository.ticketCityInsert(it) }
                emitAll(repository.getTicketCity().map {
                    // A list that is not an ArrayList becomes an empty list rather than a copy, so
                    // this cast decides whether any rows reach the caller.
                    Resource.Success((it as? ArrayList<TicketCityEntity>) ?: arrayListOf())
                })
            } else {
                emit(Resource.Error(result.message))
            }
        }.catch { throwable ->
            // fall back to the cached cities before reporting the error
            try {
                // This catch also receives exceptions thrown while emitting the stored cities
                // above; a non-empty cache is emitted as Success and then the Error follows
                // regardless, so collectors see the cached data before the message.
                val listResult = repository.getTicketCity().first()
                if (listResult.isNotEmpty())
                    emit(Resource.Success((listResult as? ArrayList<TicketCityEntity>) ?: arrayListOf()))
            } catch (e: Exception) {
                // A failure reading the cache is only printed, and the Error below is still
                // emitted.
                e.printStackTrace()
            }
            emit(Resource.Error(errorMessageUseCase(throwable)))
        }

    fun astraPayTicket(id: String): Flow<Resource<TicketDto>> =
        flow {
            emit(Resource.Loading())
            val result = repository.astraPayTicket(id)
            if (result.status == 1) {
                // Status 1 without data is still reported as an Error carrying the server message.
                if (result.data == null) {
                    emit(Resource.Error(result.message))
                } else emit(Resource.Success(result.data))
            } else {
                emit(Resource.Error(result.message))
            }
        }.catch { throwable ->
            emit(Resource.Error(errorMessageUseCase(throwable)))
        }

    fun astraPayConnect(): Flow<Resource<AnyDataResponse<AstraPay>>> =
        flow {
            emit(Resource.Loading())
            val params =
                AstraPayRequest("${userPrefs.email}-${userPrefs.userId}")
            val result: AnyDataResponse<AstraPay> =
                repository.astraPayConnect(params)
            // Status 2 counts as Success like 1 and the whole response is passed on, so callers
            // must read result.status to tell them apart.
            if (result.status == 1 || result.status == 2) {
                emit(Resource.Success(result))
            } else {
                emit(Resource.Error(result.message))
            }
        }.catch { throwable ->
            emit(Resource.Error(errorMessageUseCase(throwable)))
        }

    fun astraPayDisconnect(): Flow<Resource<DefaultResponse>> =
        flow {
            emit(Resource.Loading())
            val params =
                AstraPayRequest("${userPrefs.email}-${userPrefs.userId}")
            val result: DefaultResponse =
                repository.astraPayDisconnect(params)
            if (result.status == 1) {
                emit(Resource.Success(result))
            } else {
                emit(Resource.Error(result.message))
            }
        }.catch { throwable ->
            emit(Resource.Error(errorMessageUseCase(throwable)))
        }

    fun astraPayProfile(): Flow<Resource<AnyDataResponse<AstraPay>>> =
        flow {
            emit(Resource.Loading())
            val params =
                AstraPayRequest("${userPrefs.email}-${userPrefs.userId}")
            val result: AnyDataResponse<AstraPay> =
                repository.astraPayProfile(params)
            // As with connect, status 1 and 2 both succeed and the raw response is returned for
            // the caller to distinguish.
            if (result.status == 1 || result.status == 2) {
                emit(Resource.Success(result))
            } else {
                emit(Resource.Error(result.message))
            }
        }.catch { throwable ->
            emit(Resource.Error(errorMessageUseCase(throwable)))
        }

    fun astraPayPayment(data: AstraPayRequest): Flow<Resource<AnyDataResponse<AstraPay>>> =
        flow {
            emit(Resource.Loading())
            // Overwrites the caller's request in place, so any userId it carried is discarded and
            // the passed object is changed.
            data.userId = "${userPrefs.email}-${userPrefs.userId}"
            val result: AnyDataResponse<AstraPay> =
                repository.astraPayPayment(data)
            if (result.status == 1) {
                emit(Resource.Success(result))
            } else {
                emit(Resource.Error(result.message))
            }
        }.catch { throwable ->
            emit(Resource.Error(errorMessageUseCase(throwable)))
        }

    fun astraPayPaymentStatus(data: AstraPayRequest): Flow<Resource<DefaultResponse>> =
        flow {
            emit(Resource.Loading())
            // Unlike payment, the request is sent as given, so the caller must set userId itself.
            val result: DefaultResponse =
                repository.astraPayPaymentStatus(data)
            if (result.status == 1) {
                emit(Resource.Success(result))
            } else {
                emit(Resource.Error(result.message))
            }
        }.catch { throwable ->
            emit(Resource.Error(errorMessageUseCase(throwable)))
        }

    fun ticketTransactionList(data: AstraPayRequest): Flow<Resource<ArrayList<TicketTransaction>>> =
        flow {
            emit(Resource.Loading())
            // Only the user id is sent here, without the email prefix the other calls use.
            data.userId = userPrefs.userId.toString()
            val result: ListResponse<TicketTransaction> =
                repository.ticketTransactionList(data)
            if (result.status == 1) {
                if (result.data == null || result.data.isEmpty()) {
                    emit(Resource.Success(arrayListOf()))
                } else {
                    // Formatting today as yyyy-MM-dd drops the time of day before conversion, so
                    // the difference below is measured from the start of the day.
                    val currentDate = dateToMillis(getLocaleDateTimeGMT7("yyyy-MM-dd"))
                    result.data.forEach {
                        if (!it.dateExpired.isNullOrEmpty()) {
                            try {
                                // For example, an expiry three days ahead gives 259200000 ms and
                                // toDays yields 3; toDays truncates toward zero, so partial days
                                // are dropped and past dates give negative counts.
                                val longDuration = dateToMillis(it.dateExpired) - currentDate
                                it.expiredInDays =
                                    TimeUnit.MILLISECONDS.toDays(longDuration).toInt()
                            } catch (e: NumberFormatException) {
                                // A date that fails to parse is printed and skipped, leaving that
                                // entry's expiredInDays unchanged while the rest of the list is
                                // still processed.
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The entries were changed in place, so the emitted objects are the same ones
                    // carrying the computed day counts.
                    emit(Resource.Success(result.data as ArrayList<TicketTransaction>))
                }
            } else {
                emit(Resource.Error(result.message))
            }
        }.catch { throwable ->
            emit(Resource.Error(errorMessageUseCase(throwable)))
        }
}
