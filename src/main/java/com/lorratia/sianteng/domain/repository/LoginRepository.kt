/*
 * Declares user login as one suspend call: a UserLoginRequest goes in and a DataResponse wrapping
 * a UserDto comes out.
 */
package com.lorratia.sianteng.domain.repository

import com.lorratia.sianteng.data.remote.dto.UserDto
import com.lorratia.sianteng.data.remote.request.UserLoginRequest
import com.lorratia.sianteng.data.remote.response.DataResponse

interface LoginRepository {
    suspend fun userLogin(data: UserLoginRequest): DataResponse<UserDto>
}
