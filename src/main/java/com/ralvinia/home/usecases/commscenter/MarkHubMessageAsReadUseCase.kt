/*
 * Marks one hub message as read by its key, delegating to the repository and returning its Boolean
 * ApiResponse untouched.
 */
package com.ralvinia.home.usecases.commscenter

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.CommsCenterRepository

class MarkHubMessageAsReadUseCase (private val commsCenterRepository: CommsCenterRepository) {

    suspend fun execute(messageFkey: String): ApiResponse<Boolean> {
        return commsCenterRepository.markHubMessageAsRead(messageFkey)
    }

}
