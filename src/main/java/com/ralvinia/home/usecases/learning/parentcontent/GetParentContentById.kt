/*
 * Fetches one learning content asset by id, passes the asset count to the repository and returns
 * its ApiResponse as is. Unlike the category use cases, this one filters nothing.
 */
package com.ralvinia.home.usecases.learning.parentcontent

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.LearningContentRepository
import model.learningcontent.LearningContentAsset

class GetParentContentById(private val learningContentRepository: LearningContentRepository) {
    suspend fun execute(parentContentId: Int, numberOfAssets: Int): ApiResponse<LearningContentAsset> {
        return learningContentRepository.getLearningContentById(parentContentId, numberOfAssets)
    }
}
