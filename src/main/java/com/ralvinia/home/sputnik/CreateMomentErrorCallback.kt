/*
 * Reports only the error from a moment creation call and logs it to Crashlytics as a
 * LearningApiError. The result and page arguments are ignored.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.LearningApiError

internal class CreateMomentErrorCallback(private val completion: (Error?) -> Unit): (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        if (error != null) {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(LearningApiError(error.message))
        }
        // Called in every case, with null meaning no error whatever the result was.
        completion(error)
    }
}
