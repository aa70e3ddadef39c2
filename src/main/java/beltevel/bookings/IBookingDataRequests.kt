/*
 * Declares the booking read and write requests that BookingDataManager implements, with results
 * coming back only through the callback. Every returnType defaults to ResponseType.Object, and
 * callback, though nullable, has no default and must be supplied.
 */
package beltevel.bookings

import com.velralin.networking.ResponseType

import model.PageInfo
import model.bookings.EnumBookingInterval

interface IBookingDataRequests {
    fun createBooking(
        childFkey: String,
        startTime: String,
        endTime: String,
        feeFkey: String,
        roomFkey: String,
        serviceFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    /**
     * comments and bookingFkey may be null, while the other strings are required. interval is a
     * typed EnumBookingInterval, unlike type, which is a free string.
     */
    fun createBookingRequest(
        childFkey: String,
        startTime: String,
        endTime: String,
        serviceFkey: String,
        type: String,
        interval: EnumBookingInterval,
        comments: String?,
        bookingFkey: String?,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    fun getAttendableBookingsForServiceFkey(
        serviceFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    fun getAttendableSuggestionsForChildFkeyAndServiceFkey(
        childFkey: String,
        serviceFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    fun getBookingByFkey(
        fkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    fun getBookingRequestsForDateRange(
        fromDateTime: String,
        toDateTime: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    /**
     * Parameter order here is range, child, service; an implementer must map it to whatever order
     * its query needs.
     */
    fun getBookingSuggestionsForDateRangeAndChild(
        fromDateTime: String,
        toDateTime: String,
        childFkey: String,
        serviceFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

    /**
     * fromDateTime and toDateTime are plain strings, so this contract does not check their format.
     */
    fun getBookingsForDateRange(
        fromDateTime: String,
        toDateTime: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    )

}
