/*
 * Declares address-place access: cached entities as a Flow with single-entity insert and clear,
 * plus remote lookups by keyword or coordinates returning DTOs.
 */
package com.lorratia.sianteng.domain.repository

import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.data.remote.dto.AddressPlaceDto
import com.lorratia.sianteng.data.remote.response.DataResponse
import com.lorratia.sianteng.data.remote.response.ListResponse
import kotlinx.coroutines.flow.Flow

interface AddressPlaceRepository {
    suspend fun getAddressPlace(): Flow<List<AddressPlaceEntity>>
    suspend fun addressPlaceInsert(data: AddressPlaceEntity)
    suspend fun addressPlaceDelete()
    suspend fun addressByKeyword(keyword: String): ListResponse<AddressPlaceDto>
    /**
     * Coordinates arrive as strings and yield one result, whereas the keyword search returns a
     * list.
     */
    suspend fun addressByLatLng(lat: String, lng: String): DataResponse<AddressPlaceDto>
}
