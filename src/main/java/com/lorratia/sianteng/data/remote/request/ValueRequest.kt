/*
 * Carries a single string under the property name value, sent as a remote request body.
 */
package com.lorratia.sianteng.data.remote.request

data class ValueRequest(
    val value: String,
)
