/*
 * Maps a comment creation result to a Boolean success flag, after logging any error as a
 * LearningApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError

internal class CreateCommentCallback(private val completion: (Boolean, Error?) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {

        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(LearningApiError(error.message))
        }

        // Only a Boolean result counts, and null or any other type becomes false. A Boolean true
        // still reports success even when an error is also present.
        val success = result as? Boolean ?: false
        completion(success, error)

    }
}
