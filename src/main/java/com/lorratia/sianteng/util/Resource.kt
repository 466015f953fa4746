/*
 * Sealed wrapper for a loaded value, an error message, or a loading state.
 */
package com.lorratia.sianteng.util

sealed class Resource<T>{
  data class Success<T>(val data: T, val message : String? = null): Resource<T>()
  data class Error<T>(val message: String): Resource<T>()
  class Loading<T>: Resource<T>()
}
