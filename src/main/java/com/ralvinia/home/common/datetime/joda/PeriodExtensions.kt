/*
 * Prints a Joda Period as short hours, minutes or both, leaving out zero fields. Fields are not
 * normalised: 1h 5m gives "01h", "05m" and "1h 5m", while a 90-minute period gives "" and "90m";
 * the separator appears only between two printed fields.
 */
package com.ralvinia.home.common.datetime.joda

import org.joda.time.Period
import org.joda.time.format.PeriodFormatterBuilder

fun Period.differenceInHours(): String {
    val hoursFormatter = PeriodFormatterBuilder().printZeroNever()
        .minimumPrintedDigits(2).appendHours().appendSuffix("h", "h").toFormatter()
    return hoursFormatter.print(this)
}

fun Period.differenceInMinutes(): String {
    val minutesFormatter =
        PeriodFormatterBuilder().printZeroNever().minimumPrintedDigits(2).appendMinutes()
            .appendSuffix("m", "m").toFormatter()
    return minutesFormatter.print(this)
}

fun Period.differenceInHoursAndMinutes(): String {
    val hoursMinutesFormatter =
        PeriodFormatterBuilder().printZeroNever().appendHours().appendSuffix("h", "h")
            .appendSeparator(" ").appendMinutes().appendSuffix("m", "m").toFormatter()
    return hoursMinutesFormatter.print(this)
}
