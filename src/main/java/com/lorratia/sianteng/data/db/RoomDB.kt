/*
 * Room database holding seven tables, one per listed entity, with an accessor for each table's
 * DAO; every DAO streams its whole table as a Flow, inserts rows and deletes all rows at once.
 */
package com.lorratia.sianteng.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.lorratia.sianteng.data.db.dao.AddressPlaceDao
import com.lorratia.sianteng.data.db.dao.BannerImageDao
import com.lorratia.sianteng.data.db.dao.BusStopDao
import com.lorratia.sianteng.data.db.dao.RouteDao
import com.lorratia.sianteng.data.db.dao.RunningTextDao
import com.lorratia.sianteng.data.db.dao.SocialMediaDao
import com.lorratia.sianteng.data.db.dao.TicketCityDao
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.data.db.entity.BannerImageEntity
import com.lorratia.sianteng.data.db.entity.BusStopEntity
import com.lorratia.sianteng.data.db.entity.RouteEntity
import com.lorratia.sianteng.data.db.entity.RunningTextEntity
import com.lorratia.sianteng.data.db.entity.SocialMediaEntity
import com.lorratia.sianteng.data.db.entity.TicketCityEntity

/**
 * Changing any entity's columns, or this list, needs a higher version and a migration, or opening
 * an older installed database fails.
 */
@Database(
    entities = [RunningTextEntity::class, BannerImageEntity::class,
        TicketCityEntity::class, BusStopEntity::class,
        RouteEntity::class, AddressPlaceEntity::class, SocialMediaEntity::class],
    version = 1, exportSchema = true
)
/**
 * Tables take their entity class names (TicketCityEntity's is ticket_city), which the DAO queries
 * spell out, so renaming a class breaks them.
 */
abstract class RoomDB : RoomDatabase() {

    /**
     * Room supplies these implementations; a DAO whose queries name a table not listed in entities
     * is rejected when the project builds.
     */
    abstract fun runningTextDao(): RunningTextDao
    abstract fun bannerImageDao(): BannerImageDao
    abstract fun ticketCityDao(): TicketCityDao
    abstract fun busStopDao(): BusStopDao
    abstract fun routeDao(): RouteDao
    abstract fun addressPlaceDao(): AddressPlaceDao
    abstract fun socialMediaDao(): SocialMediaDao

}
