/*
 * Narrows a fixed event list by category, comparing category strings without regard to case and
 * merging related categories into one group.
 */
package com.ralvinia.home.common.healthevents

import com.ralvinia.home.model.enums.EnumEventCategory

import model.Event

class HealthEventsFilter(val events: List<Event>) {
    fun groupAssociated(category: EnumEventCategory) =
            when (category) {
                // TOILET and NAPPY form one group, so asking for either one returns events of both
                // categories.
                EnumEventCategory.TOILET,
                EnumEventCategory.NAPPY ->
                    events.filter { it.category.equals(EnumEventCategory.TOILET.toString(), ignoreCase = true) ||
                            it.category.equals(EnumEventCategory.NAPPY.toString(), ignoreCase = true)
                    }

                // Parent wake-up events are left out of the sleep group.
                EnumEventCategory.SLEEP ->
                    events.filter { it.category.equals(EnumEventCategory.SLEEP.toString(), ignoreCase = true) }
                            .filterNot { it.isParentWakeUpEvent }

                else -> events.filter { it.category.equals(category.toString(), ignoreCase = true) }
            }

    /**
     * Unlike groupAssociated, this compares against HEALTH's name with exact case.
     */
    fun removeMedicalEvents() = events.filter { it.category != EnumEventCategory.HEALTH.name }

}
