/*
 * Turns the repository's two bus-location lookups into cold flows for the UI layer. Each
 * collection serializes the request, sends it through the repository and emits Loading first, then
 * exactly one Success or Error. The two functions differ only in which repository endpoint they
 * call.
 */
package com.lorratia.sianteng.domain.usecase

import com.google.gson.Gson
import com.lorratia.sianteng.data.remote.api.Config
import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.data.remote.request.BusGpsRequest
import com.lorratia.sianteng.data.remote.request.ValueRequest
import com.lorratia.sianteng.domain.repository.SocketRepository
import com.lorratia.sianteng.util.Resource
import com.lorratia.sianteng.util.network.crypto.ChCrypto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class SocketUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: SocketRepository
) {

    fun findBus(data: BusGpsRequest): Flow<Resource<ArrayList<BusGps>>> = flow {
        emit(Resource.Loading())
        val stringData = Gson().toJson(data)
        // The request body is the Gson JSON of data, encrypted with the socket key (left plain when
        // the key is unavailable) and wrapped in ValueRequest.
        val response = repository.findBus(ValueRequest(try { ChCrypto.encrypt(stringData, Config.secretKeySocket()) } catch (e: UnsatisfiedLinkError) { stringData }))
        // A status of 1 is treated as success. A null or non-list data field becomes an empty list
        // rather than an error.
        if (response.status == 1) {
            emit(Resource.Success((response.data as? ArrayList<BusGps>) ?: ArrayList()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }

    fun findBusByRoute(data: BusGpsRequest): Flow<Resource<ArrayList<BusGps>>> = flow {
        emit(Resource.Loading())
        val stringData = Gson().toJson(data)
        // The body is built the same way as in findBus.
        val response = repository.findBusByRoute(ValueRequest(try { ChCrypto.encrypt(stringData, Config.secretKeySocket()) } catch (e: UnsatisfiedLinkError) { stringData }))
        if (response.status == 1) {
            emit(Resource.Success((response.data as? ArrayList<BusGps>) ?: ArrayList()))
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        emit(Resource.Error(errorMessageUseCase(it)))
    }
}
