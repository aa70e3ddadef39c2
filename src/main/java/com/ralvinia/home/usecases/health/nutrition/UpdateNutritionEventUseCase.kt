/*
 * Updates an existing nutrition event through the repository and returns its success flag. The new
 * details and display time replace the old ones, while the event's id, note, media ids, date and
 * time are passed on unchanged.
 */
package com.ralvinia.home.usecases.health.nutrition

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.sputnik.type.ChildEventAction
import model.Event
import model.childevents.NutritionDetails

class UpdateNutritionEventUseCase(
    private val healthEventRepository: HealthEventRepository
){
    suspend fun execute(
        event: Event,
        nutritionDetails: NutritionDetails,
        newTime: String
    ): Boolean {
        // The stored action text is upper-cased first, so lower-case values still match the enum's
        // upper-case constant names.
        val childEventAction = ChildEventAction.safeValueOf(event.action.toUpperCase())
        return healthEventRepository.updateNutritionEvent(
            eventId = event.id,
            action = childEventAction,
            details = nutritionDetails,
            note = event.note.orEmpty(),
            mediaIds = event.media.map { it.id },
            displayTime = newTime,
            eventDate = event.eventDate,
            eventTime = event.eventTime
        )
    }
}
