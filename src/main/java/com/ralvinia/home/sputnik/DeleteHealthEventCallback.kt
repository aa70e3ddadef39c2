/*
 * Reports whether a health event deletion succeeded as a single Boolean, logging any error to
 * Crashlytics as a DeleteEventApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.DeleteEventApiError

internal class DeleteHealthEventCallback(private val completion: (Boolean) -> Unit) : (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        // The error is checked here as well as the result, so a Boolean true with an error still
        // gives false.
        val success = result as? Boolean == true && error == null
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(DeleteEventApiError(error.message))
        }
        completion(success)
    }
}
