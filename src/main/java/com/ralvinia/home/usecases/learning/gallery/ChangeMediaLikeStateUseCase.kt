/*
 * Passes a like-state change for one media item straight to the gallery repository and returns its
 * LikeMediaResponse, adding no logic of its own.
 */
package com.ralvinia.home.usecases.learning.gallery

import com.ralvinia.home.common.media.LikeMediaResponse
import com.ralvinia.home.repositories.LearningGalleryRepository

class ChangeMediaLikeStateUseCase(
    private val learningGalleryRepository: LearningGalleryRepository
) {

    /**
     * Toggles like state for a specific media item.
     */
    suspend fun execute(
        mediaId: Int, isLiked: Boolean
    ): LikeMediaResponse = learningGalleryRepository.toggleLikeMedia(mediaId, isLiked)


}
