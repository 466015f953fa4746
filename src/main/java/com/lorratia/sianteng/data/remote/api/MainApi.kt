/*
 * Retrofit interface for the main backend, grouping endpoints under two private prefixes:
 * VERSION_API for token, push-token update, banners, login, feedback, social media and address
 * search, and VERSION_ASTRA_PAY for wallet and online ticket calls. Each path is built at compile
 * time as prefix plus segment, for example "pis" plus PATH_UPDATE_FCM gives "pis/updateToken".
 * Most requests send a JSON body through @Body, while the ticket and address lookups are
 * form-encoded. Only getToken returns a Call; every other method is a suspend function.
 */
package com.lorratia.sianteng.data.remote.api

import com.lorratia.sianteng.data.db.entity.SocialMediaEntity
import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import com.lorratia.sianteng.data.remote.dto.AddressPlaceDto
import com.lorratia.sianteng.data.remote.dto.AstraPay
import com.lorratia.sianteng.data.remote.dto.BannerHome
import com.lorratia.sianteng.data.remote.dto.Feedback
import com.lorratia.sianteng.data.remote.dto.GetToken
import com.lorratia.sianteng.data.remote.dto.PopUpBanner
import com.lorratia.sianteng.data.remote.dto.TicketDto
import com.lorratia.sianteng.data.remote.dto.TicketTransaction
import com.lorratia.sianteng.data.remote.dto.UserDto
import com.lorratia.sianteng.data.remote.request.AppRequest
import com.lorratia.sianteng.data.remote.request.AstraPayRequest
import com.lorratia.sianteng.data.remote.request.FeedbackRequest
import com.lorratia.sianteng.data.remote.request.UserLoginRequest
import com.lorratia.sianteng.data.remote.response.AnyDataResponse
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.data.remote.response.DataResponse
import com.lorratia.sianteng.data.remote.response.DefaultResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface MainApi {

    /**
     * Resolves to pis/jwt/token and returns a Call, so the caller chooses whether to execute or
     * enqueue it, unlike the suspend methods here.
     */
    @GET("$VERSION_API/jwt/$PATH_TOKEN")
    fun getToken(): Call<AnyDataResponse<GetToken>>

    @POST("$VERSION_API/$PATH_UPDATE_FCM")
    suspend fun updateFcm(
        @Body
        data: AppRequest
    ): DefaultResponse

    @GET("$VERSION_API/front_banner")
    suspend fun bannerHome(): DataResponse<BannerHome>

    @POST("$VERSION_API/$PATH_BANNER_USER")
    suspend fun bannerUserClick(
        @Body
        data: AppRequest
    ) : DefaultResponse

    @POST("$VERSION_API/$PATH_POPUP_BANNER")
    suspend fun popUpBanner(
        @Body
        data: AppRequest
    ): DataResponse<PopUpBanner>

    @POST("$VERSION_API/$PATH_AUTH_USER")
    suspend fun userLogin(
        @Body
        data: UserLoginRequest
    ): DataResponse<UserDto>

    /**
     * Connect, profile, payment, status and disconnect all post the same AstraPayRequest body type
     * under the wallet prefix. Only the first three parse an AstraPay payload, while status and
     * disconnect return DefaultResponse.
     */
    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_CONNECT")
    suspend fun astraPayConnect(
        @Body
        data: AstraPayRequest
    ): AnyDataResponse<AstraPay>

    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_PROFILE")
    suspend fun astraPayProfile(
        @Body
        data: AstraPayRequest
    ): AnyDataResponse<AstraPay>

    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_PAYMENT")
    suspend fun astraPayPayment(
        @Body
        data: AstraPayRequest
    ): AnyDataResponse<AstraPay>

    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_STATUS")
    suspend fun astraPayPaymentStatus(
        @Body
        data: AstraPayRequest
    ): DefaultResponse

    @POST("$VERSION_ASTRA_PAY/$PATH_ASTRA_PAY_DISCONNECT")
    suspend fun astraPayDisconnect(
        @Body
        data: AstraPayRequest
    ): DefaultResponse

    /**
     * Its segment is written inline rather than as a constant, giving astrapay/wcov2/getKoridor,
     * and it sends no body.
     */
    @GET("$VERSION_ASTRA_PAY/getKoridor")
    suspend fun astraPayCity(): ListResponse<TicketCityEntity>

    @FormUrlEncoded
    @POST("$VERSION_ASTRA_PAY/TicketOnline")
    suspend fun astraPayTicket(
        @Field("id_koridor") id: String
    ): DataResponse<TicketDto>

    @POST("$VERSION_ASTRA_PAY/$PATH_TICKET_TRANSACTION_LIST")
    suspend fun ticketTransactionList(
        @Body
        data: AstraPayRequest
    ): ListResponse<TicketTransaction>

    @POST("$VERSION_API/$PATH_FEEDBACK_ADD")
    suspend fun feedback(
        @Body
        data: FeedbackRequest
    ): DefaultResponse

    /**
     * Takes the same FeedbackRequest type as feedback, but posts to listaduan and parses the reply
     * as a list.
     */
    @POST("$VERSION_API/$PATH_FEEDBACK_LIST")
    suspend fun feedbackList(
        @Body
        data: FeedbackRequest
    ): ListResponse<Feedback>

    @GET("$VERSION_API/infoSocmed")
    suspend fun guideSocialMedia(): AnyListResponse<SocialMediaEntity>

    @FormUrlEncoded
    @POST("$VERSION_API/addressPlace")
    suspend fun addressByKeyword(
        @Field("search")
        keyword: String
    ): ListResponse<AddressPlaceDto>

    /**
     * Latitude and longitude are sent as strings in fields lat and long, so formatting the numbers
     * is left to the caller.
     */
    @FormUrlEncoded
    @POST("$VERSION_API/addressPoint")
    suspend fun addressByLatLng(
        @Field("lat")
        lat: String,
        @Field("long")
        lng: String
    ): DataResponse<AddressPlaceDto>

    /**
     * The path segments are public constants, while the two prefixes stay private and are used
     * only inside the annotation strings above.
     */
    companion object {
        const val PATH_AUTH_USER = "auth_mobile_user"
        const val PATH_TOKEN = "token"
        const val PATH_UPDATE_FCM = "updateToken"
        const val PATH_BANNER_USER = "banner_user"
        const val PATH_POPUP_BANNER = "popup_banner"
        const val PATH_TICKET_TRANSACTION_LIST = "historyTicket"
        const val PATH_FEEDBACK_ADD = "aduan"
        const val PATH_FEEDBACK_LIST = "listaduan"

        private const val VERSION_API = "pis"
        private const val VERSION_ASTRA_PAY = "astrapay/wcov2"
        const val PATH_ASTRA_PAY_CONNECT = "connect"
        const val PATH_ASTRA_PAY_PROFILE = "profile"
        const val PATH_ASTRA_PAY_PAYMENT = "payment"
        const val PATH_ASTRA_PAY_STATUS = "status"
        const val PATH_ASTRA_PAY_DISCONNECT = "disconnect"
    }
}
