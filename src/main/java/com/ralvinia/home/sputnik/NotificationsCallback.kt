package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.pushNotification.PushNotification

/**
 * Unpaged: only a result and an error arrive. A non-list result without an error never calls the
 * completion.
 */
internal class NotificationsCallback(
    private val completion: (notifications: List<PushNotification>?, error: Error?) -> Unit
) : Function2<Any?, Error?, Unit> {

    override fun invoke(p1: Any?, p2: Error?) {
        (p1 as? List<*>)?.let {
            // Elements that are not PushNotification are dropped. The error slot is null here.
            completion(it.filterIsInstance(PushNotification::class.java), null)
        }

        p2?.let {
            sendAdditionalDataKeys(p2)
            FirebaseCrashlytics.getInstance().recordException(PushNotificationApiError(p2.message))
            completion(null, p2)
        }
    }
}
