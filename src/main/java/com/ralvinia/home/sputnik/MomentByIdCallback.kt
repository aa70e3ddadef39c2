/*
 * Resolves a Moment lookup into a single nullable Moment for the completion. Errors are reported
 * to Crashlytics and reach the caller only as a null Moment; page info is ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo
import model.learning.Moment

internal class MomentByIdCallback(
    private val completion: (Moment?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        (result as? Moment)?.let {
            completion(it)
        } ?: run {
            // Guarded so that a non-Moment result with an error completes through the error block
            // instead.
            if (error == null) completion(null)
        }

        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(LearningApiError(it.message))
            completion(null)
        }
    }
}
