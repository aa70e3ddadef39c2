/*
 * Tracks one child's booking, suggestion, creation status and error action, and derives attendance
 * state from the booking's attendances. The sign-in and sign-out checks both go through
 * getLatestAttendance, which parses each attendance time and picks the newest, so they reflect
 * only the most recent event.
 */
package com.ralvinia.home.model.classes.attendance

import com.velralin.model.Child
import com.velralin.model.bookings.BookingInternalError
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.features.bookings.booking.BookingErrorHandler
import com.ralvinia.home.model.classes.bookings.BookingAttendance
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.model.enums.bookings.BookingAttendanceType
import com.ralvinia.home.model.enums.bookings.EnumBookingCreationStatus

class ChildAttendance {
    var booking: BookingSummary? = null

    var hasChangedAttendanceState: Boolean = false

    var creationStatus: EnumBookingCreationStatus? = null

    /**
     * The setter takes only a non-null pair, so once set this cannot be cleared through this
     * class.
     */
    private var errorAction: Pair<BookingErrorHandler.EnumBookingErrorAction, BookingInternalError>? = null

    var child: Child? = null

    var suggestion: SuggestionSummary? = null

    fun setErrorAction(errorAction: Pair<BookingErrorHandler.EnumBookingErrorAction, BookingInternalError>) {
        this.errorAction = errorAction
    }

    fun getErrorAction(): Pair<BookingErrorHandler.EnumBookingErrorAction, BookingInternalError>? {
        return errorAction
    }

    fun hasBooking(): Boolean {
        return this.booking != null
    }

    fun hasAttendances(): Boolean {
        // A null booking or null attendances makes the chain null, and null does not equal false,
        // so the result is false.
        return booking?.attendances?.isNullOrEmpty() == false
    }

    fun getLatestAttendance(): BookingAttendance? {
        // On equal times the earliest entry in the list wins
        return booking?.attendances?.maxByOrNull {
            // Compares parsed epoch milliseconds, so list order matters only for ties.
            DateUtilities.getDateFromString(it.time, "yyyy-MM-dd'T'HH:mm:ss'Z'").time
        }
    }

    /**
     * False when there is no booking or no attendance, since a null type never matches; after a
     * sign-in followed by a sign-out, only hasSignedOut is true.
     */
    fun hasSignedIn(): Boolean {
        return getLatestAttendance()?.bookingAttendanceType ==
                BookingAttendanceType.SIGNED_IN
    }

    fun hasSignedOut(): Boolean {
        return getLatestAttendance()?.bookingAttendanceType ==
                BookingAttendanceType.SIGNED_OUT
    }

    fun hasSuggestion(): Boolean {
        return suggestion != null
    }
}
