/*
 * Pairs each child's sleep-start event with the sleep-end event that follows it.
 * pairSleepAwakeEvents groups events by child key, then runs each group through
 * filterSleepOrderByTime so it is walked in time order, holding at most one pending start and one
 * pending end per child.
 */
package com.ralvinia.home.helpers

import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.extensions.models.isSleepEnd
import com.ralvinia.home.extensions.models.isSleepRestOrEnding
import com.ralvinia.home.extensions.models.isSleepStart
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory
import model.Event

object ChildEventHelper {

    /**
     * The sort key is one concatenated string, so ordering is lexicographic and only chronological
     * if the date and time strings sort that way; a null child key becomes the text "null".
     */
    fun filterSleepOrderByTime(events: List<Event>) =
        events
            .filter { it.isSleepRestOrEnding() }
            .sortedBy { "${it.child?.fkey} ${it.eventDate} ${it.eventTime}" }

    /**
     * Keeps every event except those whose category and action match the SLEEP and CHECK enum
     * names.
     */
    fun filterRemoveSleepCheck(events: List<Event>) = events.filter {
        !(it.category == ChildEventCategory.SLEEP.name && it.action == ChildEventAction.CHECK.name)
    }

    fun pairSleepAwakeEvents(fullEventList: List<Event>): List<SleepPair> {
        val sleepPairs = mutableListOf<SleepPair>()

        // Events with a null child key all fall into a single shared group.
        val childEvents = mutableMapOf<String?, MutableList<Event>>()
        fullEventList.forEach { event ->
            val childKey = event.child?.fkey
            if (childEvents.containsKey(childKey)) {
                val events = childEvents[childKey]
                events?.add(event)
            } else {
                childEvents[childKey] = mutableListOf(event)
            }
        }

        for (events in childEvents.values) {
            var sleepStartEvent: Event? = null
            var sleepEndEvent: Event? = null
            for (event in filterSleepOrderByTime(events)) {
                // A new start replaces any earlier unpaired start. For start A, start B, end C the
                // result is the pair B–C and A is dropped.
                if (event.isSleepStart()) {
                    // Reset the end event as it hasn't been paired with a start event
                    sleepEndEvent = null
                    sleepStartEvent = event
                }
                // An end seen before any start is held, but the next start clears it, so it never
                // pairs.
                if (event.isSleepEnd()) {
                    sleepEndEvent = event
                }

                // The block records the pair and clears both slots, so neither event can join a
                // later pair.
                LanguageUtilities.safeLet(sleepStartEvent, sleepEndEvent) { start, awake ->
                    sleepPairs.add(SleepPair(sleepEvent = start, awakeEvent = awake))
                    sleepStartEvent = null
                    sleepEndEvent = null
                }
            }
        }

        return sleepPairs
    }

}
