/*
 * Logs every non-null error in a batch to Crashlytics, then passes the completion one Boolean per
 * result value.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.pushNotification.DeviceToken

internal class SputnikClientLinkDeviceTokenForAllCallback(
    private val completion: (List<Boolean>) -> Unit
) : (Map<String, Any?>, Map<String, Error?>) -> Unit {

    override fun invoke(tokensMap: Map<String, Any?>, errors: Map<String, Error?>) {
        errors.values.filterIsInstance<Error>().forEach {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(PushNotificationApiError(it.message))
        }

        // A value maps to true only if it is a List holding a DeviceToken, so values [[token],
        // null, []] give [true, false, false], in the map's iteration order.
        val result = tokensMap.values.map { list ->
            (list as? List<*>)?.filterIsInstance<DeviceToken>()
        }
            .map {
                it?.isNotEmpty() ?: false
            }
        completion(result)
    }
}
