/*
 * Connects medication features to SputnikClient through callback-style methods that keep no state.
 * One loads the medication reference data and maps each entry to a Medication. The others create
 * or update a medical event. Each method passes its arguments on and folds the client's response
 * and error pair into a single value for its callback.
 */
package com.ralvinia.home.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.extensions.models.mapToMedication
import com.ralvinia.home.model.classes.health.medication.Medication
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.sputnik.type.ReferenceType
import model.childevents.MedicalDetail

class MedicationRepository {

    fun getMedicationList(callback: (List<Medication>?) -> Unit) {
        SputnikClient.getReferenceData(listOf(ReferenceType.MEDICATION)) { response, error ->
            response?.map {
                it.mapToMedication()
            }?.let {
                callback(it)
            }

            // Checked separately from the response, so the callback fires once for each non-null
            // value: the mapped list for a response, or null after the error is recorded in
            // Crashlytics; if both are null the callback is never called.
            error?.let {
                FirebaseCrashlytics.getInstance().recordException(Throwable(it.message))
                callback(null)
            }
        }
    }

    fun createMedicalEvent(childFkey: String,
                           serviceFkey: String,
                           date: String,
                           eventTime: String,
                           displayTime: String,
                           event: MedicalDetail,
                           callBack: (Boolean) -> Unit) {
        // A null response becomes false, so this callback always receives a Boolean; the error is
        // ignored.
        SputnikClient.createMedicalEvent(childFkey, serviceFkey, date, eventTime, displayTime, event) { response, error ->
            response?.let {
                callBack(it)
            }?: callBack(false)
        }
    }

    fun updateMedicationEvent(eventID: Int,
                              date: String,
                              eventTime: String,
                              displayTime: String,
                              details: MedicalDetail,
                              callBack: (Boolean?) -> Unit) {
        // Unlike createMedicalEvent, the nullable response is passed through unchanged, so callers
        // must handle null as a separate outcome.
        SputnikClient.updateMedicationEvent(eventID, date, eventTime, displayTime, details) { response, error ->
            callBack(response)
        }
    }

}
