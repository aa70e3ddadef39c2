package com.ralvinia.home.common.datetime

data class TimeUnit(val hours: Int, val minutes: Int) {

    /**
     * Converts hours and minutes into [minutes]
     */
    fun toMinutes(): Int {
        // minutes is added as given, so values over 59 are not normalised.
        return TimeUtilities.convertHoursToMinutes(hours) + minutes
    }
}
