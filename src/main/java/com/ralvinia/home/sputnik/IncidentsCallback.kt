/*
 * Converts a raw list result into incident records plus page info for the completion. Any error is
 * reported to Crashlytics and then passed on with null data.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HealthApiError
import model.PageInfo
import model.incident.IncidentRecord

internal class IncidentsCallback(
    private val completion: (incidents: List<IncidentRecord>?, pageInfo: PageInfo?, error: Error?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        (result as? List<*>)?.let {
            // Elements that are not IncidentRecord are dropped, so a list of three holding one
            // other object yields two records; the error slot is null here.
            completion(it.filterIsInstance(IncidentRecord::class.java), pageInfo, null)
        } ?: run {
            // Skipped when an error exists, so for a non-list result the error block below
            // supplies the completion.
            if (error == null) completion(null, null, null)
        }

        error?.let {
            sendAdditionalDataKeys(error)
            FirebaseCrashlytics.getInstance().recordException(HealthApiError(error.message))
            completion(null, null, error)
        }
    }
}
