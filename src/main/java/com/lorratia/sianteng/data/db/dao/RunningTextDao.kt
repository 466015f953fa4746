/*
 * Running text table: a Flow of every row that emits again after writes, a list insert that
 * replaces conflicting keys, and a full delete.
 */
package com.lorratia.sianteng.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorratia.sianteng.data.db.entity.RunningTextEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RunningTextDao {

    @Query("select * from RunningTextEntity")
    fun getData(): Flow<List<RunningTextEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<RunningTextEntity>)

    @Query("delete from RunningTextEntity")
    suspend fun delete()

}
