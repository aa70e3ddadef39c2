/*
 * Logs any error from commenting on a moment as a LearningApiError, then passes a Boolean success
 * flag and the error to the completion.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError

internal class CreateCommentForMomentCallback(private val completion: (Boolean, Error?) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(LearningApiError(error.message))
        }
        // A null or non-Boolean result gives false, and a present error does not clear a true
        // result.
        val success = result as? Boolean ?: false
        completion(success, error)
    }
}
