/*
 * Supplies default methods that read a UTC timestamp and render it in the device's default zone.
 * Any parse or format failure is printed and turned into an empty string, so callers cannot tell
 * bad input from a real result.
 */
package com.ralvinia.home.common.datetime

import com.ralvinia.home.common.datetime.NewDateUtilities.Formats
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

interface IUTCDateTimeConvertable {
    /**
     * Reads the graph timestamp pattern and renders 12-hour time with AM/PM, such as 3:05 PM.
     */
    fun getTimeWithDefaultTimezone(timestamp: String): String {
        return try {
            DateTime.parse(
                timestamp,
                DateTimeFormat.forPattern(Formats.DATE_TIME_GRAPH_FORMAT).withZoneUTC()
            )
                .toDateTime(DateTimeZone.getDefault())
                .toString("h:mm a")
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun getTimeWithDefaultTimezone(timestamp: String, inputFormat: String, outputFormat: String): String {
        return try {
            DateTime.parse(
                timestamp,
                DateTimeFormat.forPattern(inputFormat).withZoneUTC()
            )
                .toDateTime(DateTimeZone.getDefault())
                .toString(outputFormat)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
