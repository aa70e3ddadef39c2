/*
 * Asks the user repository to reset the password for an email and returns its success flag.
 */
package com.ralvinia.home.usecases

import com.ralvinia.home.repositories.UserRepository

class ResetPasswordUseCase(private val userRepository: UserRepository) {
    suspend fun execute(email: String): Boolean {
        return userRepository.resetUserPassword(email)
    }
}
