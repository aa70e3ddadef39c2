/*
 * Resolves a single health event with early returns, so completion runs exactly once for each
 * invoke.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HealthApiError
import model.Event
import model.PageInfo

internal class EventByIdCallback(
    private val completion: (Event?, Error?) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // A typed event wins over any error. When both are present the callback gives (event,
        // null) and the error is not recorded, and when neither is present it gives (null, null).
        val event = result as? Event
        event?.let {
            completion(it, null)
            return
        }
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(HealthApiError(it.message))
            completion(null, it)
            return
        }
        completion(null, null)
    }
}
