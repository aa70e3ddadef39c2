/*
 * Fetches the medication list by suspending until the repository callback delivers it; a null list
 * from the callback is returned as null.
 */
package com.ralvinia.home.usecases.health.medication

import com.ralvinia.home.model.classes.health.medication.Medication
import com.ralvinia.home.repositories.MedicationRepository
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GetMedicationListUseCase(private val medicationRepository: MedicationRepository) {
    suspend fun execute(): List<Medication>? = suspendCoroutine { continuation ->
        medicationRepository.getMedicationList { continuation.resume(it) }
    }
}
