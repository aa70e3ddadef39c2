package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.extensions.models.filterDisabledFeatures
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.pushNotification.NotificationSetting

class NotificationSettingsUpdateCallback(private val completion: (List<NotificationSetting>?, Error?) -> Unit) :
    Function2<Any?, Error?, Unit> {

    /**
     * Both branches run independently, so a list together with an error calls completion twice:
     * once with settings, then once with the error.
     */
    override fun invoke(p1: Any?, p2: Error?) {
        (p1 as? List<*>)?.let {
            // Elements that are not NotificationSetting are dropped. A non-list p1 produces no
            // success call.
            val notificationSettings = it.filterIsInstance<NotificationSetting>()
            completion.invoke(notificationSettings.filterDisabledFeatures(), null)
        }

        p2?.let {
            sendAdditionalDataKeys(p2)
            FirebaseCrashlytics.getInstance().recordException(
                PushNotificationApiError(message = p2.message)
            )
            completion.invoke(null, p2)
        }
    }
}
