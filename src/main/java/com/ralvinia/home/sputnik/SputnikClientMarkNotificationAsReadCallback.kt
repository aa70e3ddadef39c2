/*
 * Signals whether marking succeeded: a PushNotification result completes with true, and an error
 * is logged to Crashlytics and completes with false.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.pushNotification.PushNotification

internal class SputnikClientMarkNotificationAsReadCallback(
    private val completion: (Boolean, Error?) -> Unit
) : (Any?, Error?) -> Unit {

    override fun invoke(result: Any?, error: Error?) {
        (result as? PushNotification)?.let { _ ->
            completion(true, null)
        }
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(PushNotificationApiError(it.message))
            // If both arrive, the completion runs twice, true then false; a result of another type
            // with no error never completes.
            completion(false, it)
        }
    }
}
