/*
 * Address place table: insert replaces a row with an equal id, and delete empties it.
 */
package com.lorratia.sianteng.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AddressPlaceDao {

    /**
     * Emits the three largest-millis rows, newest first: millis 5, 9, 2, 7 give 9, 7, 5; older
     * rows stay stored.
     */
    @Query("select * from AddressPlaceEntity  order by millis desc limit 3")
    fun getData(): Flow<List<AddressPlaceEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: AddressPlaceEntity)

    @Query("delete from AddressPlaceEntity")
    suspend fun delete()

}
