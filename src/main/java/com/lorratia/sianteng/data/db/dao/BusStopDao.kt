/*
 * Bus stop table: getData streams every row and re-emits when the table changes, insert overwrites
 * rows with matching primary keys, and delete removes all.
 */
package com.lorratia.sianteng.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorratia.sianteng.data.db.entity.BusStopEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BusStopDao {

    @Query("select * from BusStopEntity")
    fun getData(): Flow<List<BusStopEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<BusStopEntity>)

    @Query("delete from BusStopEntity")
    suspend fun delete()

}
