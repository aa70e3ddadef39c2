/*
 * Looks up a single comms post by its key and returns the repository's ApiResponse as is, with no
 * mapping or checks here.
 */
package com.ralvinia.home.usecases.commscenter

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.CommsCenterRepository
import model.commscenter.CommsCenterPost

class GetCommsCenterPostByIdUseCase (private val commsCenterRepository: CommsCenterRepository) {

    suspend fun execute(postFkey: String): ApiResponse<CommsCenterPost> {
        return commsCenterRepository.getCommsCenterPostByFkey(postFkey)
    }

}
