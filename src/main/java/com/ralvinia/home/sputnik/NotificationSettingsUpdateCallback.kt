/*
 * Turns an untyped result-and-error callback into a typed completion that gets filtered
 * notification settings or the error. The two branches are independent, so a list result that
 * comes with an error calls completion twice, with the settings first.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.extensions.models.filterDisabledFeatures
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.pushNotification.NotificationSetting

class NotificationSettingsUpdateCallback(private val completion: (List<NotificationSetting>?, Error?) -> Unit) :
    Function2<Any?, Error?, Unit> {

    override fun invoke(result: Any?, error: Error?) {
        (result as? List<*>)?.let {
            // Elements that are not NotificationSetting are dropped. A non-list result produces no
            // success call.
            val notificationSettings = it.filterIsInstance<NotificationSetting>()
            completion.invoke(notificationSettings.filterDisabledFeatures(), null)
        }

        error?.let {
            sendAdditionalDataKeys(error)
            // The additional data keys are sent before a wrapped error is logged to Crashlytics.
            // Completion then gets null settings and the original error.
            FirebaseCrashlytics.getInstance().recordException(
                PushNotificationApiError(message = error.message)
            )
            completion.invoke(null, error)
        }
    }
}
