/*
 * Wraps a paged learning content asset lookup into an ApiResponse for the completion. Any error is
 * logged to Crashlytics first, and then Success or Error is chosen by whether the result is a
 * list.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningContentApiError
import model.PageInfo
import model.learningcontent.LearningContentAsset

internal class LearningContentAssetByCategoryIdCallback(
    private val completion: (learningContentAssets: ApiResponse<List<LearningContentAsset>>, pageInfo: PageInfo?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // Logging happens whatever the result is, so an error that arrives with a list is recorded
        // while the completion still receives Success.
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(LearningContentApiError(it.message))
        }

        (result as? List<*>)?.let {
            // Non-asset elements are filtered out; an empty list yields Success with an empty
            // list.
            completion(
                ApiResponse.Success(it.filterIsInstance(LearningContentAsset::class.java)),
                pageInfo
            )
        } ?: run {
            // Page info is passed on failure too. The error may be null here.
            completion(ApiResponse.Error(error), pageInfo)
        }
    }
}
