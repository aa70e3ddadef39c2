/*
 * Holds the data for one booking row and derives its display title and a timestamp from its
 * status, type, date and start time.
 */
package com.ralvinia.home.features.bookings

import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingSummaryType
import com.ralvinia.home.model.enums.bookings.EnumBookingType

data class BookingSummaryListItem(
        val eventFkey: String?,
        val eventType: EnumBookingSummaryType,
        val status: EnumBookingStatus,
        val flag: EnumBookingType,
        val date: String,
        val startTime: String? = null,
        val endTime: String? = null,
        val childName: String,
        val serviceName: String,
        val roomName: String?
) {
    fun getTitle(): String {
        return getTitleFromTypeAndStatus()
    }

    private fun getTitleFromTypeAndStatus(): String {
        // Confirmed or actioned BOOKING and ATTENDANCE items show the room name, or an empty
        // string when it is null. Other confirmed or actioned types show the type's displayName.
        // Any other status appends " Request" to that name.
        return if (status == EnumBookingStatus.CONFIRMED || status == EnumBookingStatus.ACTIONED) {
            if (flag == EnumBookingType.BOOKING || flag == EnumBookingType.ATTENDANCE) {
                roomName ?: ""
            } else {
                flag.displayName
            }
        } else {
            "${flag.displayName} Request"
        }
    }

    fun getTimestamp(): Long {
        // The date is parsed as "yyyy-MM-dd" and the time as "h:mm a"; a missing start time falls
        // back to "12:00 am", the start of that day.
        return DateUtilities.getTimestampByDateAndTime(date, "yyyy-MM-dd", startTime
                ?: "12:00 am", "h:mm a")
    }
}
