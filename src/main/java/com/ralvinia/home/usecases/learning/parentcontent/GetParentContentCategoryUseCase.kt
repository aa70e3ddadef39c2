/*
 * Applies the same "Red Nose" filter as GetLearningContentCategoriesAssetsUseCase, but to
 * categories fetched without an asset count. A null childFkey is passed to the repository
 * unchanged.
 */
package com.ralvinia.home.usecases.learning.parentcontent

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.repositories.LearningContentRepository
import model.learningcontent.LearningContentCategory

class GetParentContentCategoryUseCase(private val learningContentRepository: LearningContentRepository) {
    suspend fun execute(childFkey: String?): ApiResponse<List<LearningContentCategory>> {
        val apiResponse = learningContentRepository.getLearningContentCategories(childFkey)
        
        // Filtering runs only on Success while the flag check returns false. For example, ["Art",
        // "red nose"] becomes ["Art"], and an Error is returned untouched.
        if (apiResponse is ApiResponse.Success && !FeatureAccessController.isRedNoseContentEnabled()) {
            val filteredCategories = apiResponse.value.filter { category ->
                category.name.equals("Red Nose", ignoreCase = true).not()
            }
            return ApiResponse.Success(filteredCategories)
        }
        
        return apiResponse
    }
}
