/*
 * Shows Material date and time picker dialogs on a given fragment manager and passes the chosen
 * value to a callback as a string built by DateUtilities or TimeUtilities. A null manager makes
 * each show call do nothing, so the callback never fires. The today-bounded date pickers pass the
 * current calendar as the max or min bound. getTimePointUntilGivenDate yields a cap meant for
 * showTimePicker's maximum time.
 */
package com.ralvinia.home.common.datetime

import androidx.fragment.app.FragmentManager
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.wdullaer.materialdatetimepicker.time.Timepoint
import com.ralvinia.home.common.datetime.NewDateUtilities.Formats
import java.util.Calendar

object DateTimePickerDialog {

    /**
     * Used as the fragment tag for every dialog this object shows.
     */
    val TAG = DateTimePickerDialog::class.java.canonicalName as String

    /**
     * open a date picker till today
     * @param fragmentManager
     */
    fun showDatePickerTillToday(
        fragmentManager: FragmentManager?,
        callback: (String) -> Unit
    ) {
        showDatePicker(
            fragmentManager, Calendar.getInstance(),
            null, callback
        )
    }

    /**
     * open a date picker from today
     * @param fragmentManager
     */
    fun showDatePickerFromToday(
        fragmentManager: FragmentManager?,
        callback: (String) -> Unit
    ) {
        showDatePicker(
            fragmentManager, null, Calendar.getInstance(),
            callback
        )
    }

    /**
     * open a date picker limited by the optional max and min dates
     * @param fragmentManager
     */
    fun showDatePicker(
        fragmentManager: FragmentManager?,
        maxGivenDate: Calendar? = null,
        minGivenDate: Calendar? = null,
        callback: (String) -> Unit
    ) {
        // The picker reports months zero-based, so the listener adds one before merging; for
        // example, March arrives as 2 and is passed on as 3.
        fragmentManager?.let { manager ->
            val datePickerDialog = DatePickerDialog.newInstance(
                { _, year, monthOfYear, dayOfMonth ->
                    callback(DateUtilities.mergeCalendarDate(year, monthOfYear + 1, dayOfMonth))
                }
            )
            // A null bound leaves that side of the picker unlimited.
            maxGivenDate?.let { datePickerDialog.maxDate = it }
            minGivenDate?.let { datePickerDialog.minDate = it }

            datePickerDialog.show(manager, TAG)
        }
    }

    /**
     * open a time picker
     * @param fragmentManager
     */
    fun showTimePicker(
        fragmentManager: FragmentManager?,
        timePoint: Timepoint,
        callback: (String) -> Unit
    ) {
        fragmentManager?.let { manager ->

            val timePickerDialog = TimePickerDialog.newInstance(
                { _, hourOfDay, minute, second ->
                    callback(TimeUtilities.mergeCalendarTime(hourOfDay, minute, second))
                },
                false
            )
            // The given time point becomes the latest time the user can pick.
            timePickerDialog.setMaxTime(timePoint)
            timePickerDialog.show(manager, TAG)
        }
    }

    /**
     * get the time point until the given date
     * @param date
     * @return timepoint
     */
    fun getTimePointUntilGivenDate(date: String): Timepoint {
        // For today the cap is the current time, so later times cannot be chosen; any other date
        // leaves the whole day open up to 23:59:59.
        return if (DateUtilities.isDateToday(date, Formats.DATE_FORMAT_YEAR_MONTH_DATE)) {
            val c = Calendar.getInstance()
            Timepoint(
                c[Calendar.HOUR_OF_DAY],
                c[Calendar.MINUTE],
                c[Calendar.SECOND]
            )
        } else {
            Timepoint(23, 59, 59)
        }
    }
}
