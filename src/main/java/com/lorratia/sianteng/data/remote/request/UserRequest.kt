/*
 * Minimal request body holding a user id and an email.
 */
package com.lorratia.sianteng.data.remote.request

data class UserRequest(val id: String, val email: String)
