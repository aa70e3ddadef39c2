/*
 * Delivers dates with health events as strings plus page info, and falls back to null for both
 * when the result is not a list.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HealthApiError
import model.PageInfo

internal class DatesWithHealthEventsCallback(
    private val completion: (List<String>?, PageInfo?) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // Elements that are not strings are dropped, so a list of other types gives an empty list
        // rather than null.
        val data = (result as? List<*>)?.filterIsInstance<String>()
        if (data != null) {
            completion(data, pageInfo)
        } else {
            // An error is recorded only on this path, so one that arrives with a list result is
            // neither reported nor passed on.
            error?.let {
                sendAdditionalDataKeys(it)
                FirebaseCrashlytics
                    .getInstance()
                    .recordException(HealthApiError(it.message))
            }
            completion(null, null)
        }
    }
}
