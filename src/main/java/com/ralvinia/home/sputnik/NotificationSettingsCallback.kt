/*
 * Filters a list result down to NotificationSetting items and applies filterDisabledFeatures
 * before passing them to the completion. Any error is reported to Crashlytics and passed on with a
 * null list.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.extensions.models.filterDisabledFeatures
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.pushNotification.NotificationSetting

internal class NotificationSettingsCallback(
    private val completion: (notifications: List<NotificationSetting>?, error: Error?) -> Unit
) : Function2<Any?, Error?, Unit> {

    override fun invoke(result: Any?, error: Error?) {
        (result as? List<*>)?.let {
            // Type filtering runs first, so filterDisabledFeatures only sees NotificationSetting
            // items.
            completion(it.filterIsInstance(NotificationSetting::class.java).filterDisabledFeatures(), null)
        }

        error?.let {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(PushNotificationApiError(error.message))
            completion(null, error)
        }
    }
}
