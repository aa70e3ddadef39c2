/*
 * Reads the current user from the first half of the repository's user value, or null when no value
 * is set.
 */
package com.ralvinia.home.usecases

import com.velralin.model.User
import com.ralvinia.home.repositories.UserRepository

class GetCurrentUserUseCase(private val userRepository: UserRepository) {

    fun execute(): User? {
        return userRepository.user.value?.first
    }
}
