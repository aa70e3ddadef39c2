/*
 * Narrows the generic result to a list of CommsCenterHubMessage wrapped in an ApiResponse. Any
 * error is reported to Crashlytics as a CommCenterApiError before the result is examined, and page
 * info is dropped.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.CommCenterApiError
import model.PageInfo
import model.commscenter.CommsCenterHubMessage

internal class CommsCenterHubMessagesCallback(
    private val completion: (ApiResponse<out List<CommsCenterHubMessage>>) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(CommCenterApiError(it.message))
        }

        // A mixed list keeps only hub messages, so [m1, "x"] becomes Success([m1]). An empty list
        // is still Success.
        val messages = (result as? List<*>)?.filterIsInstance<CommsCenterHubMessage>()
        if (messages != null) {
            completion(ApiResponse.Success(messages))
        } else {
            // Error is sent only when the result is not a list, and it carries the supplied error
            // or null.
            completion(ApiResponse.Error(error))
        }
    }
}
