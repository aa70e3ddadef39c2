/*
 * Parses a timestamp string with a pattern in an input zone, UTC by default, and gives it back in
 * an output zone, the device default unless changed, either as a Joda DateTime or as formatted
 * text. Each setter returns the same instance so calls can be chained. The setters must run before
 * parse or toDateTime, since both read the current fields. parse also needs an output format,
 * which has no default.
 */
package com.ralvinia.home.common.datetime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

class DateStringParser(private val timestamp: String, private var inputFormat: String) {

    private var outputFormat: String? = null
    private var inputDateTimeZone: DateTimeZone = DateTimeZone.UTC
    private var outputDateTimeZone: DateTimeZone = DateTimeZone.getDefault()

    fun setInputFormat(inputFormat: String): DateStringParser {
        this.inputFormat = inputFormat
        return this
    }

    fun setOutputFormat(outputFormat: String): DateStringParser {
        this.outputFormat = outputFormat
        return this
    }

    fun setInputTimezone(timezone: DateTimeZone): DateStringParser {
        this.inputDateTimeZone = timezone
        return this
    }

    fun setOutputTimezone(timezone: DateTimeZone): DateStringParser {
        this.outputDateTimeZone = timezone
        return this
    }

    fun parse(): String {
        // Without an output format there is nothing to format with, so this fails before any
        // parsing is attempted.
        if (outputFormat == null) {
            throw UninitializedPropertyAccessException("Output format not set, call setOutputFormat() before parsing")
        }
        return toDateTime().toString(outputFormat)
    }

    fun toDateTime(): DateTime = convertUTCDateTimeToLocalTimezone(convertTimestampToDateTime())

    private fun convertTimestampToDateTime(): DateTime = getDateTimeFromTimestamp(timestamp, inputFormat)

    /**
     * The result is in the output zone, which is the device default zone unless setOutputTimezone is called.
     */
    private fun convertUTCDateTimeToLocalTimezone(utcDate: DateTime): DateTime = utcDate.toDateTime(outputDateTimeZone)

    private fun getDateTimeFromTimestamp(timestamp: String, inputFormat: String): DateTime {
        return DateTime.parse(
            timestamp,
            DateTimeFormat.forPattern(inputFormat).withZone(inputDateTimeZone)
        )
    }
}
