/*
 * Route table reads as a Flow of all rows, updated on change; insert replaces rows on key conflict
 * and delete clears the table.
 */
package com.lorratia.sianteng.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorratia.sianteng.data.db.entity.RouteEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RouteDao {

    @Query("select * from RouteEntity")
    fun getData(): Flow<List<RouteEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<RouteEntity>)

    @Query("delete from RouteEntity")
    suspend fun delete()

}
