/*
 * Posts a comment on a comms post through the repository and returns the repository's Boolean
 * ApiResponse without change.
 */
package com.ralvinia.home.usecases.commscenter

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.CommsCenterRepository

class CreateCommentForCommsPostUseCase(private val commsCenterRepository: CommsCenterRepository) {

    suspend fun execute(postFkey: String, comment: String): ApiResponse<Boolean> {
        return commsCenterRepository.postComment(postFkey, comment)
    }

}
