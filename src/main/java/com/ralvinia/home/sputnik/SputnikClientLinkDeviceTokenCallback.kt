/*
 * Reports as a Boolean whether linking returned any DeviceToken, logging errors to Crashlytics as
 * PushNotificationApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.pushNotification.DeviceToken

internal class SputnikClientLinkDeviceTokenCallback(
    private val completion: (Boolean) -> Unit
) : (Any?, Error?) -> Unit {

    override fun invoke(result: Any?, error: Error?) {
        (result as? List<*>)?.let { list ->
            val tokenDeviceResponse = list.filterIsInstance<DeviceToken>()
            // An empty list, or one with no DeviceToken elements, yields false.
            completion(tokenDeviceResponse.isNotEmpty())
        }
        // A list plus an error means two completion calls; neither means none.
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(PushNotificationApiError(it.message))
            completion(false)
        }
    }
}
