/*
 * Delivers an AdminPost result to the completion. Any error is reported to Crashlytics and then
 * passed on with a null post.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.AdminPostApiError
import model.messages.AdminPost

internal class MessageCallback(
    private val completion: (adminPost: AdminPost?, error: Error?) -> Unit
) : Function2<Any?, Error?, Unit> {

    override fun invoke(result: Any?, error: Error?) {
        (result as? AdminPost)?.let {
            // Unlike the other single-item callbacks, the incoming error is forwarded alongside
            // the post instead of null.
            completion(it, error)
        }

        error?.let {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(AdminPostApiError(error.message))
            completion(null, error)
        }
    }
}
