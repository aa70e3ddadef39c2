/*
 * Forwards a medication event update result to the completion. Any error is recorded in
 * Crashlytics without the sendAdditionalDataKeys step the other callbacks use.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.model.errors.MedicationEventUpdateApiError
import model.PageInfo

internal class UpdateMedicationEventCallback(private val completion: (Boolean?, error: Error?) -> Unit) :
    Function3<Any?, Error?, PageInfo?, Unit> {
    override fun invoke(model: Any?, error: Error?, pageInfo: PageInfo?) {
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(MedicationEventUpdateApiError(error.message))
        }
        // A model that is not a Boolean becomes null rather than false, so callers see three
        // states: true, false or null.
        completion(model as? Boolean?, error)
    }
}
