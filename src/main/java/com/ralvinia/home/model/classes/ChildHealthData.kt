/*
 * Caches a child's health events by event date and returns them for one day or an inclusive range
 * of days, optionally narrowed to a category. The getters return nothing until addEvents has
 * filled the map.
 */
package com.ralvinia.home.model.classes

import com.velralin.model.Child
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.datetime.joda.formatToString
import com.ralvinia.home.common.healthevents.HealthEventsFilter
import com.ralvinia.home.model.enums.EnumEventCategory
import model.Event
import org.joda.time.Days
import org.joda.time.LocalDate

data class ChildHealthData(val child: Child, val date: String?) {

    var selectedDate: String
    private val eventsMap: MutableMap<String?, List<Event>>

    init {
        // A null date falls back to today in yyyy-MM-dd form, or to an empty string if formatting
        // yields null.
        selectedDate = date ?: LocalDate.now().formatToString("yyyy-MM-dd")  ?: ""
        eventsMap = mutableMapOf()
    }

    fun addEvents(events: List<Event>) {
        val map = events.groupBy({ it.eventDate }, { event -> event })
        // putAll replaces any list already stored for a date instead of merging, so each day keeps
        // only its latest batch.
        eventsMap.putAll(map)
    }

    fun getEvents(date : String): List<Event> {
        return eventsMap[date] ?: emptyList()
    }

    fun getEvents(categoryFilter : EnumEventCategory? = null,startDateString: String, endDateString: String) : List<Event> {
        val events = ArrayList<Event>()
        val startDate = NewDateUtilities.parseStringToDateTime(startDateString, "yyyy-MM-dd")
        val endDate = NewDateUtilities.parseStringToDateTime(endDateString, "yyyy-MM-dd")

        val diffBetweenStartAndEndDate: Int = Days.daysBetween(startDate, endDate).days
        // Both ends are included: dates three days apart give x from 0 to 3, which is four keys.
        // An end before the start gives an empty list.
        for (x in 0..diffBetweenStartAndEndDate) {

            val key: String? = startDate.plusDays(x).formatToString("yyyy-MM-dd")
            if (key != null) {
                eventsMap[key]?.let {
                    categoryFilter?.let { category ->
                        events.addAll(HealthEventsFilter(it).groupAssociated(category))
                    } ?: kotlin.run {
                        events.addAll(it)
                    }

                }
            }
        }
        return events
    }

}
