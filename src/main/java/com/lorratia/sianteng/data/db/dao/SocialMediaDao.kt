/*
 * Social media table: getData emits all rows as a live Flow, insert overwrites any row whose
 * primary key exists, and delete empties the table.
 */
package com.lorratia.sianteng.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorratia.sianteng.data.db.entity.SocialMediaEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SocialMediaDao {

    @Query("select * from SocialMediaEntity")
    fun getData(): Flow<List<SocialMediaEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: List<SocialMediaEntity>)

    @Query("delete from SocialMediaEntity")
    suspend fun delete()

}
