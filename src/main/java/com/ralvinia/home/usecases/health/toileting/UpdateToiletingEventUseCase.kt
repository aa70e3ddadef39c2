package com.ralvinia.home.usecases.health.toileting

import com.ralvinia.home.repositories.HealthEventRepository

class UpdateToiletingEventUseCase(private val healthEventRepository: HealthEventRepository)
{
    /**
     * Each update clears details and media ids; newTime becomes the display time, while the
     * event's own eventTime is kept.
     */
    suspend fun execute(eventId: Int, newDate : String, newTime : String, eventTime: String, newNote: String): Boolean {
        return healthEventRepository.updateHealthEvent(
            eventId,
            details = "",
            note = newNote,
            mediaIds = emptyList(),
            displayTime = newTime,
            eventDate = newDate,
            eventTime = eventTime
        )
    }
}
