/*
 * Turns a login request into a cold flow of Resource states: Loading, then Success with the mapped
 * user or an Error. The stored FCM token goes into the request before the repository call. A
 * returned user is saved to UserPrefs and UserStore before Success is emitted.
 */
package com.lorratia.sianteng.domain.usecase

import com.lorratia.sianteng.data.preference.TokenPrefs
import com.lorratia.sianteng.data.preference.UserPrefs
import com.lorratia.sianteng.data.preference.UserStore
import com.lorratia.sianteng.data.remote.dto.toUser
import com.lorratia.sianteng.data.remote.request.UserLoginRequest
import com.lorratia.sianteng.domain.model.User
import com.lorratia.sianteng.domain.repository.LoginRepository
import com.lorratia.sianteng.util.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoginUseCase @Inject constructor(
    private val errorMessageUseCase: ErrorMessageUseCase,
    private val repository: LoginRepository,
    private val userPrefs: UserPrefs,
    private val tokenPrefs: TokenPrefs,
    private val userStore: UserStore
) {

    operator fun invoke(data: UserLoginRequest): Flow<Resource<User>> = flow {
        emit(Resource.Loading())

        // This changes the caller's request object, so the token stays on it if the request is
        // reused.
        data.fcm = tokenPrefs.getFcm()

        val response = repository.userLogin(data)
        // Only status 1 counts as success; any other status emits the server's message.
        if (response.status == 1) {
            if (response.data != null) {
                val user = response.data.toUser()
                userPrefs.setUser(user)
                userStore.setUser(user)
                emit(Resource.Success(user))
            } else {
                emit(Resource.Error("User Not Found"))
            }
        } else {
            emit(Resource.Error(response.message))
        }
    }.catch {
        // Any exception thrown upstream becomes an Error worded by ErrorMessageUseCase.
        emit(Resource.Error(errorMessageUseCase(it)))
    }
}
