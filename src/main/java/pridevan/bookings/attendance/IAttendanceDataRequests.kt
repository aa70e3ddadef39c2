/*
 * Declares the callback-based attendance calls for a service: signing into an existing booking,
 * signing into a booking identified by child, room and fee, and signing out of a booking. Each
 * call takes the date with its timezone and an optional geolocation string. Each reports back
 * through one callback taking a result object, an error and page info.
 */
package pridevan.bookings.attendance

import com.velralin.networking.ResponseType

import model.PageInfo
import model.dates.DateWithTimezone

interface IAttendanceDataRequests{
    /**
     * The booking is named by serviceId plus bookingId, and geolocation may be null; returnType
     * defaults to ResponseType.Object when left out.
     */
    fun signIntoBooking(
        dateWithTimezone: DateWithTimezone,
        serviceId: Long,
        bookingId: Long,
        geolocation: String?,
        returnType: ResponseType = ResponseType.Object,
        callback: (obj: Any?,
                   error: Error?,
                   pageInfo: PageInfo?) -> Unit)

    /**
     * Unlike signIntoBooking there is no booking id here; the target is given by childId, roomId
     * and feeId, which are Int where the other ids are Long.
     */
    fun signIntoNewBooking(
        dateWithTimezone: DateWithTimezone,
        serviceId: Long,
        childId: Long,
        roomId: Int,
        feeId: Int,
        geolocation: String?,
        returnType: ResponseType = ResponseType.Object,
        callback: (obj: Any?,
                   error: Error?,
                   pageInfo: PageInfo?) -> Unit)

    /**
     * Takes the same arguments as signIntoBooking, so callers can pass the same booking identity
     * to both.
     */
    fun signOutOfBooking(
        dateWithTimezone: DateWithTimezone,
        serviceId: Long,
        bookingId: Long,
        geolocation: String?,
        returnType: ResponseType = ResponseType.Object,
        callback: (obj: Any?,
                   error: Error?,
                   pageInfo: PageInfo?) -> Unit
    )
}
