/*
 * Banner table: getData streams all rows, and delete clears them.
 */
package com.lorratia.sianteng.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorratia.sianteng.data.db.entity.BannerImageEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BannerImageDao {

    @Query("select * from BannerImageEntity")
    fun getData(): Flow<List<BannerImageEntity>>

    /**
     * IGNORE skips only an existing id; rows with id 0 get fresh ids, so a repeated list is stored
     * again.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(data: List<BannerImageEntity>)

    @Query("delete from BannerImageEntity")
    suspend fun delete()

}
