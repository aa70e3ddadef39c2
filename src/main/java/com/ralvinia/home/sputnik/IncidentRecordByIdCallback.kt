/*
 * Turns a raw result, error and page info into a typed incident record or an error for the
 * completion. Any error is reported to Crashlytics first, and each branch returns, so completion
 * runs once per call.
 */
package com.ralvinia.home.sputnik

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.helpers.sendAdditionalDataKeys
import com.ralvinia.home.model.errors.HealthApiError
import model.PageInfo
import model.incident.IncidentRecord

internal class IncidentRecordByIdCallback(
    private val completion: (IncidentRecord?, Error?) -> Unit
) : Function3<Any?, Error?, PageInfo?, Unit> {

    override fun invoke(result: Any?, error: Error?, pageInfo: PageInfo?) {
        // A null or wrongly typed result casts to null and falls through to the error check.
        val incidentRecord = result as? IncidentRecord
        incidentRecord?.let {
            completion(incidentRecord, null)
            return
        }

        error?.let {
            sendAdditionalDataKeys(it)
            FirebaseCrashlytics.getInstance().recordException(HealthApiError(it.message))
            completion(null, error)
            return
        }
        // Neither a record nor an error arrived, so completion gets two nulls.
        completion(null, null)
    }
}
