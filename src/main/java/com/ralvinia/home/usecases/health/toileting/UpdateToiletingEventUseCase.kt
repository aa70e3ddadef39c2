package com.ralvinia.home.usecases.health.toileting

import com.ralvinia.home.repositories.HealthEventRepository

class UpdateToiletingEventUseCase(private val healthEventRepository: HealthEventRepository)
{
    /**
     * Each update clears details and media URLs; eventTime goes to eventTimestamp, while newTime
     * becomes eventTime.
     */
    suspend fun execute(eventId: Int, newDate : String, newTime : String, eventTime: String, newNote: String): Boolean {
        return healthEventRepository.updateHealthEvent(
            eventId,
            details = "",
            notes = newNote,
            mediaURLs = emptyList(),
            eventTime = newTime,
            eventDate = newDate,
            eventTimestamp = eventTime
        )
    }
}
