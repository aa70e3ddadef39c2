/*
 * Works out minutes slept from one set of sleep events and turns them into a summary string. The
 * total adds two sources: parent quality events, which carry their own start and end timestamps in
 * details, and educator SLEEPING and WAKEUP events, which are paired newest first. The summary
 * chooses between a currently-sleeping or currently-resting label, a formatted total, an empty
 * string and a no-wake-up message. It decides by whether the first event's date is today and by
 * the latest event's action.
 */
package com.ralvinia.home.common.healthevents

import android.content.Context

import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.datetime.joda.differenceInHoursAndMinutes
import com.ralvinia.home.common.datetime.joda.isToday
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.features.health.getTime
import com.ralvinia.home.model.enums.EnumEventType
import com.ralvinia.home.model.enums.isRestingEvent
import com.ralvinia.home.model.enums.isSleepingEvent
import com.ralvinia.home.model.enums.isWakeUpEvent

import model.Event

import org.joda.time.DateTime
import org.joda.time.Period

class SleepEventCalculations(
    val context: Context,
    val sleepEvents: List<Event>
) {
    fun getTotalSleepTimeInMinutes(): Int {
        return getParentSleepEventsTime() + getEducatorSleepEventsTime()
    }

    /**
     * Each parent quality event adds its own startDateTime-to-endDateTime span. Values are read
     * with as?, so a non-String value becomes null.
     */
    private fun getParentSleepEventsTime(): Int {
        var total = 0
        sleepEvents
            .sortedByDescending { it.getTime() }
            .filter { it.isParentQualityEvent }
            .forEach { event ->
                event.details?.let {
                    if (it.containsKey("startDateTime") &&
                        it.containsKey("endDateTime")) {

                        LanguageUtilities.safeLet(
                            it["startDateTime"] as? String,
                            it["endDateTime"] as? String
                        ) { sleepTime, wakeupTime ->
                            total += (getParentSleepTimeInMinutes(sleepTime, wakeupTime))
                        }
                    }
                }
            }

        return total
    }

    private fun getEducatorSleepEventsTime(): Int {
        var total = 0

        // Only WAKEUP and SLEEPING actions are kept, newest first, so that they can be paired
        // below.
        val educatorEvents = sleepEvents
            .sortedByDescending { it.getTime() }
            .filter { !it.isParentEvent }
            .filter {
                (it.action.equals(EnumEventType.WAKEUP.toString(), ignoreCase = true) ||
                        it.action.equals(EnumEventType.SLEEPING.toString(), ignoreCase = true))
            }
            .toMutableList()

        // Here we handle the case when the user is currently in the process of sleeping (i.e. the
        // CURRENTLY_SLEEPING event was tagged by Educator)
        // Check if most recent event is indeed a CURRENTLY_SLEEPING event
        if (educatorEvents.isNotEmpty()) {
            // The check looks at the latest event in all of sleepEvents, while first() below takes
            // the newest educator event.
            if (isChildCurrentlySleeping()) {
                // Save the sleep time into the 'total'
                val sleepTime = TimeUtilities.parseEventTime(educatorEvents.first().getTime())
                // An open sleep counts only if it started today; for example, a sleep at 13:00
                // viewed at 14:30 adds 90 minutes. The event is removed whatever its date.
                if (sleepTime.isToday()) {
                    // Get difference in minutes between currentTime and sleepTime
                    total += Period(sleepTime, DateTime()).toStandardMinutes().minutes
                }

                // Removing the first CURRENTLY_SLEEPING event because we already treat it as SLEEPING event type
                educatorEvents.removeAt(0)
            }

            // Events are sorted newest first, so each pair is (wake up, sleep)
            val stepSize = 2
            // Example: [wake 15:00, sleep 13:30, wake 11:00, sleep 10:00] adds 90 at i=0 and 60 at
            // i=2, for 150. With an odd count, the oldest event stays unpaired. With fewer than
            // two events, the loop is skipped.
            for (i in 0 until educatorEvents.size - 1 step stepSize) {
                val wakeupEventTime = educatorEvents[i].getTime()
                val sleepEventTime = educatorEvents[i + 1].getTime()
                total += getSleepTimeInMinutes(sleepEventTime, wakeupEventTime)
            }
        }

        return total
    }

    /**
     * Returns null for an empty list. The first listed event's yyyy-MM-dd date decides whether the
     * day is today.
     */
    fun getSleepSummaryForDaysEvents(): String? {
        sleepEvents.firstOrNull()?.let {
            val wasOnDateSelected =
                NewDateUtilities.parseStringToDateTime(
                    it.eventDate,
                    "yyyy-MM-dd"
                ).isToday()

            val isChildSleeping = isChildCurrentlySleeping()
            val isChildResting = isChildCurrentlyResting()

            // For today, an open sleep or rest takes precedence over any total, and sleeping is
            // checked before resting.
            if (wasOnDateSelected && (isChildSleeping || isChildResting)) {
                return if (isChildSleeping) {
                    context.getString(R.string.currently_sleeping)
                } else {
                    context.getString(R.string.currently_resting)
                }
            } else if (wasOnDateSelected) {
                // For today, a total is shown only once a wake-up exists; otherwise the result is
                // an empty string.
                sleepEvents.firstOrNull { it.action.isWakeUpEvent() }?.run {
                    return formatTotalTimeSlept(getTotalSleepTimeInMinutes())
                } ?: run {
                    return ""
                }
            } else {
                if (sleepEvents.any { it.action.isWakeUpEvent() }) {
                    return formatTotalTimeSlept(getTotalSleepTimeInMinutes())
                } else {
                    return context.getString(R.string.no_wakeup_event)
                }
            }
        } ?: return null
    }

    /**
     * The result is negative when the wake-up time precedes the sleep time.
     */
    private fun getSleepTimeInMinutes(sleepEventTime: String, wakeupEventTime: String): Int {
        val sleepTime = TimeUtilities.parseEventTime(sleepEventTime)
        val wakeupTime = TimeUtilities.parseEventTime(wakeupEventTime)

        return Period(sleepTime, wakeupTime).toStandardMinutes().minutes
    }

    internal fun getParentSleepTimeInMinutes(sleepEventTime: String, wakeupEventTime: String): Int {
        val sleepTime =
            NewDateUtilities.parseStringToDateTime(
                sleepEventTime,
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"
            )

        val wakeupTime =
            NewDateUtilities.parseStringToDateTime(
                wakeupEventTime,
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"
            )

        return Period(sleepTime, wakeupTime).toStandardMinutes().minutes
    }

    /**
     * The latest event is the one with the largest getTime value. With an empty list, null reaches
     * isSleepingEvent.
     */
    private fun isChildCurrentlySleeping(): Boolean = sleepEvents
        .maxByOrNull { it.getTime() }.let {
            it?.action.isSleepingEvent()
        }

    private fun isChildCurrentlyResting(): Boolean = sleepEvents
        .maxByOrNull { it.getTime() }.let {
            it?.action.isRestingEvent()
        }

    /**
     * A Period from now to now plus the minutes gives a span of exactly that length; for example,
     * 150 minutes is 2 hours 30 minutes.
     */
    private fun formatTotalTimeSlept(minutes: Int): String {
        return Period(
            DateTime(),
            DateTime().plusMinutes(minutes)
        ).differenceInHoursAndMinutes()
    }
}
