/*
 * Holds one access token in a companion-object field, so every instance reads and writes the same
 * value.
 */
package com.ralvinia.educator.utilities.images.glide

class AuthenticatedMediaRequester {

    fun getToken(): String? = accessToken

    fun setToken(token: String) {
        accessToken = token
    }

    companion object {
        // Shared by all instances
        private var accessToken: String? = null
    }
}
