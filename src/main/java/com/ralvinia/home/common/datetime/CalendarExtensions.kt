/*
 * Counts the days from this calendar to another by rounding their millisecond gap to whole days.
 */
package com.ralvinia.home.common.datetime

import java.util.Calendar
import kotlin.math.roundToInt

fun Calendar.daysBetween(otherCalendar: Calendar): Int {
    return ((otherCalendar.timeInMillis - this.timeInMillis).toFloat() / 86_400_000).roundToInt()
}
