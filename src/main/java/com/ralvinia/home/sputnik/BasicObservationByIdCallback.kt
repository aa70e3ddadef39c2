/*
 * Gives the completion the result cast to Observation, or null when it is anything else. Any
 * supplied error is first reported to Crashlytics as a LearningApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo
import model.learning.Observation

internal class BasicObservationByIdCallback(
    private val completion: (Observation?) -> Unit
) : (Any?, Error?, PageInfo?) -> Unit {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(
                LearningApiError(it.message)
            )
        }

        // The error itself is not passed on, so the callee sees a failure only as a null
        // observation.
        completion(result as? Observation)
    }
}
