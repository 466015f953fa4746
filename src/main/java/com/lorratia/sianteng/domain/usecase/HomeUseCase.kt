/*
 * Builds home-screen data as Flows of Resource states, backed by a local cache in HomeRepository.
 * guideSocialMedia and bannerImage emit Loading and call the repository. On status 1 they replace
 * the cached rows with the response and stream the cached table as Success; any other status emits
 * Error with the response message. If the flow throws, the catch emits the cached list when it is
 * non-empty, then an Error from errorMessageUseCase. runningText only reads running text that
 * bannerImage caches.
 */
package com.lorratia.sianteng.domain.usecase

import com.lorratia.sianteng.data.db.entity.BannerImageEntity
import com.lorratia.sianteng.data.db.entity.SocialMediaEntity
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.domain.repository.HomeRepository
import com.lorratia.sianteng.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class HomeUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: HomeRepository,
    private val userPrefs: UserPrefs
) {

    fun guideSocialMedia(): Flow<Resource<ArrayList<SocialMediaEntity>>> =
        flow {
            emit(Resource.Loading())

            val response = repository.guideSocialMedia()

            if (response.status == 1) {
                // Deleting before inserting leaves only this response's rows; when data is null
                // the table stays empty.
                repository.socialMediaDelete()
                response.data?.let { repository.socialMediaInsert(it) }

                // The FAQ and offline map URLs from the same response are saved to UserPrefs.
                userPrefs.faqUrl(response.faqUrl)
                userPrefs.offlineMapUrl(response.offlineMapUrl)

                // Each emission of the repository's social media flow becomes a Success.
                emitAll(
                    repository.getSocialMedia().map {
                        // A result that is not an ArrayList becomes an empty list rather than
                        // being converted.
                        Resource.Success((it as? ArrayList<SocialMediaEntity>) ?: arrayListOf())
                    }
                )
            } else {
                emit(Resource.Error(response.message))
            }
        }.catch { cause ->
            try {
                // Takes one snapshot of the cache; when it is empty nothing is emitted here.
                val listSocial = repository.getSocialMedia().first()
                if (listSocial.isNotEmpty()) emit(Resource.Success((listSocial as? ArrayList<SocialMediaEntity>) ?: arrayListOf()))
            }catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }catch (e: IllegalStateException) {
                e.printStackTrace()
            }catch (e: RuntimeException) {
                e.printStackTrace()
            }catch (e: Exception) {
                e.printStackTrace()
            }
            // Emitted even after cached data, so collectors can receive Success followed by Error.
            emit(Resource.Error(errorMessageUseCase(cause)))
        }

    fun bannerImage(): Flow<Resource<List<BannerImageEntity>>> =
        flow {
            emit(Resource.Loading())

            val response = repository.bannerHome()

            if (response.status == 1) {
                repository.bannerImageDelete()
                response.data?.bannerImage?.let { repository.bannerImageInsert(it) }

                // The running text cached here is what runningText() later reads.
                repository.runningTextDelete()
                response.data?.runningText?.let { repository.runningTextInsert(it) }

                emitAll(
                    repository.getBannerImage().map {
                        Resource.Success(it)
                    }
                )
            } else {
                emit(Resource.Error(response.message))
            }
        }.catch { cause ->
            try {
                val listBanner = repository.getBannerImage().first()
                if (listBanner.isNotEmpty()) emit(Resource.Success(listBanner))
            }catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }catch (e: IllegalStateException) {
                e.printStackTrace()
            }catch (e: RuntimeException) {
                e.printStackTrace()
            }catch (e: Exception) {
                e.printStackTrace()
            }
            emit(Resource.Error(errorMessageUseCase(cause)))
        }

    fun runningText(): Flow<Resource<ArrayList<String?>>> =
        flow {
            emit(Resource.Loading())
            emitAll(
                repository.getRunningText().map {
                    val listString = arrayListOf<String?>()
                    for (data in it) {
                        listString.add(data.text)
                    }
                    // A non-empty table gets a trailing null, so rows "A" and "B" give ["A", "B",
                    // null]; an empty table gives an empty list.
                    if (it.isNotEmpty()) {
                        listString.add(null)
                    }
                    Resource.Success(listString)
                }
            )
        }.catch { cause ->
            emit(Resource.Error(errorMessageUseCase(cause)))
        }
}
