package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HealthApiError
import model.PageInfo
import model.incident.IncidentRecord

/**
 * Adapts an untyped list result into incident records and passes the page info through on success.
 */
internal class IncidentsCallback(
    private val completion: (incidents: List<IncidentRecord>?, pageInfo: PageInfo?, error: Error?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(p1: Any?, p2: Error?, p3: PageInfo?) {
        (p1 as? List<*>)?.let {
            // Elements that are not IncidentRecord are dropped. A list of five holding two records
            // yields two.
            completion(it.filterIsInstance(IncidentRecord::class.java), p3, null)
        } ?: run {
            if (p2 == null) completion(null, null, p2)
        }

        p2?.let {
            sendAdditionalDataKeys(p2)
            FirebaseCrashlytics.getInstance().recordException(HealthApiError(p2.message))
            completion(null, null, p2)
        }
    }
}
