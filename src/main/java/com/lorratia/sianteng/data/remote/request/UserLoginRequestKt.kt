/*
 * Converts a FirebaseUser into a UserLoginRequest.
 */
@file:JvmName("UserLoginRequestKt")

package com.lorratia.sianteng.data.remote.request

import com.google.firebase.auth.FirebaseUser

/**
 * A null or empty email or display name becomes placeholder text; a missing photo URL becomes "".
 */
fun FirebaseUser.toUserLoginRequest()= UserLoginRequest(uid,
        if(email.isNullOrEmpty()) "Email Unknown"
        else email.toString(),
        photoUrl?.toString() ?: "",
        if(displayName.isNullOrEmpty()) "Name Unknown"
        else displayName.toString() )
