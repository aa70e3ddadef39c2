/*
 * Wraps the client's calls for learning content categories and single assets as suspend functions
 * that return its ApiResponse unchanged. It also builds the paging data source factory for a
 * chosen category. The suspend methods are independent of each other. Each one suspends the caller
 * until its callback resumes it, and suspendCoroutine does not react to cancellation while it
 * waits.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.datasources.parentcontent.ParentContentDataSourceFactory
import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.learningcontent.LearningContentAsset
import model.learningcontent.LearningContentCategory

class LearningContentRepository {

    suspend fun getLearningContentCategories(childFkey: String?): ApiResponse<List<LearningContentCategory>> {
        return suspendCoroutine { continuation ->
            SputnikClient.getLearningContentCategories(childFkey) { learningCategoriesResponse ->
                continuation.resume(learningCategoriesResponse)
            }
        }
    }

    /**
     * numberOfAssets is passed through to the client unchanged, and this method adds no bounds
     * check of its own.
     */
    suspend fun getLearningContentCategoriesWithAsset(childFkey: String?, numberOfAssets: Int):
            ApiResponse<List<LearningContentCategory>> {
        return suspendCoroutine { continuation ->
            SputnikClient.getLearningContentCategoriesWithAsset(childFkey, numberOfAssets) { learningCategoriesResponse ->
                continuation.resume(learningCategoriesResponse)
            }
        }
    }

    /**
     * This method does not suspend. It constructs a new factory on every call from the category id
     * and child key, and it makes no client call itself.
     */
    fun getParentContentDataSourceFactory(selectedCategoryId: Int,
                                          childFkey: String?): ParentContentDataSourceFactory {
        return ParentContentDataSourceFactory(selectedCategoryId, childFkey)
    }

    suspend fun getLearningContentById(id: Int, numberOfAssets: Int): ApiResponse<LearningContentAsset> {
        return suspendCoroutine { continuation ->
            SputnikClient.getLearningContentAssetById(id, numberOfAssets) { learningAssetResponse ->
                continuation.resume(learningAssetResponse)
            }
        }
    }
}
