/*
 * Builds a paged data source factory for one content category through the repository. childFkey
 * defaults to null, so callers can leave out the child and the repository then receives null.
 */
package com.ralvinia.home.usecases.learning.parentcontent

import com.ralvinia.home.datasources.parentcontent.ParentContentDataSourceFactory
import com.ralvinia.home.repositories.LearningContentRepository

class GetParentContentDataSourceFactoryUseCase(private val learningContentRepository: LearningContentRepository) {
    fun execute(selectedCategoryId: Int, childFkey: String? = null): ParentContentDataSourceFactory =
        learningContentRepository.getParentContentDataSourceFactory(selectedCategoryId,childFkey)
}
