/*
 * Declares the callback-based booking operations that a data layer offers: six reads and eleven
 * requests that create absences, holidays, late pickups or drop-offs, extra days and standard
 * bookings. Every method returns Unit and delivers its outcome through its final callback
 * parameter. Every method also takes a returnType that defaults to ResponseType.Object. All
 * methods but addStandardBooking use the (Any?, Error?, PageInfo?) callback shape. Dates and times
 * are passed as plain strings, so their format is left to the implementations.
 */
package pridevan.bookings

import com.velralin.model.bookings.BookingError
import com.velralin.networking.ResponseType
import model.PageInfo

/**
 * The defaults declared here apply to callers that go through this interface. Implementations
 * cannot redeclare them, because overriding functions in Kotlin inherit their default values.
 */
interface IBookingDataRequests {
    /**
     * The date is the third parameter here but the first in getAttendableBookingSuggestions, so
     * positional callers must not mix up the two orders.
     */
    fun getBookingSuggestions(
        serviceId: Long,
        childId: Long,
        dateString: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    fun getBookingById(
        serviceId: Long,
        bookingId: Long,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    fun getAttendableBookings(
        date: String,
        serviceId: Long,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    /**
     * Takes the date first, then the service and the child, which is the reverse of
     * getBookingSuggestions.
     */
    fun getAttendableBookingSuggestions(
        date: String,
        serviceId: Long,
        childId: Long,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    /**
     * Scoped by providerId rather than serviceId. The month and year arrive together in a single
     * string.
     */
    fun getBookingsByMonth(
        providerId: Long,
        monthYear: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit,
    )

    fun getBookingsForToday(
        providerId: Long,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit,
    )

    /**
     * The hourly variants take one date plus a start and an end time. The daily-range variants
     * take a start and an end date and no times.
     */
    fun addHourlyAbsenceRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        startTime: String,
        endTime: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    fun addDailyRangeAbsenceRequest(
        serviceId: Long,
        childId: Long,
        startDate: String,
        endDate: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    fun addHourlyHolidayRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        startTime: String,
        endTime: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    fun addDailyRangeHolidayRequest(
        serviceId: Long,
        childId: Long,
        startDate: String,
        endDate: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    /**
     * The daily late pickup and late drop-off requests take only a date and a comment, with no
     * time at all.
     */
    fun addDailyLatePickupRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    fun addDailyLateDropOffRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    fun addHourlyExtraDayRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        startTime: String,
        endTime: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    /**
     * The hourly late pickup and drop-off requests carry a single arrivalTime instead of a start
     * and an end time.
     */
    fun addHourlyLatePickupRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        arrivalTime: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    fun addHourlyLateDropOffRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        arrivalTime: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    fun addDailyExtraDayRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, Error?, PageInfo?) -> Unit
    )

    /**
     * This is the only method whose callback takes two parameters, so it reports failures as a
     * BookingError and gets no PageInfo. Its roomId and feeId are Int, while every other id in
     * this interface is Long.
     */
    fun addStandardBooking(
        serviceId: Long,
        childId: Long,
        roomId: Int,
        feeId: Int,
        date: String,
        returnType: ResponseType = ResponseType.Object,
        callback: (Any?, BookingError?) -> Unit
    )
}
