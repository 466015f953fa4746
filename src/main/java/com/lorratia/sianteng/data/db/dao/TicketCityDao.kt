/*
 * Ticket city table: a Flow of all rows, a list insert replacing equal keys, and a full delete.
 */
package com.lorratia.sianteng.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorratia.sianteng.data.db.entity.TicketCityEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TicketCityDao {

    /**
     * Names ticket_city rather than the class, so it must match the table name TicketCityEntity
     * sets.
     */
    @Query("select * from ticket_city")
    fun getData(): Flow<List<TicketCityEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<TicketCityEntity>)

    @Query("delete from ticket_city")
    suspend fun delete()

}
