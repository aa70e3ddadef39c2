/*
 * Wraps a URL string result in an ApiResponse for the completion. The response is Success when the
 * result is a String, and otherwise Error carrying the supplied error.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AttendanceVerificationApiError
import model.PageInfo

internal class BulkAttendanceVerificationUrlCallback(
    private val completion: (urlResponse: ApiResponse<String>) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // Reporting happens before the result is checked, so an error is logged even when a URL
        // was also returned.
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(
                AttendanceVerificationApiError(error.message)
            )
        }

        val url = result as? String
        if (url != null) {
            completion(ApiResponse.Success(url))
        } else {
            // The wrapped error can be null here when the result was not a string and no error was
            // supplied.
            completion(ApiResponse.Error(error))
        }
    }

}
