/*
 * Forwards a medical event result as a nullable Boolean together with the error. Any error is
 * recorded as a MedicationEventCreationApiError, without a call to sendAdditionalDataKeys.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.model.errors.MedicationEventCreationApiError

internal class CreateMedicalEventCallback(private val completion: (Boolean?, Error?) -> Unit):
    (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(MedicationEventCreationApiError(error.message))
        }
        // Null here means the result was missing or not a Boolean, and it stays distinct from
        // false.
        val success = result as? Boolean

        completion(success, error)
    }
}
