/*
 * Combines per-key results of unlinking device tokens into one Boolean. Every error is logged to
 * Crashlytics, and keys whose error is a 404 ApiError are removed from the results. Each remaining
 * result must then hold at least one DeviceToken for the answer to be true.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import io.ktor.http.HttpStatusCode
import model.errors.ApiError
import model.pushNotification.DeviceToken

internal class UnlinkDeviceTokenForAllCallback(private val completion: (tokensRemoved: Boolean) -> Unit) :
    Function2<Map<String, Any?>, Map<String, Error?>, Unit> {
    override fun invoke(tokensMap: Map<String, Any?>, errors: Map<String, Error?>) {
        // filterIsInstance skips null error values, so keys mapped to null are not logged.
        errors.values.filterIsInstance<Error>().forEach { error ->
            error.sendAdditionalDataKeys()
            FirebaseCrashlytics.getInstance().recordException(PushNotificationApiError(error.message))
        }
        // Entries that failed with 404 are left out of the result
        val failedEntries = errors.filter {
            (it.value as? ApiError)?.code == HttpStatusCode.NotFound.value
        }
        // Example: tokensMap {a=[token], b=[]} with errors {b=ApiError 404} leaves {a=[token]}, so
        // the result is true. Without the 404 on b, b's empty list makes it false.
        val tokensDidNotExistEntries = try {
            tokensMap.filter {
                !failedEntries.containsKey(it.key)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // With an empty map, none over no values gives true.
            emptyMap()
        }
        val tokensRemoved = (tokensDidNotExistEntries as? Map<String, Any?>)?.values
            ?.map { (it as? List<*>)?.filterIsInstance<DeviceToken>() }
            ?.none { it.isNullOrEmpty() }
            ?: failedEntries.isNotEmpty()
        completion(tokensRemoved)
    }
}
