/*
 * Builds the single Room database for the app process and hands out each of its DAOs as a
 * singleton. Every DAO provider depends on provideDatabase, so all DAOs come from the same RoomDB
 * instance.
 */
package com.lorratia.sianteng.di

import android.app.Application
import androidx.room.Room
import com.lorratia.sianteng.data.db.RoomDB
import com.lorratia.sianteng.data.db.dao.AddressPlaceDao
import com.lorratia.sianteng.data.db.dao.BannerImageDao
import com.lorratia.sianteng.data.db.dao.BusStopDao
import com.lorratia.sianteng.data.db.dao.RouteDao
import com.lorratia.sianteng.data.db.dao.RunningTextDao
import com.lorratia.sianteng.data.db.dao.SocialMediaDao
import com.lorratia.sianteng.data.db.dao.TicketCityDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(application: Application): RoomDB {
        // With fallbackToDestructiveMigration, a schema version change that has no matching
        // migration drops and recreates the tables, losing stored rows, instead of throwing. The
        // file name db_sianteng must stay fixed, or existing data is left behind in the old file.
        return Room.databaseBuilder(application, RoomDB::class.java, "db_sianteng")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideRouteDao(db: RoomDB): RouteDao = db.routeDao()

    @Provides
    @Singleton
    fun provideBusStopDao(db: RoomDB): BusStopDao = db.busStopDao()

    @Provides
    @Singleton
    fun provideBannerImageDao(db: RoomDB): BannerImageDao = db.bannerImageDao()

    @Provides
    @Singleton
    fun provideRunningTextDao(db: RoomDB): RunningTextDao = db.runningTextDao()

    @Provides
    @Singleton
    fun provideSocialMediaDao(db: RoomDB): SocialMediaDao = db.socialMediaDao()

    @Provides
    @Singleton
    fun provideTicketCityDao(db: RoomDB): TicketCityDao = db.ticketCityDao()

    @Provides
    @Singleton
    fun provideAddressPlaceDao(db: RoomDB): AddressPlaceDao = db.addressPlaceDao()
}
