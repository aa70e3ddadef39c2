/*
 * Updates a medication event by suspending until the repository callback fires; a null or false
 * callback result both yield false.
 */
package com.ralvinia.home.usecases.health.medication

import com.ralvinia.home.repositories.MedicationRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.childevents.MedicalDetail

class UpdateMedicationEventUseCase(
    private val medicationRepository: MedicationRepository
) {
    /**
     * The date and both times go to the repository as given, with no formatting.
     */
    suspend fun execute(
        eventID: Int,
        date: String,
        eventTime: String,
        displayTime: String,
        details: MedicalDetail
    ): Boolean = suspendCoroutine { continuation ->
        medicationRepository.updateMedicationEvent(eventID, date, eventTime, displayTime, details) { success ->
            continuation.resume(success == true)
        }
    }
}
