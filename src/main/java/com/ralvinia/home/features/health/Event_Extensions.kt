/*
 * Extension helpers that turn an Event's time and contributor records into display strings. The
 * time helpers prefer displayTime. The contributor helpers pick the newest record for an action,
 * read its UTC timestamp and render it relative to today.
 */
package com.ralvinia.home.features.health

import com.ralvinia.home.common.datetime.DateUtilities
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import model.Contributor
import model.Event

fun Event.getTime(): String {
    return displayTime ?: eventTime
}

/**
 * The chosen time must be a 24-hour HH:mm:ss string, such as 14:05:00.
 */
fun Event.getTimeFormatted(outputFormat: String): String {
    return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
        dateStr = getTime(),
        fromDateFormat = "HH:mm:ss",
        toDateFormat = outputFormat
    )
}

fun Event.getContributor(actionString: String): Contributor? {
    return contributors
        .sortedByDescending { it.at } // latest contributions for that action
        .firstOrNull { it.action.equals(actionString, ignoreCase = true) }
}

fun Event.getContributorAtTime(actionString: String): String? {
    val contributor = getContributor(actionString)
    return contributor?.at
}

fun Event.getContributorAtTimeFormatted(actionString: String): String? {
    val contributorAtTime = getContributorAtTime(actionString) ?: return null

    val contributorAtTimeDate = DateUtilities.getDateFromString(
        contributorAtTime,
        "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'",
        TimeZone.getTimeZone("UTC")
    )

    val diffDays = DateUtilities.numberDaysBetween(
        Calendar.getInstance(),
        contributorAtTimeDate.time,
        Date().time
    )

    // Same-day timestamps render as "hh:mm a Today", for example "09:30 AM Today"; other days
    // append the day and abbreviated month.
    return if (diffDays == 0) {
        val time = DateUtilities.getDateTimeByTimeStamp(
            contributorAtTimeDate.time,
            outputDateFormat = "hh:mm a"
        )
        "$time Today"
    } else {
        DateUtilities.getDateTimeByTimeStamp(contributorAtTimeDate.time, "hh:mm a dd MMM.")
    }
}
