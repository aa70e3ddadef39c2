/*
 * Converts a toileting event result into a Boolean for the completion, logging any error as a
 * ToiletEventApiError beforehand.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.ToiletEventApiError

internal class CreateToiletingEventCallback(private val completion: (Boolean) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        // False for a null, false or non-Boolean result, and for any result that comes with an
        // error.
        val success = result as? Boolean == true && error == null
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(ToiletEventApiError(error.message))
        }
        completion(success)
    }
}
