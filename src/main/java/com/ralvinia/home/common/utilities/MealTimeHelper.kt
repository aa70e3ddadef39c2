/*
 * Picks a default meal event type from the clock time of a DateTime. Intervals for five meals are
 * built once, each pinned to 1 January of year 1 in the default time zone. The query time is
 * projected onto that same date, so only its hour and minute are compared, and a time outside
 * every interval becomes SNACK.
 */
package com.ralvinia.home.common.utilities

import com.ralvinia.home.model.enums.EnumEventType
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.LocalDateTime

/**
 * Helper class to determine some default tag for a health event
 * based on the hour of the day.
 */
object MealTimeHelper {

    /**
     * Built when the object is first used; mapOf keeps insertion order, so the keys are scanned
     * from breakfast to dinner.
     */
    private var intervalMap: Map<EnumEventType, Interval> = mapOf(
            EnumEventType.BREAKFAST to getTimeIntervalForEventType(EnumEventType.BREAKFAST),
            EnumEventType.MORNING_TEA to getTimeIntervalForEventType(EnumEventType.MORNING_TEA),
            EnumEventType.LUNCH to getTimeIntervalForEventType(EnumEventType.LUNCH),
            EnumEventType.AFTERNOON_TEA to getTimeIntervalForEventType(EnumEventType.AFTERNOON_TEA),
            EnumEventType.DINNER to getTimeIntervalForEventType(EnumEventType.DINNER)
    )

    fun getDefaultEventTypeForTime(time: DateTime): EnumEventType {
        // Seconds and milliseconds are dropped, so 08:59:59 is tested as 08:59 and stays in
        // BREAKFAST.
        val millis = DateTime(1, 1, 1, time.hourOfDay, time.minuteOfHour)
                .millis

        intervalMap.keys.forEach { eventType ->
            intervalMap[eventType]?.run {
                // Interval.contains includes the start and excludes the end, so 09:00 is
                // MORNING_TEA rather than BREAKFAST, and 23:59 matches no interval.
                if (this.contains(millis)) {
                    return eventType
                }
            }
        }

        // Reached for times before 04:00 or at 23:59; for example, 02:30 gives SNACK.
        return EnumEventType.SNACK
    }

    /**
     * Creates an interval for a specific event type.
     */
    private fun getTimeIntervalForEventType(eventType: EnumEventType): Interval {
        return when (eventType) {
            EnumEventType.BREAKFAST -> createIntervalWithStartAndEndTime(4, 0, 9, 0)
            EnumEventType.MORNING_TEA -> createIntervalWithStartAndEndTime(9, 0, 11, 30)
            EnumEventType.LUNCH -> createIntervalWithStartAndEndTime(11, 30, 14, 0)
            EnumEventType.AFTERNOON_TEA -> createIntervalWithStartAndEndTime(14, 0, 17, 0)
            EnumEventType.DINNER -> createIntervalWithStartAndEndTime(17, 0, 23, 59)
            else -> createIntervalWithStartAndEndTime(0, 0, 23, 59)
        }
    }

    /**
     * Internal helper method to create an interval object
     * with starting hour and ending hour
     */
    private fun createIntervalWithStartAndEndTime(startingHour: Int, startingMinute: Int, endingHour: Int, endingMinute: Int): Interval {
        val startTime = LocalDateTime(1, 1, 1, startingHour, startingMinute)
                .toDateTime()
        val endTime = LocalDateTime(1, 1, 1, endingHour, endingMinute)
                .toDateTime()

        return Interval(startTime, endTime)
    }
}
