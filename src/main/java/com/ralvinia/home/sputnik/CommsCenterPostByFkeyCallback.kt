/*
 * Turns a three-argument result callback into an ApiResponse for one comms center post, and page
 * info is ignored. Any error goes to sendAdditionalDataKeys and is recorded to Crashlytics before
 * the result is checked.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.CommCenterApiError
import model.PageInfo
import model.commscenter.CommsCenterPost

internal class CommsCenterPostByFkeyCallback(
    private val completion: (ApiResponse<CommsCenterPost>) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(CommCenterApiError(it.message))
        }

        // A null or wrongly typed result yields ApiResponse.Error, which gets a null error when
        // none was passed, even though nothing was recorded.
        val post = result as? CommsCenterPost
        if (post != null) {
            completion(ApiResponse.Success(post))
        } else {
            completion(ApiResponse.Error(error))
        }
    }
}
