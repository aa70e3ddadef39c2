/*
 * Reports any error to Crashlytics, then passes the result to completion as a learning document.
 * It passes null when the result is null or of another type, and page info is unused.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo
import model.learning.LearningDocument

internal class DocumentByIdCallback(
    private val completion: (LearningDocument?) -> Unit
): Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics
                .getInstance()
                .recordException(LearningApiError(it.message))
        }

        completion(result as? LearningDocument)
    }
}
