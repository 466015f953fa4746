/*
 * Binds each domain repository interface to its data-layer implementation as an app-wide
 * singleton, wiring in the Retrofit services from NetworkModule and the Room DAOs from
 * DatabaseModule. Repositories given only an API work through the network alone, while those also
 * given DAOs have the database available as well. Hilt builds each one on first injection, which
 * in turn triggers construction of the APIs it needs and, for DAO users, of the database.
 */
package com.lorratia.sianteng.di

import com.lorratia.sianteng.data.db.dao.AddressPlaceDao
import com.lorratia.sianteng.data.db.dao.BannerImageDao
import com.lorratia.sianteng.data.db.dao.BusStopDao
import com.lorratia.sianteng.data.db.dao.RouteDao
import com.lorratia.sianteng.data.db.dao.RunningTextDao
import com.lorratia.sianteng.data.db.dao.SocialMediaDao
import com.lorratia.sianteng.data.db.dao.TicketCityDao
import com.lorratia.sianteng.data.remote.api.GpsApi
import com.lorratia.sianteng.data.remote.api.MainApi
import com.lorratia.sianteng.data.remote.api.PtisApi
import com.lorratia.sianteng.data.remote.api.SocketApi
import com.lorratia.sianteng.data.repository.AddressPlaceRepositoryImpl
import com.lorratia.sianteng.data.repository.AstraPayRepositoryImpl
import com.lorratia.sianteng.data.repository.FeedbackRepositoryImpl
import com.lorratia.sianteng.data.repository.GpsRepositoryImpl
import com.lorratia.sianteng.data.repository.HomeRepositoryImpl
import com.lorratia.sianteng.data.repository.LoginRepositoryImpl
import com.lorratia.sianteng.data.repository.MainRepositoryImpl
import com.lorratia.sianteng.data.repository.PtisRepositoryImpl
import com.lorratia.sianteng.data.repository.SocketRepositoryImpl
import com.lorratia.sianteng.domain.repository.AddressPlaceRepository
import com.lorratia.sianteng.domain.repository.AstraPayRepository
import com.lorratia.sianteng.domain.repository.FeedbackRepository
import com.lorratia.sianteng.domain.repository.GpsRepository
import com.lorratia.sianteng.domain.repository.HomeRepository
import com.lorratia.sianteng.domain.repository.LoginRepository
import com.lorratia.sianteng.domain.repository.MainRepository
import com.lorratia.sianteng.domain.repository.PtisRepository
import com.lorratia.sianteng.domain.repository.SocketRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    /**
     * Six of the nine repositories take the same MainApi singleton, so their calls share one
     * OkHttp client and one MainInterceptor instance.
     */
    @Provides
    @Singleton
    fun provideLoginRepository(
        api: MainApi
    ): LoginRepository = LoginRepositoryImpl(api)

    /**
     * MainRepository is the only repository here that depends on two services, MainApi and GpsApi.
     */
    @Provides
    @Singleton
    fun provideMainRepository(
        mainApi: MainApi,
        gpsApi: GpsApi
    ): MainRepository = MainRepositoryImpl(mainApi, gpsApi)

    /**
     * Injecting HomeRepository builds the Room database if no earlier injection has already done
     * so.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(
        api: MainApi,
        socialMediaDao: SocialMediaDao,
        bannerImageDao: BannerImageDao,
        runningTextDao: RunningTextDao
    ): HomeRepository = HomeRepositoryImpl(api, socialMediaDao, bannerImageDao, runningTextDao)

    /**
     * PtisRepository and SocketRepository each take only their own API, so neither is given any
     * DAO.
     */
    @Provides
    @Singleton
    fun providePtisRepository(
        api: PtisApi
    ): PtisRepository = PtisRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideSocketRepository(
        api: SocketApi
    ): SocketRepository = SocketRepositoryImpl(api)

    /**
     * GpsRepository is the only repository given the route and bus stop DAOs.
     */
    @Provides
    @Singleton
    fun provideGpsRepository(
        api: GpsApi,
        routeDao: RouteDao,
        busStopDao: BusStopDao
    ): GpsRepository = GpsRepositoryImpl(api, routeDao, busStopDao)

    @Provides
    @Singleton
    fun provideFeedbackRepository(
        api: MainApi
    ): FeedbackRepository = FeedbackRepositoryImpl(api)

    @Provides
    @Singleton
    fun provideAstraPayRepository(
        api: MainApi,
        ticketCityDao: TicketCityDao
    ): AstraPayRepository = AstraPayRepositoryImpl(api, ticketCityDao)

    @Provides
    @Singleton
    fun provideAddressPlaceRepository(
        api: MainApi,
        addressPlaceDao: AddressPlaceDao
    ): AddressPlaceRepository = AddressPlaceRepositoryImpl(api, addressPlaceDao)
}
