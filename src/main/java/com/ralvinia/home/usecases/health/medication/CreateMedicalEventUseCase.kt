/*
 * Creates a medical event for a child by turning the medication repository's callback API into a
 * suspend function. It reads the current parent/guardian from the repository's held value and
 * passes the child key, service key and guardian to safeLet. Inside, it converts the selected time
 * to server format and resumes with the callback's result. When safeLet yields null, it resumes
 * with false and the repository is not called.
 */
package com.ralvinia.home.usecases.health.medication

import com.velralin.model.Child
import com.ralvinia.home.common.utilities.EventUtilities
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.repositories.MedicationRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.childevents.MedicalDetail

class CreateMedicalEventUseCase(
    private val parentGuardianRepository: ParentGuardianRepository,
    private val medicationRepository: MedicationRepository
) {
    /**
     * This suspends until something resumes the continuation, so the create callback must fire
     * exactly once. A second resume throws, and a missing one leaves the caller suspended forever.
     */
    suspend fun execute(
        child: Child,
        serviceFkey: String?,
        selectedDate: String,
        selectedTime: String,
        event: MedicalDetail
    ): Boolean = suspendCoroutine { continuation ->
        val parentGuardian = parentGuardianRepository.parentGuardian.value
        // The guardian is one of the values handed to safeLet, but the block ignores it and uses
        // only the two keys.
        LanguageUtilities.safeLet(
            child.fkey,
            serviceFkey,
            parentGuardian
        ) { childFkey, serviceFkey, _ ->
            val serverFormattedTime = EventUtilities.getServerFormattedTime(selectedTime)
            // The same server-formatted time is sent as both eventTime and displayTime, while
            // selectedDate is passed as given.
            medicationRepository.createMedicalEvent(
                childFkey = childFkey,
                serviceFkey = serviceFkey,
                date = selectedDate,
                eventTime = serverFormattedTime,
                displayTime = serverFormattedTime,
                event = event
            ) { success -> continuation.resume(success) }
        } ?: continuation.resume(false)
    }
}
