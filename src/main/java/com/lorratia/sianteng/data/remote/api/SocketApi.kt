/*
 * Retrofit interface whose every endpoint posts a ValueRequest JSON body under the api/ prefix.
 * authToken returns a Call for the caller to run, while findBus and findBusByRoute are suspend
 * functions returning lists of BusGps.
 */
package com.lorratia.sianteng.data.remote.api

import com.lorratia.sianteng.data.remote.dto.BusGps
import com.lorratia.sianteng.data.remote.dto.GetToken
import com.lorratia.sianteng.data.remote.request.ValueRequest
import com.lorratia.sianteng.data.remote.response.AnyDataResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SocketApi {

    @POST("api/$PATH_AUTH_TOKEN")
    fun authToken(
        @Body
        data: ValueRequest
    ): Call<AnyDataResponse<GetToken>>

    @POST("api/findAll")
    suspend fun findBus(
        @Body
        data: ValueRequest
    ): ListResponse<BusGps>

    @POST("api/findByCorridor")
    suspend fun findBusByRoute(
        @Body
        data: ValueRequest
    ): ListResponse<BusGps>

    companion object {
        const val PATH_AUTH_TOKEN = "authToken"
    }
}
