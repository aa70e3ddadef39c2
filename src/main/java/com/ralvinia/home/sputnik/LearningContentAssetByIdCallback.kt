/*
 * Maps a single learning content asset lookup onto an ApiResponse. Any error is logged to
 * Crashlytics, then a LearningContentAsset result becomes Success and anything else becomes Error.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningContentApiError
import model.PageInfo
import model.learningcontent.LearningContentAsset

internal class LearningContentAssetByIdCallback(
    private val completion: (apiResponseAsset: ApiResponse<LearningContentAsset>) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    /**
     * Page info is accepted to fit the shared three-argument signature but is not used.
     */
    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // The error is logged before the result is inspected, so it is recorded even when a valid
        // asset follows and Success is sent.
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(LearningContentApiError(it.message))
        }
        (result as? LearningContentAsset)?.let {
            completion(ApiResponse.Success(it))
        } ?: run {
            // Reached for any result that is not an asset. The error may be null here.
            completion(ApiResponse.Error(error))
        }
    }
}
