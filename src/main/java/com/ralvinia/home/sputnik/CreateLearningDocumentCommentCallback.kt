/*
 * Reduces a learning document comment result to a single Boolean, logging any error to Crashlytics
 * first. The error itself is not passed to the completion.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError

internal class CreateLearningDocumentCommentCallback(private val completion: (Boolean) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(LearningApiError(error.message))
        }

        // Only a Boolean result is used: true gives true, while null or a String gives false.
        val success = result as? Boolean ?: false
        completion(success)
    }
}
