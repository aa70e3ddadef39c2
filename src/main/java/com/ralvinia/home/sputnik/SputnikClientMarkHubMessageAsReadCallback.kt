/*
 * Wraps a Boolean result in ApiResponse.Success, or reports ApiResponse.Error, after logging any
 * error to Crashlytics as a CommCenterApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.CommCenterApiError
import model.PageInfo

internal class SputnikClientMarkHubMessageAsReadCallback(
    private val completion: (ApiResponse<Boolean>) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(CommCenterApiError(it.message))
        }
        (result as? Boolean)?.let { succeeded ->
            completion(ApiResponse.Success(succeeded))
        } ?: run {
            // A Boolean false still gives Success(false); only a non-Boolean or null result
            // reaches here, and the error may then be null.
            completion(ApiResponse.Error(error))
        }
    }
}
