/*
 * Reformats date strings and today's date with SimpleDateFormat in a named time zone, which
 * defaults to UTC.
 */
package com.velralin.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeUtilities {

    fun getDateTimeWithZone(
        inputDateString: String,
        inputFormat: String,
        inputTimezoneName: String = "UTC",
        outputFormat: String
    ): String? {
        // An unknown zone name gives GMT from TimeZone.getTimeZone.
        val timeZone = TimeZone.getTimeZone(inputTimezoneName)
        var date: String? = null
        try {
            // Both formatters use the same zone, so only the layout changes; "14:30" read as
            // "HH:mm" becomes "02:30 PM" with "hh:mm a" in an English locale. Unparseable input or
            // a bad pattern returns null.
            date = SimpleDateFormat(inputFormat, Locale.getDefault()).apply {
                this.timeZone = timeZone
            }.parse(inputDateString).let { parsedDate ->
                SimpleDateFormat(outputFormat, Locale.getDefault()).apply {
                    this.timeZone = timeZone
                }.format(parsedDate!!)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return date
    }

    fun getToday(
        format: String,
        timezoneName: String = "UTC"
    ): String {
        val timeZone = TimeZone.getTimeZone(timezoneName)
        val date = SimpleDateFormat(format, Locale.getDefault()).apply {
            this.timeZone = timeZone
        }.format(Date())
        return date
    }
}
