package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError
import model.PageInfo
import model.learning.Moment

internal class MomentByIdCallback(
    private val completion: (Moment?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(p1: Any?, p2: Error?, p3: PageInfo?) {
        (p1 as? Moment)?.let {
            completion(it)
        } ?: run {
            // Any result that is not a Moment, including null, completes with null even when no
            // error occurred.
            if (p2 == null) completion(null)
        }

        p2?.let {
            sendAdditionalDataKeys(it)
            // Errors are reported as LearningApiError.
            FirebaseCrashlytics.getInstance().recordException(LearningApiError(it.message))
            completion(null)
        }
    }
}
