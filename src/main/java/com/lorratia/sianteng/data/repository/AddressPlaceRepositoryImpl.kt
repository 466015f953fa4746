/*
 * Routes address lookups to the remote API and stored address places to the DAO, forwarding each
 * call unchanged with no mapping, caching or error handling.
 */
package com.lorratia.sianteng.data.repository

import com.lorratia.sianteng.data.db.dao.AddressPlaceDao
import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.data.remote.api.MainApi
import com.lorratia.sianteng.domain.repository.AddressPlaceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AddressPlaceRepositoryImpl @Inject constructor(
    private val api: MainApi,
    private val addressPlaceDao: AddressPlaceDao
) : AddressPlaceRepository {
    override suspend fun addressByKeyword(keyword: String) = api.addressByKeyword(keyword)

    override suspend fun addressByLatLng(lat: String, lng: String) =
        api.addressByLatLng(lat, lng)

    /**
     * Lookups never write to the DAO, so a caller that wants a lookup result kept must pass it to
     * addressPlaceInsert itself.
     */
    override suspend fun getAddressPlace(): Flow<List<AddressPlaceEntity>> =
        addressPlaceDao.getData()

    override suspend fun addressPlaceInsert(data: AddressPlaceEntity) {
        addressPlaceDao.insert(data)
    }

    override suspend fun addressPlaceDelete() {
        addressPlaceDao.delete()
    }
}
