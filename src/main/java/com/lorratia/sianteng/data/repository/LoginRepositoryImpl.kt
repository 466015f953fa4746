/*
 * Sends a user login request to the remote API and returns its response unchanged, adding no
 * checks, storage or error handling.
 */
package com.lorratia.sianteng.data.repository

import com.lorratia.sianteng.data.remote.api.MainApi
import com.lorratia.sianteng.data.remote.request.UserLoginRequest
import com.lorratia.sianteng.domain.repository.LoginRepository
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(private val api: MainApi) : LoginRepository {
    override suspend fun userLogin(data: UserLoginRequest) = api.userLogin(data)
}
