/*
 * Serves booking and attendance requests by forwarding each call, with its arguments unchanged, to
 * one of two managers: BookingDataManager for creating and querying bookings,
 * AttendanceDataManager for signing in and out. Results arrive through a nullable callback taking
 * the result, an error and page info. signIntoNewBooking is the one composed operation: it creates
 * a booking, then uses the new booking's fkey to sign into it, and only that final step or an
 * error reaches the caller's callback.
 */
package com.velralin

import com.velralin.model.bookings.BookingGraph
import com.velralin.networking.ResponseType
import beltevel.bookings.BookingDataManager
import beltevel.bookings.IBookingDataRequests
import beltevel.bookings.attendance.AttendanceDataManager
import beltevel.bookings.attendance.IAttendanceDataRequests
import model.PageInfo
import model.bookings.EnumBookingInterval

class BookingsNetworkClient : IBookingDataRequests, IAttendanceDataRequests {
    /**
     * Each client instance owns its own booking and attendance managers; nothing is shared between
     * instances.
     */
    private val bookingDataManager = BookingDataManager()
    private val attendanceDataManager = AttendanceDataManager()

    override fun createBooking(
        childFkey: String,
        startTime: String,
        endTime: String,
        feeFkey: String,
        roomFkey: String,
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        // Forwards directly; the callback, null or not, is handed to the manager as is.
        return bookingDataManager.createBooking(
            childFkey,
            startTime,
            endTime,
            feeFkey,
            roomFkey,
            serviceFkey,
            returnType,
            callback
        )
    }

    override fun createBookingRequest(
        childFkey: String,
        startTime: String,
        endTime: String,
        serviceFkey: String,
        type: String,
        interval: EnumBookingInterval,
        comments: String?,
        bookingFkey: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        // The nullable comments and bookingFkey pass through untouched, so any meaning of null is
        // decided by the manager.
        return bookingDataManager.createBookingRequest(
            childFkey,
            startTime,
            endTime,
            serviceFkey,
            type,
            interval,
            comments,
            bookingFkey,
            returnType,
            callback,
        )
    }

    override fun signIntoBooking(
        bookingFkey: String,
        geolocation: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        // Sign-in and sign-out both go to the attendance manager with the geolocation string
        // unchanged.
        return attendanceDataManager.signIntoBooking(
            bookingFkey,
            geolocation,
            returnType,
            callback,
        )
    }

    override fun signOutOfBooking(
        bookingFkey: String,
        geolocation: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return attendanceDataManager.signOutOfBooking(
            bookingFkey,
            geolocation,
            returnType,
            callback,
        )
    }

    /**
     * Not part of either interface; chains createBooking and signIntoBooking so the caller
     * receives a single callback.
     */
    fun signIntoNewBooking(
        childFkey: String,
        startTime: String,
        endTime: String,
        feeFkey: String,
        roomFkey: String,
        serviceFkey: String,
        geolocation: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        bookingDataManager.createBooking(
            childFkey,
            startTime,
            endTime,
            feeFkey,
            roomFkey,
            serviceFkey,
            returnType,
        ) { obj, error, _ ->
            if (error != null) {
                // A creation error ends the chain here, so no sign-in is attempted and the page
                // info is dropped.
                callback?.invoke(null, error, null)
                return@createBooking
            }
            // Sign into the booking that was just created
            val fkey = (obj as? BookingGraph)?.fkey
            // The result is cast safely: if returnType yields something other than a BookingGraph,
            // or the fkey is null, fkey is null and the caller gets the "Booking not found" error
            // instead of a sign-in.
            if (fkey != null) {
                // The same returnType and callback are reused, so the caller's callback sees the
                // sign-in result, not the created booking.
                attendanceDataManager.signIntoBooking(fkey, geolocation, returnType, callback)
            } else {
                callback?.invoke(null, Error("Booking not found"), null)
            }
        }
    }

    /**
     * The date-time strings are not parsed here; their format is left to the manager.
     */
    override fun getBookingsForDateRange(
        fromDateTime: String,
        toDateTime: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return bookingDataManager.getBookingsForDateRange(
            fromDateTime,
            toDateTime,
            returnType,
            callback
        )
    }

    override fun getBookingRequestsForDateRange(
        fromDateTime: String,
        toDateTime: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return bookingDataManager.getBookingRequestsForDateRange(
            fromDateTime,
            toDateTime,
            returnType,
            callback
        )
    }

    /**
     * Suggestions are scoped by date range, child and service, all passed straight through.
     */
    override fun getBookingSuggestionsForDateRangeAndChild(
        fromDateTime: String,
        toDateTime: String,
        childFkey: String,
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return bookingDataManager.getBookingSuggestionsForDateRangeAndChild(
            fromDateTime,
            toDateTime,
            childFkey,
            serviceFkey,
            returnType,
            callback
        )
    }

    override fun getBookingByFkey(
        fkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return bookingDataManager.getBookingByFkey(fkey, returnType, callback)
    }

    /**
     * Attendable bookings are looked up by service only, via the booking manager rather than the
     * attendance manager.
     */
    override fun getAttendableBookingsForServiceFkey(
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return bookingDataManager.getAttendableBookingsForServiceFkey(
            serviceFkey,
            returnType,
            callback,
        )
    }

    override fun getAttendableSuggestionsForChildFkeyAndServiceFkey(
        childFkey: String,
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        return bookingDataManager.getAttendableSuggestionsForChildFkeyAndServiceFkey(
            childFkey,
            serviceFkey,
            returnType,
            callback,
        )
    }
}
