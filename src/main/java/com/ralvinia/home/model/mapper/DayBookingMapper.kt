package com.ralvinia.home.model.mapper

import com.velralin.model.Child
import com.velralin.model.bookings.DayBooking
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingType

object DayBookingMapper {

    /**
     * Converts a DayBooking object into a BookingSummary object.
     * The function handles null values by providing default values for missing information.
     *
     * @param dayBooking The DayBooking object to convert.
     * @param child The Child object associated with the DayBooking, providing child and service details. Nullable.
     * @return A BookingSummary object containing the converted booking information.
     */
    fun convertDayBookingToBookingSummary(
        dayBooking: DayBooking,
        child: Child?
    ): BookingSummary {
        // Status is always CONFIRMED and type always BOOKING. A missing start becomes an empty
        // string, but a missing end stays null. A null child blanks the name, service and
        // telephone. A null attendance record gives an empty list.
        return BookingSummary(
            fkey = dayBooking.eventId?.toString() ?: "",
            status = EnumBookingStatus.CONFIRMED,
            bookingType = EnumBookingType.BOOKING,
            startDateTime = dayBooking.startDateTime ?: "",
            endDateTime = dayBooking.endDateTime, // Nullable, can be null
            roomName = dayBooking.roomName ?: "",
            childName = child?.fullName ?: "", // Handles nullable child
            serviceName = child?.service?.name ?: "", // Handles nullable child
            serviceTelephone = child?.service?.phone ?: "", // Handles nullable child
            feeAmount = dayBooking.fee?.displayAmount ?: "", // Handles nullable fee
            attendances = AttendanceRecordMapper.getBookingAttendanceList(dayBooking.attendance) // Handles nullable attendance
        )
    }
}
