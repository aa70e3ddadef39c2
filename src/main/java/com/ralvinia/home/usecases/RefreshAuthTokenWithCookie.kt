/*
 * Suspends while the user repository refreshes the auth token using a cookie, returning its
 * nullable string.
 */
package com.ralvinia.home.usecases

import com.ralvinia.home.repositories.UserRepository

class RefreshAuthTokenWithCookie(private val userRepository: UserRepository) {
    suspend fun execute(): String? {
        return userRepository.refreshTokenWithCookie()
    }
}
