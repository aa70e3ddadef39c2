/*
 * Converts a time string between the 12-hour "h:mm a" pattern and the 24-hour "HH:mm:ss" pattern
 * through DateUtilities.
 */
package com.ralvinia.home.common.utilities

import com.ralvinia.home.common.datetime.DateUtilities

object EventUtilities {

    fun getServerFormattedTime(time: String): String {
        val format = "h:mm a"
        return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                time,
                format,
                "HH:mm:ss")

    }
}
