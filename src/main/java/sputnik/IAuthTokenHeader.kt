/*
 * Builds a Bearer Authorization header from the manager's access token; a null manager or token
 * yields an empty map.
 */
package sputnik

import com.velralin.IAuthenticationManager

import io.ktor.http.HttpHeaders

interface IAuthTokenHeader {

    fun authTokenHeaders(authManager: IAuthenticationManager?): Map<String, String> {
        return authManager?.accessToken?.let {
            mapOf(HttpHeaders.Authorization to "Bearer $it")
        } ?: emptyMap()
    }
}
