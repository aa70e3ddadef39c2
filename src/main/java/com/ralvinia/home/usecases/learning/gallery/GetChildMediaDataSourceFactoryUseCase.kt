/*
 * Passes the child key and the selected gallery filter to the repository and returns the data
 * source factory it builds. This execute is not a suspend function, so it can be called outside a
 * coroutine.
 */
package com.ralvinia.home.usecases.learning.gallery

import com.ralvinia.home.datasources.learninggallery.LearningGalleryDataSourceFactory
import com.ralvinia.home.model.classes.LearningGalleryFilter
import com.ralvinia.home.repositories.LearningGalleryRepository

class GetChildMediaDataSourceFactoryUseCase(
    private val learningGalleryRepository: LearningGalleryRepository
) {

    /**
     * Get All media for a child
     */
    fun execute(
        childFKey: String,
        selectedFilter: LearningGalleryFilter
    ): LearningGalleryDataSourceFactory =
        learningGalleryRepository.getChildMediaDataSourceFactory(childFKey, selectedFilter)

}
