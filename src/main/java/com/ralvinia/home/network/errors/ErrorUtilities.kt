/*
 * Maps a network-layer Error to Errors: null gives null, NetworkError gives NO_NETWORK, an
 * ApiError code of 401 or -2001 gives UNAUTHORIZED, and anything else gives UNKNOWN. A missing
 * message becomes empty.
 */
package com.ralvinia.home.network.errors

import io.ktor.http.HttpStatusCode
import model.errors.ApiError
import model.errors.NetworkError

object ErrorUtilities {

    fun getError(error: Error?): Errors? {
        error ?: return null
        val code = (error as? ApiError)?.code
        val type = when {
            error is NetworkError -> ErrorType.NO_NETWORK
            code == HttpStatusCode.Unauthorized.value || code == -2001 -> ErrorType.UNAUTHORIZED
            else -> ErrorType.UNKNOWN
        }
        return Errors(type, error.message ?: "", code)
    }
}
