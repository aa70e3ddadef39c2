package com.ralvinia.home.usecases.learning.gallery

import com.ralvinia.home.repositories.LearningGalleryRepository

/**
 * Only a Boolean comes back, so callers learn success or failure without detail.
 */
class SendExportMediaEmailUseCase(
    private val learningGalleryRepository: LearningGalleryRepository
) {

    /**
     * Sends the media export email for a child
     */
    suspend fun execute(
        childFkey: String
    ): Boolean = learningGalleryRepository.sendExportMediaEmail(childFkey)

}
