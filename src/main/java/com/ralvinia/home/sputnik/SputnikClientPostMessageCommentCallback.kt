/*
 * Forwards a posted Comment or an error to the completion, logging the error to Crashlytics as a
 * PushNotificationApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.PushNotificationApiError
import model.Comment

internal class SputnikClientPostMessageCommentCallback(
    private val completion: (Comment?, Error?) -> Unit
) : (Any?, Error?) -> Unit {

    override fun invoke(result: Any?, error: Error?) {
        (result as? Comment)?.let {
            // A Comment with an error completes twice: here with both, then below with null.
            completion(it, error)
        }
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(PushNotificationApiError(it.message))
            completion(null, it)
        }
    }
}
