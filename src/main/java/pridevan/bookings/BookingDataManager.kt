/*
 * Fetches and submits booking data over HTTP. Each public call launches a coroutine in GlobalScope
 * on applicationDispatcher and reports its result through a callback instead of a return value.
 * Each call builds a URL from OfficeAPIConfiguration, creates a new PrideVanHttpClient and
 * optionally sends a request body. A String response is handed to a parser object that receives
 * the callback, while other outcomes go straight to the callback. The add*Request methods differ
 * only in range type, request type and body shape, and all funnel into addBookingRequest.
 * addStandardBooking goes through createStandardBookingRequest, which turns each kind of failure
 * into a BookingError.
 */
package pridevan.bookings

import com.velralin.SputnikConfiguration
import com.velralin.bookings.BookingRequestAddResponseParser
import com.velralin.bookings.BookingErrorParser
import com.velralin.bookings.BookingStandardAddResponseParser
import com.velralin.common.applicationDispatcher
import com.velralin.model.bookings.BookingError
import com.velralin.model.bookings.EnumErrorInternal
import com.velralin.model.requests.DailyBookingRequestBody
import com.velralin.model.requests.HourlyBookingRequestBody
import com.velralin.model.requests.HourlyLateRequestBody
import com.velralin.model.requests.ObjectDatesRangeBody
import com.velralin.model.requests.ObjectHoursRangeBody
import com.velralin.model.requests.RangeBookingRequestBody
import com.velralin.model.requests.StandardBookingRequestBody
import com.velralin.networking.ResponseType
import com.velralin.networking.pridevan.PrideVanHttpClient

import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import common.EnumNetworkError

import model.PageInfo
import model.errors.ApiError
import model.errors.NetworkError
import model.requests.CalendarSuggestionByDateRequestBody
import model.requests.CalendarSummaryByMonthRequestBody
import model.requests.ChildRequestBody
import model.requests.GetBookingIdBody
import model.requests.ObjectIdBody

import networking.config.OfficeAPIConfiguration

/**
 * sharedSecretKey is held for the life of the instance and passed to every client that
 * getNetworkClient builds.
 */
class BookingDataManager(private val sharedSecretKey: String): IBookingDataRequests {

    /**
     * Builds a new client on every call, combining the managers held in SputnikConfiguration with
     * this instance's key. No client is cached, so each request made by this class gets its own
     * client.
     */
    internal fun getNetworkClient(): PrideVanHttpClient =
        PrideVanHttpClient(
            SputnikConfiguration.authenticationManager,
            SputnikConfiguration.cacheManager,
            SputnikConfiguration.networkConnectivityManager,
            sharedSecretKey
        )

    /**
     * Rebuilt on each call from the current SputnikConfiguration.networkEnvironment, so a change
     * of environment takes effect on the next request without recreating this manager.
     */
    internal fun getNetworkConfig() = OfficeAPIConfiguration(SputnikConfiguration.networkEnvironment)

    /**
     * Posts the month string to the calendar-summary endpoint for the provider.
     * BookingResponseParser.bookingByMonth receives the callback and decides what data and
     * PageInfo to report.
     */
    override fun getBookingsByMonth(
        providerId: Long,
        monthYear: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        // The function returns as soon as the coroutine is launched. The callback runs later on
        // applicationDispatcher, so callers cannot read a result when the call returns.
        GlobalScope.launch(applicationDispatcher) {
            try {
                // Ids are turned into strings for the URL builder, for example providerId 42
                // becomes "42".
                val url = getNetworkConfig().calendarSummaryByMonth(providerId.toString())
                val body = CalendarSummaryByMonthRequestBody(monthYear)
                val client = getNetworkClient()

                // No extra headers are sent. A response that is not a String, including a null
                // response that comes with an error, is passed to the callback unchanged with null
                // PageInfo.
                client.request(url, HttpMethod.Post, body, emptyMap()) { response, responseError ->
                    when(response) {
                        is String -> {
                            BookingResponseParser.bookingByMonth(response, callback)
                        }
                        else -> callback?.invoke(response, responseError,  null)
                    }
                }
            } catch (e: Throwable) {
                // Anything thrown while this block runs is printed to stdout and reported as an
                // Error wrapping the throwable, with null data and null PageInfo.
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    /**
     * Sends a GET with no body to the endpoint for today's bookings for the provider.
     */
    override fun getBookingsForToday(
        providerId: Long,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = getNetworkConfig().bookingsForToday(providerId.toString())
                val client = getNetworkClient()

                client.request(url, HttpMethod.Get, null, emptyMap()) { response, responseError ->
                    when(response) {
                        is String -> {
                            // The same parser serves getAttendableBookings. Here it is given a
                            // null date, while that method passes the caller's date.
                            BookingResponseParser.bookingsByDate(response, null, callback)
                        }
                        else -> callback?.invoke(response, responseError,  null)
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    /**
     * The URL is keyed by serviceId, and the booking id travels in the POST body.
     */
    override fun getBookingById(
        serviceId: Long,
        bookingId: Long,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = getNetworkConfig().bookingbyId(serviceId.toString())
                // The booking id is wrapped twice: once in ObjectIdBody and then in
                // GetBookingIdBody.
                val body = GetBookingIdBody(ObjectIdBody(id=bookingId))
                val client = getNetworkClient()

                client.request(url, HttpMethod.Post, body, emptyMap()) { response, responseError ->
                    when(response) {
                        is String -> {
                            BookingResponseParser.asBooking(response, callback)
                        }
                        else -> callback?.invoke(response, responseError,  null)
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    /**
     * Only serviceId reaches the server, through the URL. The date is not sent and is only handed
     * to the parser along with the response.
     */
    override fun getAttendableBookings(
        date: String,
        serviceId: Long,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = getNetworkConfig().attendableBookingForNow(serviceId.toString())
                val client = getNetworkClient()

                client.request(url, HttpMethod.Get, null, emptyMap()) { response, responseError ->
                    when (response) {
                        is String -> {
                            // The parser receives the caller's date together with the raw response
                            // string.
                            BookingResponseParser.bookingsByDate(response, date, callback)
                        }
                        else -> callback?.invoke(response, responseError,  null)
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    /**
     * Posts the child id to the service's suggestions endpoint for attendable bookings. As in
     * getAttendableBookings, the date goes only to the parser.
     */
    override fun getAttendableBookingSuggestions(
        date: String,
        serviceId: Long,
        childId: Long,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = getNetworkConfig().attendableBookingSuggestionsForNow(serviceId.toString())
                val client = getNetworkClient()
                // The child id is wrapped in ObjectIdBody and then in ChildRequestBody.
                val body = ChildRequestBody(ObjectIdBody(childId))

                client.request(url, HttpMethod.Post, body, emptyMap()) { response, responseError ->
                    when(response) {
                        is String -> {
                            BookingSuggestionsResponseParser.attendableBookingSuggestions(response, date, callback)
                        }
                        else -> callback?.invoke(response, responseError,  null)
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    /**
     * Unlike the attendable variant, both the child id and the date string are sent in the body,
     * and the parser receives no date.
     */
    override fun getBookingSuggestions(
        serviceId: Long,
        childId: Long,
        dateString: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val url = getNetworkConfig().calendarSuggestionByDate(serviceId.toString())
                val body = CalendarSuggestionByDateRequestBody(ObjectIdBody(childId), dateString)
                val client = getNetworkClient()

                client.request(url, HttpMethod.Post, body, emptyMap()) { response, responseError ->
                    when(response) {
                        is String -> {
                            BookingSuggestionsResponseParser.bookingSuggestions(response, callback)
                        }
                        else -> callback?.invoke(response, responseError,  null)
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    /**
     * Builds the URL from the daily range type and LATE_PICKUP. The body carries the child id, one
     * date and a comment.
     */
    override fun addDailyLatePickupRequest(serviceId: Long,
        childId: Long,
        dateString: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.DAILY,
                requestType = OfficeAPIConfiguration.BookingRequestType.LATE_PICKUP
            ),
            DailyBookingRequestBody(
                ObjectIdBody(childId),
                dateString,
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * Same daily body as the late-pickup request. Only the request type differs: LATE_DROPOFF.
     */
    override fun addDailyLateDropOffRequest(serviceId: Long,
        childId: Long,
        dateString: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.DAILY,
                requestType = OfficeAPIConfiguration.BookingRequestType.LATE_DROPOFF
            ),
            DailyBookingRequestBody(
                ObjectIdBody(childId),
                dateString,
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * Daily request with the EXTRA_DAY request type. The hourly variant below uses the same type
     * with an hourly range.
     */
    override fun addDailyExtraDayRequest(serviceId: Long,
        childId: Long,
        dateString: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.DAILY,
                requestType = OfficeAPIConfiguration.BookingRequestType.EXTRA_DAY
            ),
            DailyBookingRequestBody(
                ObjectIdBody(childId),
                dateString,
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * Hourly requests add a start and end time, wrapped together as ObjectHoursRangeBody, next to
     * the single date.
     */
    override fun addHourlyAbsenceRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        startTime: String,
        endTime: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.HOURLY,
                requestType = OfficeAPIConfiguration.BookingRequestType.ABSENCE
            ),
            HourlyBookingRequestBody(
                ObjectIdBody(childId),
                dateString,
                ObjectHoursRangeBody(startTime, endTime),
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * Same body shape as the hourly absence request, with the EXTRA_DAY request type.
     */
    override fun addHourlyExtraDayRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        startTime: String,
        endTime: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.HOURLY,
                requestType = OfficeAPIConfiguration.BookingRequestType.EXTRA_DAY
            ),
            HourlyBookingRequestBody(
                ObjectIdBody(childId),
                dateString,
                ObjectHoursRangeBody(startTime, endTime),
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * Same hourly body shape as the other range requests, with the HOLIDAY request type.
     */
    override fun addHourlyHolidayRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        startTime: String,
        endTime: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.HOURLY,
                requestType = OfficeAPIConfiguration.BookingRequestType.HOLIDAY
            ),
            HourlyBookingRequestBody(
                ObjectIdBody(childId),
                dateString,
                ObjectHoursRangeBody(startTime, endTime),
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * The hourly late variants send a single arrivalTime string instead of a start and end range,
     * using HourlyLateRequestBody.
     */
    override fun addHourlyLatePickupRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        arrivalTime: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.HOURLY,
                requestType = OfficeAPIConfiguration.BookingRequestType.LATE_PICKUP
            ),
            HourlyLateRequestBody(
                ObjectIdBody(childId),
                dateString,
                arrivalTime,
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * Same body as the hourly late pickup, with the request type set to LATE_DROPOFF.
     */
    override fun addHourlyLateDropOffRequest(
        serviceId: Long,
        childId: Long,
        dateString: String,
        arrivalTime: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.HOURLY,
                requestType = OfficeAPIConfiguration.BookingRequestType.LATE_DROPOFF
            ),
            HourlyLateRequestBody(
                ObjectIdBody(childId),
                dateString,
                arrivalTime,
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * Date-range requests replace the single date with startDate and endDate wrapped in
     * ObjectDatesRangeBody.
     */
    override fun addDailyRangeHolidayRequest(
        serviceId: Long,
        childId: Long,
        startDate: String,
        endDate: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.DATE_RANGE,
                requestType = OfficeAPIConfiguration.BookingRequestType.HOLIDAY
            ),
            RangeBookingRequestBody(
                ObjectIdBody(childId),
                ObjectDatesRangeBody(
                    startDate,
                    endDate
                ),
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * Same range body as the holiday request, with the ABSENCE request type.
     */
    override fun addDailyRangeAbsenceRequest(
        serviceId: Long,
        childId: Long,
        startDate: String,
        endDate: String,
        comment: String,
        returnType: ResponseType,
        callback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        addBookingRequest(
            getNetworkConfig().newBookingRequest(
                serviceId = serviceId.toString(),
                rangeType = OfficeAPIConfiguration.RequestRangeType.DATE_RANGE,
                requestType = OfficeAPIConfiguration.BookingRequestType.ABSENCE
            ),
            RangeBookingRequestBody(
                ObjectIdBody(childId),
                ObjectDatesRangeBody(
                    startDate,
                    endDate
                ),
                comment
            ),
            returnType,
            callback
        )
    }

    /**
     * This callback has a different type from the rest of the class. It takes a BookingError
     * instead of an Error and has no PageInfo argument.
     */
    override fun addStandardBooking(
        serviceId: Long,
        childId: Long,
        roomId: Int,
        feeId: Int,
        date: String,
        returnType: ResponseType,
        callback: (Any?, BookingError?) -> Unit
    ) {
        // roomId and feeId are widened from Int to Long for ObjectIdBody, for example roomId 3
        // becomes 3L.
        createStandardBookingRequest(
            getNetworkConfig().bookingRequestAddStandardBooking(
                serviceId = serviceId.toString()
            ),
            StandardBookingRequestBody(
                child = ObjectIdBody(childId),
                date = date,
                room = ObjectIdBody(roomId.toLong()),
                fee = ObjectIdBody(feeId.toLong())
            ),
            returnType,
            callback
        )
    }

    /**
     * Shared sender for every add*Request call. It posts the body to the given URL and reports the
     * result through the nullable callback.
     */
    private fun addBookingRequest(
        url: String,
        body: Any,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val client = getNetworkClient()

                client.request(url, HttpMethod.Post, body, emptyMap()) { response, responseError ->
                    if (responseError != null && callback != null) {
                        callback.invoke(response, responseError,  null)
                        return@request
                    }
                    // This when has no branch for responses that are not Strings, so such a
                    // response with no error leads to no callback call.
                    when(response) {
                        is String -> when (returnType) {
                            // Only ResponseType.Object parses the response string. Any other
                            // return type hands the raw String back with whatever responseError
                            // was received.
                            ResponseType.Object -> {
                                // The parser receives the possibly null callback and is
                                // responsible for reporting the outcome.
                                BookingRequestAddResponseParser.parse(response, callback)
                            }
                            else -> callback?.invoke(response, responseError, null)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Failures are printed and wrapped in an Error, the same as in the query methods
                // above.
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    /**
     * Posts a standard booking and turns every failure into a BookingError. The checks run in this
     * order: ApiError, then NetworkError, then any other error.
     */
    private fun createStandardBookingRequest(
        url: String,
        body: Any,
        returnType: ResponseType,
        callback: ((Any?, BookingError?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val client = getNetworkClient()

                client.request(url, HttpMethod.Post, body, emptyMap()) { response, responseError ->
                    if (responseError != null) {
                        // The early exits below sit inside the callback-present checks, except
                        // when BookingErrorParser handles the error. With a null callback, control
                        // continues to the response handling.
                        when (responseError) {
                            is ApiError -> {
                                // The error's JSON payload, when present, is parsed into a
                                // BookingError instead of using the generic one.
                                val jsonEr = responseError.json
                                if (jsonEr != null) {
                                    // The parser is handed the callback even when it is null.
                                    BookingErrorParser.parse(jsonEr, callback)
                                    return@request
                                } else if (callback != null) {
                                    // An ApiError with no JSON payload is reported with the
                                    // generic internal error code and message.
                                    callback.invoke(
                                        response,
                                        BookingError(
                                            EnumErrorInternal.GENERIC.codeForError,
                                            EnumErrorInternal.GENERIC.messageForError,
                                            null
                                        )
                                    )
                                    return@request
                                }
                            }

                            is NetworkError -> {
                                // Every NetworkError is reported as code
                                // HttpStatusCode.BadRequest.value, which is 400, with the
                                // no-internet message, whatever the underlying cause.
                                if (callback != null) {
                                    callback.invoke(
                                        response,
                                        BookingError(
                                            HttpStatusCode.BadRequest.value,
                                            EnumNetworkError.NO_INTERNET_CONNECTION.message,
                                            null
                                        )
                                    )
                                    return@request
                                }
                            }

                            else -> {
                                // Any other error type gets the same generic BookingError as an
                                // ApiError without JSON.
                                if (callback != null) {
                                    callback.invoke(
                                        response, BookingError(
                                            EnumErrorInternal.GENERIC.codeForError,
                                            EnumErrorInternal.GENERIC.messageForError,
                                            null
                                        )
                                    )
                                    return@request
                                }
                            }
                        }
                    }

                    // Reached when there is no error, or when an error occurred but the callback
                    // is null. A response that is not a String produces no callback call.
                    when (response) {
                        is String -> when (returnType) {
                            ResponseType.Object -> {
                                // With ResponseType.Object, the response string is handed to
                                // BookingStandardAddResponseParser along with the callback.
                                BookingStandardAddResponseParser.parse(response, callback)
                            }

                            else -> callback?.invoke(response, null)
                        }
                    }
                }
            } catch(e: Throwable) {
                // The throwable's message goes only to stdout. The callback receives the generic
                // BookingError, not the exception itself.
                println(e.message)
                callback?.invoke(
                    null,
                    BookingError(
                        EnumErrorInternal.GENERIC.codeForError,
                        EnumErrorInternal.GENERIC.messageForError,
                        null
                    )
                )
            }
        }
    }
}
