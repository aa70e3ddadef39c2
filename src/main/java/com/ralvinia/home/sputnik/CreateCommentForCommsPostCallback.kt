/*
 * Wraps a comment-on-post result in an ApiResponse. Any error is logged to Crashlytics as a
 * CommCenterApiError before the completion is called.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.CommCenterApiError

internal class CreateCommentForCommsPostCallback(private val completion: (ApiResponse<Boolean>) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(CommCenterApiError(error.message))
        }

        // A Boolean result, true or false, becomes Success even when an error is set. A null or
        // non-Boolean result becomes Error, carrying the error, which may be null.
        val res = result as? Boolean

        if (res != null) {
            completion(ApiResponse.Success(res))
        }
        else {
            completion(ApiResponse.Error(error))
        }
    }
}
