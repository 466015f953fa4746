/*
 * Serves social media links, banner images and running text from the remote API and from three
 * local tables. The two API methods only fetch, and each table has its own read, insert and delete
 * trio that forwards straight to its DAO. No method here writes API results into a table, so
 * keeping the stored lists current depends on callers fetching, deleting and inserting.
 */
package com.lorratia.sianteng.data.repository

import com.lorratia.sianteng.data.db.dao.BannerImageDao
import com.lorratia.sianteng.data.db.dao.RunningTextDao
import com.lorratia.sianteng.data.db.dao.SocialMediaDao
import com.lorratia.sianteng.data.db.entity.BannerImageEntity
import com.lorratia.sianteng.data.db.entity.RunningTextEntity
import com.lorratia.sianteng.data.db.entity.SocialMediaEntity
import com.lorratia.sianteng.data.remote.api.MainApi
import com.lorratia.sianteng.domain.repository.HomeRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HomeRepositoryImpl @Inject constructor(
    private val api: MainApi,
    private val socialMediaDao: SocialMediaDao,
    private val bannerImageDao: BannerImageDao,
    private val runningTextDao: RunningTextDao
) : HomeRepository {
    override suspend fun guideSocialMedia() = api.guideSocialMedia()

    override suspend fun bannerHome() = api.bannerHome()

    override suspend fun getSocialMedia(): Flow<List<SocialMediaEntity>> =
        socialMediaDao.getData()

    override suspend fun socialMediaInsert(data: List<SocialMediaEntity>) {
        socialMediaDao.insert(data)
    }

    override suspend fun socialMediaDelete() {
        socialMediaDao.delete()
    }

    override suspend fun getBannerImage(): Flow<List<BannerImageEntity>> =
        bannerImageDao.getData()

    override suspend fun bannerImageInsert(data: List<BannerImageEntity>) {
        bannerImageDao.insert(data)
    }

    override suspend fun bannerImageDelete() {
        bannerImageDao.delete()
    }

    /**
     * Running text has no fetch method in this class, unlike social media and banners, so its rows
     * come from whatever callers pass to runningTextInsert.
     */
    override suspend fun getRunningText(): Flow<List<RunningTextEntity>> =
        runningTextDao.getData()

    override suspend fun runningTextInsert(data: List<RunningTextEntity>) {
        runningTextDao.insert(data)
    }

    override suspend fun runningTextDelete() {
        runningTextDao.delete()
    }
}
