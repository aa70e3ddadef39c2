/*
 * Deletes a health event by id and returns the repository's Boolean result unchanged.
 */
package com.ralvinia.home.usecases.health

import com.ralvinia.home.repositories.HealthEventRepository

class DeleteHealthEventUseCase(private val healthEventRepository: HealthEventRepository) {
   suspend fun execute(eventId: Int): Boolean {
       return healthEventRepository.deleteHealthEvent(eventId)
   }
}
