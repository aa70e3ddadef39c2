/*
 * Models a request's result as exactly one of success with a value, loading, or error.
 */
package com.ralvinia.home.common

sealed class ApiResponse<out T : Any>{
    data class Success<out T : Any>(val value: T) : ApiResponse<T>()
    object Loading : ApiResponse<Nothing>()
    data class Error(val error: java.lang.Error? = null) : ApiResponse<Nothing>()
}
