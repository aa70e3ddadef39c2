/*
 * Joda extensions that pull hour and minute into a TimeUnit, test for the current calendar day and
 * format through SimpleDateFormat. Both formatToString variants let an optional TimeZone replace
 * the formatter's default zone and turn any formatting exception into null.
 */
package com.ralvinia.home.common.datetime.joda

import com.ralvinia.home.common.datetime.TimeUnit
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeComparator
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

fun DateTime.toTimeUnit(): TimeUnit {
    return TimeUnit(this.hourOfDay, this.minuteOfHour)
}

fun DateTime.formatToString(
    pattern: String,
    locale: Locale = Locale.getDefault(),
    timeZone: TimeZone? = null): String? {

    val formatter = SimpleDateFormat(pattern, locale).apply {
        timeZone?.let { this.timeZone = it }
    }
    return try {
        formatter.format(this.toDate())
    } catch (e: Exception) {
        null
    }
}

/**
 * Only date fields are compared, so any time on the current calendar day gives true.
 */
fun DateTime.isToday(): Boolean{
    return DateTimeComparator
        .getDateOnlyInstance()
        .compare(this, DateTime.now()) == 0
}

fun LocalDateTime.toTimeUnit(): TimeUnit {
    return TimeUnit(this.hourOfDay, this.minuteOfHour)
}

fun LocalDate.formatToString(
    pattern: String,
    locale: Locale = Locale.getDefault(),
    timeZone: TimeZone? = null): String? {

    val formatter = SimpleDateFormat(pattern, locale).apply {
        timeZone?.let { this.timeZone = it }
    }
    return try {
        // toDate gives midnight in the default zone, so a timeZone west of it can print the
        // previous day.
        formatter.format(this.toDate())
    } catch (e: Exception) {
        null
    }
}
