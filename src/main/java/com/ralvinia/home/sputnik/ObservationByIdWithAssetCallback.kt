/*
 * Reports any error to Crashlytics, then always completes once with the result cast to
 * Observation, or with null if the result is missing or of another type.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo
import model.learning.Observation

internal class ObservationByIdWithAssetCallback(
    private val completion: (Observation?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // Logging comes first and does not stop the completion; page info is unused.
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(LearningApiError(it.message))
        }
        completion((result as? Observation))
    }
}
