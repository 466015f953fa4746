/*
 * Retrofit interface for corridors, bus stops, the stops on one corridor for a given origin and
 * toward, and an app version check. These are form-encoded POST suspend functions whose pref field
 * defaults to "3". Only getToken returns a Call, which the caller must execute or enqueue itself.
 */
package com.lorratia.sianteng.data.remote.api

import com.lorratia.sianteng.data.db.entity.BusStopEntity
import com.lorratia.sianteng.data.db.entity.RouteEntity
import com.lorratia.sianteng.data.remote.dto.BusStopByRouteDto
import com.lorratia.sianteng.data.remote.dto.GetToken
import com.lorratia.sianteng.data.remote.response.AnyDataResponse
import com.lorratia.sianteng.data.remote.response.AnyResponse
import com.lorratia.sianteng.data.remote.response.DataResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface GpsApi {

    @FormUrlEncoded
    @POST("getCorridor")
    suspend fun routes(
            @Field("pref")
            pref: String = "3"
    ): ListResponse<RouteEntity>

    @FormUrlEncoded
    @POST("getAllRoutes")
    suspend fun busStops(
            @Field("pref")
            pref: String = "3"
    ): ListResponse<BusStopEntity>

    /**
     * The corridor goes out as form field kor, and origin and toward are sent exactly as given.
     */
    @FormUrlEncoded
    @POST("getRoutes")
    suspend fun busStopByRoute(
            @Field("kor")
            corridor: String,
            @Field("origin")
            origin: String,
            @Field("toward")
            toward: String,
            @Field("pref")
            pref: String = "3"
    ): DataResponse<BusStopByRouteDto>

    /**
     * The defaults report the client as Android with pref 3, and the reply is parsed only as the
     * untyped AnyResponse.
     */
    @FormUrlEncoded
    @POST("v_control")
    suspend fun updateApp(
            @Field("pref")
            pref: String = "3",
            @Field("device")
            device: String = "Android"
    ): AnyResponse

    @GET(PATH_GET_TOKEN)
    fun getToken(): Call<AnyDataResponse<GetToken>>

    /**
     * The token path is a public constant, so code outside this interface can refer to it.
     */
    companion object {
        const val PATH_GET_TOKEN = "getToken"
    }
}
