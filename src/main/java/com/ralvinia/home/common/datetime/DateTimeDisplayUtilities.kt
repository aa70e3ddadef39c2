package com.ralvinia.home.common.datetime

import android.content.Context
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.NewDateUtilities.Formats
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.ocpsoft.prettytime.PrettyTime

/**
 * Display strings for dates, relative to the current day where relevant.
 */
object DateTimeDisplayUtilities {

    /**
     * Generates date range String for week for a given date as
     * 1 - 31 Jul (if both dates belong to Same month)
     * 31 Jul - 6 Aug (if dates  belong to Different months)
     *
     * @param selectedDate
     * @return dateRange
     */
    fun getDateRangeStringForWeek(selectedDate: Date, weekStart: Int, weekEnd: Int): String {
        val weekStartDate = DateUtilities.getWeekStartDate(selectedDate, weekStart)
        val weekEndDate = DateUtilities.getWeekEndDate(selectedDate, weekEnd)

        val formatter = DateTimeFormat.forPattern(Formats.DATE_DAY_SHORT_MONTH)
        // Same month prints the start as a bare day, e.g. 1 - 31 Jul; different months print both
        // ends as d MMM, e.g. 31 Jul - 6 Aug.
        return if (weekStartDate.monthOfYear() == weekEndDate.monthOfYear()) {
            "${weekStartDate.dayOfMonth} - ${formatter.print(weekEndDate)}"
        } else {
            "${formatter.print(weekStartDate)} - ${formatter.print(weekEndDate)}"
        }
    }

    /**
     * get the date in relevant to today
     *
     * @param context
     * @param date
     * @return Today, if date belongs to today
     *          Yesterday, if date belongs to yesterday
     *          if more than 1 day before today i.e 2,3,4,5... Day name i.e Sunday, Monday etc
     *          if more than 5 days before today Date in default format xx MMM i.e 26 Jul
     */
    fun getDisplayDateForDateRelevantToToday(context: Context, date: Date): String {
        val currentDate = Calendar.getInstance()

        val noOfDaysBetween =
            DateUtilities.numberDaysBetween(currentDate, date.time, Date().time)

        // Branch order matters: each test assumes the earlier ones failed, so "< 6" only sees 2 to
        // 5 and 6 or more falls to the date format.
        return when {
            // display 'Today' , if date belongs to today
            noOfDaysBetween == 0 -> context.resources.getString(R.string.today)

            // display 'Yesterday' , if date belongs to yesterday
            noOfDaysBetween == 1 -> context.resources.getString(R.string.yesterday)

            // display name of day, if date belongs to 2,3,4,5 days before today
            // i.e Sunday, Monday etc
            noOfDaysBetween < 6 -> DateUtilities.getDayOfWeek(date)

            // display date, if date belongs to more than 5 days before today i.e 26 Jul
            else -> DateUtilities.getDefaultDateNoYearFormat(date)
        }

    }

    /**
     * get a date in x min ago, x hours ago format for today's date
     *
     * @param context
     * @param date
     * @return x min ago, x hours ago - if date belongs to today
     *          Yesterday - if date belongs to yesterday
     *          date in dateOutputFormat - otherwise
     */
    fun getTimeAgoFormatted(context: Context, date: Date, dateOutputFormat: String = "dd MMM yy"): String {

        // Unlike getDisplayDateForDateRelevantToToday, 2 or more days skips the weekday name and
        // goes straight to dateOutputFormat.
        val currentDate = Calendar.getInstance()

        //check the number of days between the calendar dates
        val daysBetween = DateUtilities.numberDaysBetween(currentDate, date.time, Date().time)

        // Day 0 gives relative text from PrettyTime, e.g. "5 minutes ago". Any other count uses
        // dateOutputFormat in the device locale.
        return when (daysBetween) {
            //check for today's date
            0 -> PrettyTime().format(date)

            //check for the yesterday's date
            1 -> context.resources.getString(R.string.yesterday)

            //else return date
            else -> SimpleDateFormat(dateOutputFormat, Locale.getDefault()).format(date)
        }
    }

}
