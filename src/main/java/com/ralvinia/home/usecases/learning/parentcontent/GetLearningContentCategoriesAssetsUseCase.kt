/*
 * Fetches learning content categories, with numberOfAssets passed to the repository, then removes
 * any category named "Red Nose" when FeatureAccessController reports that content disabled.
 * Errors, and successes while the content is enabled, come back as received.
 */
package com.ralvinia.home.usecases.learning.parentcontent

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.repositories.LearningContentRepository
import model.learningcontent.LearningContentCategory

class GetLearningContentCategoriesAssetsUseCase(private val learningContentRepository: LearningContentRepository) {
    suspend fun execute(childFkey: String?, numberOfAssets: Int): ApiResponse<List<LearningContentCategory>> {
        val apiResponse = learningContentRepository.getLearningContentCategoriesWithAsset(childFkey, numberOfAssets)
        
        // The name check ignores case, so "red nose" is removed too, but names such as "Red Noses"
        // stay. filter keeps the order of the remaining categories.
        if (apiResponse is ApiResponse.Success && !FeatureAccessController.isRedNoseContentEnabled()) {
            val filteredCategories = apiResponse.value.filter { category ->
                category.name.equals("Red Nose", ignoreCase = true).not()
            }
            return ApiResponse.Success(filteredCategories)
        }
        
        return apiResponse
    }
}
