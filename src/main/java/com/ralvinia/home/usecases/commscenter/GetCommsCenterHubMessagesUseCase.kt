/*
 * Loads the comms hub messages for one service: the repository does the fetch, and its ApiResponse
 * wrapping a list comes back as it is.
 */
package com.ralvinia.home.usecases.commscenter

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.CommsCenterRepository
import model.commscenter.CommsCenterHubMessage

class GetCommsCenterHubMessagesUseCase (private val commsCenterRepository: CommsCenterRepository) {

    suspend fun execute(serviceFkey: String): ApiResponse<List<CommsCenterHubMessage>> {
        return commsCenterRepository.getCommsHubMessages(serviceFkey)
    }

}
