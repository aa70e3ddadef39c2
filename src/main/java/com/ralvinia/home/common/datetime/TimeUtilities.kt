/*
 * Parses and reformats clock-time strings and does small hour and minute arithmetic.
 * parseEventTime picks a SimpleDateFormat pattern by whether the text holds "Z" and ".", cuts a
 * long fraction to milliseconds and wraps the parsed Date in a Joda DateTime;
 * convertTimeToAnotherFormat reuses it and prints with a Joda pattern. The other helpers stand
 * alone: they compare times against each other or the clock, split "key|value" tags into a sorted
 * map, and convert between minutes, hours and padded text. Only constants are shared.
 */
package com.ralvinia.home.common.datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TreeMap
import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

object TimeUtilities {

    object Formats {

        const val LEGACY_TIME_FORMAT = "HH:mm:ss.SSS'Z'"
        const val LEGACY_TIME_WITH_MILLI_FORMAT = "HH:mm:ss.SSSSSS"
        const val GRAPH_TIMESTAMP_TIME_FORMAT = "HH:mm:ss.SSSSSS'Z'"
        const val SIMPLE_TIME_FORMAT = "hh:mm a"
        const val TWELVE_HOUR_TIME = "h:mm a"
        const val TWENTY_FOUR_HOUR_TIME = "HH:mm:ss"
    }

    const val minutesInHours = 60

    /**
     * Any failure yields the current local date-time instead of throwing, so bad input looks like
     * "now". The patterns hold no date and 'Z' is a literal, so "08:30:00" becomes 08:30 on 1
     * January 1970 in the default zone.
     */
    fun parseEventTime(eventTimeString: String): DateTime  {
        val formatter = getFormatterForTime(eventTimeString)
        return try {
            DateTime(formatter.parse(trimFractionToMillis(eventTimeString)))
        } catch (e: Exception) {
            LocalDateTime.now().toDateTime()
        }
    }



    private fun getFormatterForTime(timeString: String): SimpleDateFormat {
        // The "Z" check must come first: "12:05:30.250Z" also contains "." and would otherwise
        // take the six-digit pattern.
        if (timeString.contains("Z") && timeString.contains(".")) {
            return SimpleDateFormat(Formats.LEGACY_TIME_FORMAT, Locale.getDefault())
        }

        if (timeString.contains(".")) {
            return SimpleDateFormat(Formats.LEGACY_TIME_WITH_MILLI_FORMAT, Locale.getDefault())
        }

        return SimpleDateFormat(Formats.TWENTY_FOUR_HOUR_TIME, Locale.getDefault())
    }

    /**
     * SimpleDateFormat reads the fraction as a count of milliseconds, so for the "." pattern only
     * the first three fraction digits are kept.
     */
    private fun trimFractionToMillis(timeString: String): String {
        val dot = timeString.indexOf('.')
        // For "10:15:20.123456" the dot is at 8 and six digits follow, so the text is cut to
        // "10:15:20.123"; strings with "Z" or at most three digits pass unchanged.
        if (dot < 0 || timeString.contains("Z") || timeString.length - dot - 1 <= 3) {
            return timeString
        }
        return timeString.substring(0, dot + 4)
    }



    fun getTimeIntervalNames(internalNames: Array<String>): TreeMap<String, String> {
        val intervalNames = TreeMap<String, String>()
        for (tag in internalNames) {
            // Each tag needs a "|" or parts[1] throws; segments after the second are dropped, a
            // repeated key keeps its last value, and keys come back in sorted order.
            val parts = tag.split("|")

            val key = parts[0]
            val value = parts[1]
            intervalNames[key] = value
        }

        return intervalNames
    }



    fun convertMinutesToTimeUnit(minutes: Int): TimeUnit {
        // 135 minutes gives hours 2, mins 15; -75 gives -1 and -15 because Int division truncates
        // toward zero.
        val hours = minutes / minutesInHours
        val mins = minutes % minutesInHours
        return TimeUnit(hours, mins)
    }



    /**
     * Example: "14:05:00" with TWELVE_HOUR_TIME prints "2:05 PM" in the default locale;
     * unparseable input prints the current time.
     */
    fun convertTimeToAnotherFormat(time: String, outputFormat: String): String {
        val jTime = TimeUtilities.parseEventTime(time)
        val jDateTimeFormatter = DateTimeFormat.forPattern(outputFormat)
        return jDateTimeFormatter.print(jTime)
    }

    /**
     * Empty input or a ParseException returns the input as is. Both patterns use SimpleDateFormat
     * syntax, and a bad pattern still throws. "14:30:00" from TWENTY_FOUR_HOUR_TIME to
     * SIMPLE_TIME_FORMAT gives "02:30 PM".
     */
    fun convertStringTimeFormatToAnotherStringTimeFormat(time: String, inputFormat: String, outputFormat: String): String {
        if (time.isNotEmpty()) {
            try {
                val sdf = SimpleDateFormat(inputFormat, Locale.getDefault())
                val date = sdf.parse(time)
                val simpleDateFormat = SimpleDateFormat(outputFormat, Locale.getDefault())
                return simpleDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return time
        }
        return time
    }

    /**
     * True only when comparingTime is strictly earlier within one day; equal times give false, and
     * text not matching its pattern throws.
     */
    fun isTimeBefore(baseTime: String, baseTimePattern: String, comparingTime: String, comparingTimePattern: String): Boolean {
        val baseTimeParsed = DateTimeFormat.forPattern(baseTimePattern).parseLocalTime(baseTime)
        val comparingTimeParsed = DateTimeFormat.forPattern(comparingTimePattern).parseLocalTime(comparingTime)
        return comparingTimeParsed.isBefore(baseTimeParsed)
    }

    /**
     * Compares the time of day with now, so a time equal to or before the current time returns
     * false.
     */
    fun isTimeInTheFuture(baseTime: String, baseTimePattern: String): Boolean {
        val baseTimeParsed = DateTimeFormat.forPattern(baseTimePattern).parseLocalTime(baseTime)
        return baseTimeParsed.isAfter(LocalTime())
    }

    /**
     * mergeCalendarTime(9, 5, 0) gives "09:05:00"; values are not range-checked, so 100 stays
     * "100".
     */
    fun mergeCalendarTime(hour: Int, minute: Int, second: Int): String =
        StringBuilder()
            .append(hour.toString().padStart(2, '0')).append(":")
            .append(minute.toString().padStart(2, '0')).append(":")
            .append(second.toString().padStart(2, '0'))
            .toString()

    fun convertHoursToMinutes(hours: Int): Int = hours * minutesInHours
}
