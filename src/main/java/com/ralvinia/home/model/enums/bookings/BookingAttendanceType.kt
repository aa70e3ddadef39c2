/*
 * Attendance direction recorded for a booking: signed in or signed out.
 */
package com.ralvinia.home.model.enums.bookings

import androidx.annotation.Keep

@Keep
enum class BookingAttendanceType {
    SIGNED_IN,
    SIGNED_OUT
}
