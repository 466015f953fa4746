/*
 * Wraps address lookups and the saved-address store in Flows of Resource for callers to collect.
 * Each flow first emits Loading, then Success or Error. Any exception thrown inside a flow is
 * turned into an Error by errorMessageUseCase. Remote responses count as successful only when
 * their status equals 1. Deletion is a plain suspend call that prints exceptions instead of
 * reporting them.
 */
package com.lorratia.sianteng.domain.usecase

import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity
import com.lorratia.sianteng.data.remote.dto.toAddressPlace
import com.lorratia.sianteng.data.remote.dto.toArrayList
import com.lorratia.sianteng.domain.repository.AddressPlaceRepository
import com.lorratia.sianteng.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class AddressPlaceUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: AddressPlaceRepository
){

    fun addressByKeyword(keyword: String): Flow<Resource<ArrayList<AddressPlaceEntity>>> = flow {

        //Loading Page
        emit(Resource.Loading())

        // An empty keyword ends the flow with an empty list, without calling the repository.
        if (keyword.length <= 0) {

            emit(Resource.Success(arrayListOf()))
            return@flow
        }

        val response = repository.addressByKeyword(keyword)

        // Any status other than 1 emits the response message as the error.
        if (response.status == 1) {
            emit(Resource.Success(response.data.toArrayList()))

        } else {

            //Error Response
            emit(Resource.Error(response.message))
        }

    }.catch {e->
        emit(Resource.Error(errorMessageUseCase(e)))
       }

    fun addressByLatLng(lat: Double?, lng: Double?): Flow<Resource<AddressPlaceEntity>> = flow {

        //Loading Page
        emit(Resource.Loading())

        // Null coordinates become 0.0 for both the query and the fallback entry. For example, lat
        // null and lng 106.8 are sent as "0.0" and "106.8".
        val latX = lat ?: 0.0
        val lngX = lng ?: 0.0

        val response = repository.addressByLatLng(
            lat = latX.toString(),
            lng = lngX.toString()
        )

        if (response.status == 1) {

            // Fall back to a placeholder entry when no address is returned
            val address = response.data?.toAddressPlace() ?: run {

                AddressPlaceEntity(
                    millis = try { System.currentTimeMillis() } catch (e: NumberFormatException) { e.printStackTrace();"${e.message}"; 0L } catch (e: Exception) { e.printStackTrace();"${e.message}"; 0L },
                    lat = latX,
                    lng = lngX,
                    name = "Address Name Unknown",
                    address = "Lat $latX \u2022 Lng $lngX"
                )
            }
            emit(Resource.Success(address))


        } else {
            //Error Response
            emit(Resource.Error(response.message))
        }

    }.catch { e ->
        emit(Resource.Error(errorMessageUseCase(e)))
       }

    fun getAddressPlace(): Flow<Resource<ArrayList<AddressPlaceEntity>>> = flow {

        //Loading Page
        emit(Resource.Loading())

        // emitAll keeps collecting the repository flow, so each list it emits becomes another
        // Success after the single Loading.
        emitAll(repository.getAddressPlace().map {
            Resource.Success(it as? ArrayList<AddressPlaceEntity> ?: arrayListOf())
        })

    }.catch { e ->
        emit(Resource.Error(errorMessageUseCase(e)))
        }

    fun addressPlaceInsert(data: AddressPlaceEntity): Flow<Resource<Boolean>> = flow{

        emit(Resource.Loading())

        // The timestamp is written onto the caller's own object before it is inserted.
        data.apply {
            millis = System.currentTimeMillis()
        }

        repository.addressPlaceInsert(data)

        // Success is emitted only if the insert returns without throwing.
        emit(Resource.Success(true))

    }.catch { e ->
        emit(Resource.Error(errorMessageUseCase(e)))
    }

    /**
     * Exceptions are printed and swallowed, so callers cannot tell whether the delete succeeded.
     */
    suspend fun addressPlaceDelete(){

        try {

            repository.addressPlaceDelete()

        }catch (illegalArgE: IllegalArgumentException){
            illegalArgE.printStackTrace()
        }catch (illegalStateE: IllegalStateException){
            illegalStateE.printStackTrace()
        }catch (re: RuntimeException){
            re.printStackTrace()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }


}
