/*
 * Passes a medication auth event result to the completion as a nullable Boolean plus error. Any
 * error is first recorded in Crashlytics as a CreateMedicationAuthEventApiError.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.model.errors.CreateMedicationAuthEventApiError

internal class CreateMedicationAuthEventCallback(private val completion: (Boolean?, Error?) -> Unit):
    (Any?, Error?, model.PageInfo?) -> Unit {
    override fun invoke(result: Any?, error: Error?, page: model.PageInfo?) {
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(CreateMedicationAuthEventApiError(error.message))
        }
        // The as? cast gives null, not false, for a missing or non-Boolean result.
        val success = result as? Boolean

        completion(success, error)
    }
}
