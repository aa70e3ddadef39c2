/*
 * Turns the result of an export-media email request into a Boolean completion. Any error is first
 * logged to Crashlytics as a learning API error, and the page info is unused.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo

internal class SendExportMediaEmailCallback(
    private val completion: (Boolean) -> Unit
) :
    Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(model: Any?, error: Error?, pageInfo: PageInfo?) {
        if (error != null) {
            error.sendAdditionalDataKeys()
            FirebaseCrashlytics.getInstance()
                .recordException(LearningApiError(error.message))
        }
        // Success needs the model to be a Boolean true. A null or other-typed model yields false.
        completion(model as? Boolean ?: false)
    }
}
