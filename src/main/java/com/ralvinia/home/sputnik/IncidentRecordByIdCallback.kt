package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HealthApiError
import model.PageInfo
import model.incident.IncidentRecord

/**
 * Adapts the untyped three-argument result callback to a typed completion. The page info argument
 * is ignored.
 */
internal class IncidentRecordByIdCallback(
    private val completion: (IncidentRecord?, Error?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(p1: Any?, p2: Error?, p3: PageInfo?) {
        // A result of any other type counts as no record.
        val incidentRecord = p1 as? IncidentRecord
        incidentRecord?.let {
            completion(incidentRecord, null)
            return
        }

        p2?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(HealthApiError(it.message))
            completion(null, p2)
            return
        }
        completion(null, null)
    }
}
