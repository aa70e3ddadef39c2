/*
 * Summarises either a booking or event, or a request, depending on which secondary constructor
 * builds it. The longer constructor fills room, telephone, fee and attendances and sets eventType
 * to BOOKING. The shorter one leaves those at their defaults and sets it to REQUEST. The date and
 * time getters work from the stored ISO start and end strings through IsoDateTimeUtilities, and
 * the end values are null when no end is set. The latest attendance type is found by parsing each
 * attendance's time.
 */
package com.ralvinia.home.model.classes.bookings

import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.IsoDateTimeUtilities
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingSummaryType
import com.ralvinia.home.model.enums.bookings.EnumBookingType
import model.bookings.EnumBookingInterval

class BookingSummary {
    var fkey: String = ""
    var startDateTime: String = ""
    var endDateTime: String? = null
    var status: EnumBookingStatus = EnumBookingStatus.PENDING
    var type: EnumBookingType = EnumBookingType.BOOKING
    var roomName: String? = null
    var childName: String = ""
    var serviceName: String = ""
    var serviceTelephone: String? = null
    var feeAmount: String? = null
    var attendances: List<BookingAttendance>? = listOf()
    var comment: String? = null

    var childFkey: String? = null
    var serviceFkey: String? = null

    /**
     * It has no default value, so each constructor must assign it, and this field is how a booking
     * summary is told apart from a request summary.
     */
    var eventType: EnumBookingSummaryType
    var interval: EnumBookingInterval? = null

    /** Summary of a booking or event */
    constructor(
        fkey: String,
        status: EnumBookingStatus,
        bookingType: EnumBookingType,
        startDateTime: String,
        endDateTime: String?,
        roomName: String,
        childName: String = "",
        serviceName: String,
        serviceTelephone: String,
        feeAmount: String,
        attendances: List<BookingAttendance>
    ) {
        this.fkey = fkey
        this.startDateTime = startDateTime
        this.endDateTime = endDateTime
        this.status = status
        this.type = bookingType
        this.roomName = roomName
        this.childName = childName
        this.serviceName = serviceName
        this.serviceTelephone = serviceTelephone
        this.feeAmount = feeAmount
        this.attendances = attendances
        this.eventType = EnumBookingSummaryType.BOOKING
    }

    /** Summary of a request */
    constructor(
        fkey: String,
        startDateTime: String,
        endDateTime: String?,
        status: EnumBookingStatus,
        bookingType: EnumBookingType,
        childName: String = "",
        serviceName: String
    ) {
        // Room, telephone, fee and comment stay null and attendances stays an empty list, so
        // getLatestAttendanceType returns null for a request.
        this.fkey = fkey
        this.startDateTime = startDateTime
        this.endDateTime = endDateTime
        this.status = status
        this.type = bookingType
        this.childName = childName
        this.serviceName = serviceName
        this.eventType = EnumBookingSummaryType.REQUEST
    }

    /**
     * This is recomputed on every read, so it follows any later change to startDateTime.
     */
    val startDate: String
        get() = getStartDateFromDateTime()

    val endDate: String?
        get() = getEndDateFromDateTime()

    /**
     * endDateTime is a mutable var, so Kotlin cannot smart-cast it after the null check, and the
     * !! re-reads it. When no end is set, null is returned and nothing is parsed.
     */
    private fun getEndDateFromDateTime(): String? {
        return if (endDateTime != null) {
            IsoDateTimeUtilities(endDateTime!!).getDateFromDateTime()
        } else {
            null
        }
    }

    private fun getStartDateFromDateTime(): String {
        return IsoDateTimeUtilities(startDateTime).getDateFromDateTime()
    }

    val startTime: String?
        get() = getStartTimeFromDateTime()
    val endTime: String?
        get() = getEndTimeFromDateTime()

    private fun getStartTimeFromDateTime(): String? {
        return IsoDateTimeUtilities(startDateTime).getTimeFromDateTime()
    }

    private fun getEndTimeFromDateTime(): String? {
        return if (endDateTime != null) {
            IsoDateTimeUtilities(endDateTime!!).getTimeFromDateTime()
        } else {
            null
        }
    }

    /**
     * Parses each attendance time to epoch milliseconds, the same way BookingAttendance.timestamp
     * does, and keeps the greatest. The result is null when attendances is null or empty. When
     * times tie, maxByOrNull keeps the first in list order.
     */
    fun getLatestAttendanceType(): BookingAttendanceType? {
        val attendance: BookingAttendance? = this.attendances?.maxByOrNull {
            DateUtilities.getDateFromString(
                it.time,
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            ).time
        }
        return attendance?.bookingAttendanceType
    }

    /**
     * Compares the raw strings. A null endDateTime never matches, and the same instant written in
     * two different ways counts as different.
     */
    fun isSameStartAndEndTime(): Boolean{
        return startDateTime == endDateTime
    }
}
