/*
 * Declares home-screen content: social media, banner images and running text each have a cached
 * Flow with a list insert and a clear.
 */
package com.lorratia.sianteng.domain.repository

import com.lorratia.sianteng.data.db.entity.BannerImageEntity
import com.lorratia.sianteng.data.db.entity.RunningTextEntity
import com.lorratia.sianteng.data.db.entity.SocialMediaEntity
import com.lorratia.sianteng.data.remote.dto.BannerHome
import com.lorratia.sianteng.data.remote.response.AnyListResponse
import com.lorratia.sianteng.data.remote.response.DataResponse
import kotlinx.coroutines.flow.Flow

interface HomeRepository {
    /**
     * Yields entity lists that fit socialMediaInsert directly.
     */
    suspend fun guideSocialMedia(): AnyListResponse<SocialMediaEntity>
    suspend fun getSocialMedia(): Flow<List<SocialMediaEntity>>
    suspend fun socialMediaInsert(data: List<SocialMediaEntity>)
    suspend fun socialMediaDelete()
    /**
     * Unlike social media, banners arrive as one BannerHome DTO rather than entity lists, and
     * running text has no fetch method in this interface.
     */
    suspend fun bannerHome(): DataResponse<BannerHome>
    suspend fun getBannerImage(): Flow<List<BannerImageEntity>>
    suspend fun bannerImageInsert(data: List<BannerImageEntity>)
    suspend fun bannerImageDelete()
    suspend fun getRunningText(): Flow<List<RunningTextEntity>>
    suspend fun runningTextInsert(data: List<RunningTextEntity>)
    suspend fun runningTextDelete()
}
