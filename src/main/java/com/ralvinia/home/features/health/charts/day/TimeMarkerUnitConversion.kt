package com.ralvinia.home.features.health.charts.day

import android.content.Context

import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.TimeUnit
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.stardust.utilities.charting.IMarkerUnitConversion

class TimeMarkerUnitConversion(val context: Context) : IMarkerUnitConversion {

    /**
     *  Return the xvalue converted to a pretty
     *  form for displaying as a time
     */
    override fun getDisplayText(value: Any): String {
        // Only Int minute values are converted. Anything else gives an empty label.
        return if(value is Int){
            convertTimeUnitToDisplayText(TimeUtilities.convertMinutesToTimeUnit(value))
        } else ""
    }

    /*
        Convert time to a display text:
            ex: 6:46 PM, 	or 		8 PM
     */
    private fun convertTimeUnitToDisplayText(timeUnit: TimeUnit): String {
        val displayHour: Int
        // Minutes are zero-padded, so 5 becomes "05".
        val displayMinutes: String = String.format("%02d",timeUnit.minutes)
        // Converts 24-hour time to a 12-hour clock. 0 and 24 become 12 AM, 12 stays 12 PM, and
        // 13–23 lose 12 hours. For example, 18:46 becomes "6:46 PM".
        val displayMeridiem: String = when(timeUnit.hours){
            //Account for midnight
            0,24 -> {
                displayHour = 12
                context.getString(R.string.am)
            }
            //Account for noon
            12 -> {
                displayHour = timeUnit.hours;
                context.getString(R.string.pm)
            }
            //Account for times in the morning and afternoon
            else -> {
                if(timeUnit.hours > 12){
                    displayHour = timeUnit.hours - 12
                    context.getString(R.string.pm)
                }else {
                    displayHour = timeUnit.hours
                    context.getString(R.string.am)
                }
            }
        }
        // Whole hours drop the minutes, so 20:00 becomes "8 PM".
        return if(timeUnit.minutes == 0){
            "$displayHour $displayMeridiem"
        } else"$displayHour:$displayMinutes $displayMeridiem"
    }
}
