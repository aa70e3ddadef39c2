/*
 * Wraps a String-to-Int count map in ApiResponse for the completion, reporting any error to
 * Crashlytics first.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AttendanceVerificationApiError
import model.PageInfo

internal class SputnikClientGetPendingAttendanceCountCallback(
    private val completion: (ApiResponse<Map<String, Int>>) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance()
                .recordException(AttendanceVerificationApiError(it.message))
        }
        // Entries without both a String key and an Int value are dropped, so {"a" to 2, "b" to
        // "x"} gives {"a" to 2}; any map result, even an empty one, becomes Success.
        val pendingAttendancesCountResponse: Map<String, Int>? =
            (result as? Map<*, *>)?.mapNotNull { (key, value) ->
                if (key is String && value is Int) key to value else null
            }?.toMap()

        pendingAttendancesCountResponse?.let { counts ->
            completion(ApiResponse.Success(counts))
        } ?: run {
            // Reached only when the result is not a map, and the error passed here may be null.
            completion(ApiResponse.Error(error))
        }
    }
}
