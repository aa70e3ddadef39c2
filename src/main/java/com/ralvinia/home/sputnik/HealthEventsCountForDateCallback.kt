/*
 * Wraps a health event count for a date in ApiResponse, recording any error to Crashlytics first,
 * and page info is unused.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HealthApiError
import model.PageInfo

internal class HealthEventsCountForDateCallback(
    private val completion: (ApiResponse<Int>) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(HealthApiError(it.message))
        }

        // A boxed Int result, including 0, is a success. Null or any other type, such as a Long,
        // becomes ApiResponse.Error with the passed error.
        val count = result as? Int
        if (count != null) {
            completion(ApiResponse.Success(count))
        } else {
            completion(ApiResponse.Error(error))
        }
    }
}
