/*
 * Reads the type, start date and 12-hour start time from any IBookingEvent; getType maps by
 * constant name and throws IllegalArgumentException if EnumBookingType lacks that name.
 */
package com.ralvinia.home.model.mapper

import com.velralin.model.bookings.IBookingEvent
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.enums.bookings.EnumBookingType

fun IBookingEvent.getType(): EnumBookingType {
    return EnumBookingType.valueOf(this.typeFlag.name)
}

/**
 * Keeps only the calendar-date part of the start stamp, as yyyy-MM-dd.
 */
fun IBookingEvent.getStartDate(): String {
    return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
        startDateTime,
        "yyyy-MM-dd'T'HH:mm:ssZ",
        "yyyy-MM-dd"
    )
}

fun IBookingEvent.getStartTime(): String {
    return DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
        startDateTime,
        "yyyy-MM-dd'T'HH:mm:ssZ",
        "hh:mm a"
    )
}
