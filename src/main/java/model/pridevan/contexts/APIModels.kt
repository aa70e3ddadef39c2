/*
 * Extension functions turn a BookingRequest's separate date and time fields into a zoned timestamp
 * string. Each tries the date plus time first, then falls back to the date alone.
 */
package model.pridevan.contexts

import com.velralin.common.DateTimeUtilities

internal fun BookingRequest.getStartDateTime(timeZoneName: String): String? {
    var dateTime: String? = null
    if (startTime != null) {
        dateTime = DateTimeUtilities.getDateTimeWithZone("$startDate $startTime", "yyyy-MM-dd HH:mm:ss", timeZoneName, "yyyy-MM-dd'T'HH:mm:ssZ")
    }
    // This runs when startTime is absent or the combined parse gave null, so only startDate is
    // formatted.
    if (dateTime == null) {
        dateTime = DateTimeUtilities.getDateTimeWithZone(startDate, "yyyy-MM-dd", timeZoneName, "yyyy-MM-dd'T'HH:mm:ssZ")
    }

    return dateTime
}

internal fun BookingRequest.getFinishDateTime(timeZoneName: String): String? {
    var dateTime: String? = null
    // With no finishDate the result stays null, whereas the start always attempts startDate.
    finishDate?.let {
        if (finishTime != null) {
            dateTime = DateTimeUtilities.getDateTimeWithZone("$it $finishTime", "yyyy-MM-dd HH:mm:ss", timeZoneName, "yyyy-MM-dd'T'HH:mm:ssZ")
        }
        if (dateTime == null) {
            dateTime = DateTimeUtilities.getDateTimeWithZone(it, "yyyy-MM-dd", timeZoneName, "yyyy-MM-dd'T'HH:mm:ssZ")
        }
    }

    return dateTime
}
