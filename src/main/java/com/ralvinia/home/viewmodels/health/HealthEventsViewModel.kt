/*
 * Holds the child, category, service and date the user picked, plus the health events grouped by
 * child fkey. setHealthEvents must run before getHealthEventsForChild, which returns null until
 * then.
 */
package com.ralvinia.home.viewmodels.health

import androidx.lifecycle.ViewModel

import com.velralin.model.Child
import com.velralin.model.Service
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase

import java.util.Date

import model.Event

class HealthEventsViewModel(private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase) : ViewModel() {

    var selectedChild: Child? = null
    var selectedEventCategory : EnumEventCategory? = null
    var selectedService: Service? = null
    var selectedDate : Date? = null

    private var healthEventsGroupedByChildren: Map<String, List<Event>>? = null


    fun getHealthEventsForChild(childFkey: String?): List<Event>? {
        return healthEventsGroupedByChildren?.get(childFkey)
    }

    fun setHealthEvents(healthEvents: List<Event>) {
        // Events with no child, or whose child has no fkey, fall under the key "". So a lookup
        // with a null fkey returns null rather than those events.
        healthEventsGroupedByChildren = healthEvents.groupBy { it.child?.fkey ?: "" }
    }

    val parentFkey: String?
        get() = getParentGuardianObjectUseCase.execute()?.fkey
}
