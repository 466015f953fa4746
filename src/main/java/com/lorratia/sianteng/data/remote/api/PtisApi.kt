/*
 * Retrofit interface for route recommendation between two coordinate pairs, sent as os_lat/os_lng
 * and ns_lat/ns_lng, and for bus information near a point or for one shelter. All lookups are
 * form-encoded POST suspend functions with pref defaulting to "3" and coordinates passed as
 * strings. getToken alone returns a Call.
 */
package com.lorratia.sianteng.data.remote.api

import com.lorratia.sianteng.data.remote.dto.BusPtis
import com.lorratia.sianteng.data.remote.dto.GetToken
import com.lorratia.sianteng.data.remote.dto.RecommendRouteDto
import com.lorratia.sianteng.data.remote.response.AnyDataResponse
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface PtisApi {

    @FormUrlEncoded
    @POST("routesV2")
    suspend fun recommendRoute(
        @Field("os_lat")
        osLat: String,
        @Field("os_lng")
        osLng: String,
        @Field("ns_lat")
        nsLat: String,
        @Field("ns_lng")
        nsLng: String,
        @Field("pref")
        pref: String = "3"
    ): ListResponse<RecommendRouteDto>

    @FormUrlEncoded
    @POST("ptisByLatLng")
    suspend fun ptisByLatLng(
        @Field("lat")
        lat: String,
        @Field("lng")
        lng: String,
        @Field("pref")
        pref: String = "3"
    ): AnyListResponse<BusPtis>

    /**
     * Sends the shelter id in field shelterId instead of coordinates, and returns the same result
     * type as ptisByLatLng.
     */
    @FormUrlEncoded
    @POST("ptisByShelter")
    suspend fun ptisByBusStop(
        @Field("shelterId")
        id: String,
        @Field("pref")
        pref: String = "3"
    ): AnyListResponse<BusPtis>

    @GET(PATH_GET_TOKEN)
    fun getToken(): Call<AnyDataResponse<GetToken>>

    /**
     * The token path is a public constant, so it can be referenced outside the interface.
     */
    companion object {
        const val PATH_GET_TOKEN = "getToken"
    }
}
