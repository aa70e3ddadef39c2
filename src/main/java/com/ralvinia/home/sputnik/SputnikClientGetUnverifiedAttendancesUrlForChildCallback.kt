/*
 * Delivers a String result to the completion as ApiResponse.Success, or ApiResponse.Error
 * otherwise, after reporting any error to Crashlytics as an AttendanceVerificationApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AttendanceVerificationApiError
import model.PageInfo

internal class SputnikClientGetUnverifiedAttendancesUrlForChildCallback(
    private val completion: (ApiResponse<String>) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(
        result: Any?,
        error: Error?,
        pageInfo: PageInfo?
    ) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(AttendanceVerificationApiError(it.message))
        }
        (result as? String)?.let { urlResponse ->
            completion(ApiResponse.Success(urlResponse))
        } ?: run {
            // Reached when the result is not a String, even without an error, so Error may carry
            // null; the completion runs exactly once.
            completion(ApiResponse.Error(error))
        }
    }
}
