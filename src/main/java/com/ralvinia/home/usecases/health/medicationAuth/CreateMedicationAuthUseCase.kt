/*
 * Creates a medication authorisation event for a child and service and returns the repository's
 * Boolean result directly. CreateMedicationAuthService calls it only after its photo upload
 * succeeds.
 */
package com.ralvinia.home.usecases.health.medicationAuth

import com.ralvinia.home.repositories.MedicationAuthRepository
import model.childevents.MedicationAuthorisation

class CreateMedicationAuthUseCase(private val medicationAuthRepository: MedicationAuthRepository) {
    suspend fun execute(
        childFkey: String,
        serviceFkey: String,
       event: MedicationAuthorisation
    ): Boolean {
        return medicationAuthRepository.createMedicationAuthEvent(childFkey, serviceFkey, event)
    }
}
