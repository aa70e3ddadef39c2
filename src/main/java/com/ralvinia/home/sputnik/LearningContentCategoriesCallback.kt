/*
 * Turns a category list result into an ApiResponse for the completion, logging any error to
 * Crashlytics first. A list gives Success, anything else gives Error carrying the possibly null
 * error, and page info is ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningContentApiError
import model.PageInfo
import model.learningcontent.LearningContentCategory

internal class LearningContentCategoriesCallback(
    private val completion: (ApiResponse<List<LearningContentCategory>>) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(LearningContentApiError(error.message))
        }
        (result as? List<*>)?.let {
            // filterIsInstance drops any element that is not a LearningContentCategory.
            completion(ApiResponse.Success(it.filterIsInstance(LearningContentCategory::class.java)))
        } ?: run {
            completion(ApiResponse.Error(error))
        }
    }
}
