/*
 * Casts a list result to PushNotification items for the completion. Any error is reported to
 * Crashlytics, and the completion then receives a null list with that error.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.pushNotification.PushNotification

internal class NotificationsCallback(
    private val completion: (notifications: List<PushNotification>?, error: Error?) -> Unit
) : Function2<Any?, Error?, Unit> {

    override fun invoke(result: Any?, error: Error?) {
        (result as? List<*>)?.let {
            // Elements of other types are dropped; a null error slot marks the success path.
            completion(it.filterIsInstance(PushNotification::class.java), null)
        }

        error?.let {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(PushNotificationApiError(error.message))
            completion(null, error)
        }
    }
}
