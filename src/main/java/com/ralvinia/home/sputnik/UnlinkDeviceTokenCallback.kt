/*
 * Reports whether unlinking a device token succeeded, judged by whether the API returned a list
 * holding at least one DeviceToken. An error is recorded in Crashlytics and also reported as
 * false.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.pushNotification.DeviceToken

internal class UnlinkDeviceTokenCallback(private val completion: (Boolean) -> Unit) :
    Function2<Any?, Error?, Unit> {
    override fun invoke(model: Any?, error: Error?) {
        (model as? List<*>)?.let { list ->
            val finalList = list.filterIsInstance<DeviceToken>()
            // A list with no DeviceToken elements, such as an empty list, counts as failure. A
            // model that is not a list skips this call.
            completion(finalList.isNotEmpty())
        }
        if (error != null) {
            error.sendAdditionalDataKeys()
            FirebaseCrashlytics.getInstance().recordException(PushNotificationApiError(error.message))
            completion(false)
        }
    }
}
