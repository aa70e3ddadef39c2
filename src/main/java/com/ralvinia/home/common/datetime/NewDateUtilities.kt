package com.ralvinia.home.common.datetime

import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.ocpsoft.prettytime.PrettyTime

object NewDateUtilities {
    object Formats {
        const val DATE_DAY_SHORT_MONTH = "d MMM"
        const val DATE_TIME_GRAPH_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS'Z'"
        const val DATE_TIME_COMMENT_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val DATE_DISPLAY_FORMAT = "EEE, d MMM"
        const val DATE_FORMAT_YEAR_MONTH_DATE = "yyyy-MM-dd"
    }

    /**
     * Method to return a day of week for a specified date in int format( 0 - Monday, 6 - Sunday)
     * A default date format is used "yyyy-MM-dd" , if no format given.
     * @param format
     */
    fun getDayOfWeek(date: String, format: String = Formats.DATE_FORMAT_YEAR_MONTH_DATE): Int {
        return try {
            val inputDateFormat = SimpleDateFormat(format, Locale.getDefault())
            val lastScoreDate = inputDateFormat.parse(date)
            // Joda numbers Monday 1 to Sunday 7, so subtracting 1 gives 0 to 6.
            DateTime(lastScoreDate).dayOfWeek - 1

        } catch (e: Exception) {
            // Fallback parses ISO text directly; if this also fails the exception reaches the
            // caller.
            DateTime.parse(date).dayOfWeek - 1
        }
    }

    /**
     * parse string to dateTime, falling back to the current time if parsing fails
     * @return dateTime
     */
    fun parseStringToDateTime(dateString: String, expectedPattern: String): DateTime {
        return try {
            val formatter = SimpleDateFormat(expectedPattern, Locale.getDefault())
            val parsedDate = formatter.parse(dateString)
            DateTime(parsedDate)
        } catch (e: Exception) {
            // Callers cannot tell a failed parse from a real current timestamp.
            DateTime.now()
        }
    }

    /**
     * This method will convert date to pretty format.
     *
     * @param dateString
     * @param format
     * @return
     */
    fun getPrettyDateTimeString(dateString: String, format: String): String {
        // Input is read as UTC, the DateStringParser default, then shifted to the device zone.
        val dateTime = DateStringParser(
            timestamp = dateString,
            inputFormat = format
        )
            .toDateTime()
        // Relative text measured from now, such as "3 hours ago".
        return PrettyTime().format(dateTime.toDate())
    }
}
