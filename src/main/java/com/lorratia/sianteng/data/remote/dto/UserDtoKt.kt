/*
 * Maps a UserDto to a User, replacing null or empty fields with fallbacks: id "0", placeholder
 * texts, empty image.
 */
@file:JvmName("UserDtoKt")

package com.lorratia.sianteng.data.remote.dto

import com.lorratia.sianteng.domain.model.User

fun UserDto.toUser(): User{
    return User(
        id=id?:"0",
        email=if(!email.isNullOrEmpty())email else "Email Unknown",
        name=if(!name.isNullOrEmpty())name else "Name Unknown",
        imageUri=photo ?: ""
    )
}
