/*
 * Creates a toileting event for a child and service, but only when a parent guardian object is
 * found; without one it returns false and never calls the repository. The event type name is
 * upper-cased before lookup, and the single time value is sent as both the event time and the
 * display time.
 */
package com.ralvinia.home.usecases.health.toileting

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.sputnik.type.ChildEventAction

class CreateToiletingEventUseCase(
    private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase,
    private val healthEventRepository: HealthEventRepository
    ) {

    suspend fun execute(
        childFkey: String,
        serviceFkey : String,
        eventTypeName: String,
        note: String,
        date: String,
        time: String
    ) : Boolean {

        val parentGuardianEntity = getParentGuardianObjectUseCase.execute()
        // Parse the event type from its name
        val eventType = ChildEventAction.safeValueOf(eventTypeName.toUpperCase())

        return parentGuardianEntity?.let {
            healthEventRepository.createToiletingEvent(
                childFkey = childFkey,
                serviceFkey = serviceFkey,
                childAction = eventType,
                note = note,
                date = date,
                eventTime = time,
                displayTime = time
            )
        } ?: false

    }
}
