/*
 * Sends attendance sign-in and sign-out requests for bookings, each on a coroutine launched in
 * GlobalScope on applicationDispatcher. Each method builds a route from the service id with
 * OfficeAPIConfiguration, POSTs a body of object ids and optional geolocation through a newly
 * built PrideVanHttpClient, and gives a String response to AttendanceResponseParser, which
 * converts it and invokes the callback. A response that is not a String goes to the callback
 * unchanged, along with the client's error. A throwable caught while building or sending the
 * request is reported to the callback as an Error with a null result.
 */
package pridevan.bookings.attendance

import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.networking.ResponseType
import com.velralin.networking.pridevan.PrideVanHttpClient

import io.ktor.http.HttpMethod

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import model.PageInfo
import model.dates.DateWithTimezone
import model.requests.BookingIdBody
import model.requests.ObjectIdBody

import networking.config.OfficeAPIConfiguration

import com.velralin.model.requests.StandardBookingRequestBody

/**
 * sharedSecretKey is held only to be passed to every HTTP client this class creates.
 */
class AttendanceDataManager(private val sharedSecretKey: String): IAttendanceDataRequests {
    override fun signIntoBooking(
            dateWithTimezone: DateWithTimezone,
            serviceId: Long,
            bookingId: Long,
            geolocation: String?,
            returnType: ResponseType,
            callback: (Any?, Error?, PageInfo?) -> Unit) {
        // The method returns before the request runs, so the caller gets the outcome only through
        // callback.
        GlobalScope.launch(applicationDispatcher) {
            try {
                // The service id is passed as text, so serviceId 42 becomes "42" in the route.
                val route = getNetworkConfig().signinToBooking(serviceId.toString())

                getNetworkClient().request(
                        url = route,
                        method = HttpMethod.Post,
                        body = BookingIdBody(
                                booking = ObjectIdBody(bookingId),
                                geolocation = geolocation
                        ),
                        requestHeaders = mapOf<String, String>(),
                        function = { response, error ->

                            if (response is String) {
                                // The booking's date and timezone are passed to the parser, which
                                // invokes callback with the converted booking.
                                AttendanceResponseParser(response as String, callback).parse(dateWithTimezone)
                            } else {
                                // A result that is not a String, such as null on failure, is
                                // passed through with the client's error and no page info.
                                callback?.invoke(response, error, null)
                            }
                        }
                )
            } catch (e: Throwable) {
                println(e.message)
                // Errors thrown while building the route or starting the request are printed, then
                // wrapped in an Error with a null result.
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    override fun signOutOfBooking(
            dateWithTimezone: DateWithTimezone,
            serviceId: Long,
            bookingId: Long,
            geolocation: String?,
            returnType: ResponseType,
            callback: (Any?, Error?, PageInfo?) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                // The only difference from signIntoBooking is that this route is for signing out.
                val route = getNetworkConfig().signoutOfBooking(serviceId.toString())

                getNetworkClient().request(
                        url = route,
                        method = HttpMethod.Post,
                        body = BookingIdBody(
                                booking = ObjectIdBody(bookingId),
                                geolocation = geolocation
                        ),
                        requestHeaders = mapOf<String, String>(),
                        function = { response, error ->
                            if (response is String) {
                                AttendanceResponseParser(response as String, callback).parse(dateWithTimezone)
                            } else {
                                callback?.invoke(response, error, null)
                            }
                        }
                )
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    override fun signIntoNewBooking(
            dateWithTimezone: DateWithTimezone,
            serviceId: Long,
            childId: Long,
            roomId: Int,
            feeId: Int,
            geolocation: String?,
            returnType: ResponseType,
            callback: (Any?, Error?, PageInfo?) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                // roomId and feeId arrive as Int and are widened to Long because ObjectIdBody
                // takes a Long.
                val route = getNetworkConfig().standardBookingWithAttendance(serviceId.toString())

                // The body names the child, room and fee instead of an existing booking.
                getNetworkClient().request(
                        url = route,
                        method = HttpMethod.Post,
                        body = StandardBookingRequestBody(
                                child = ObjectIdBody(childId),
                                room = ObjectIdBody(roomId.toLong()),
                                fee = ObjectIdBody(feeId.toLong()),
                                geolocation = geolocation
                        ),
                        requestHeaders = mapOf<String, String>(),
                        function = { response, error ->
                            if (response is String) {
                                AttendanceResponseParser(response as String, callback).parse(dateWithTimezone)
                            } else {
                                callback?.invoke(response, error, null)
                            }
                        }
                )
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e), null)
            }
        }
    }

    /**
     * A new client is built on every call from the current SputnikConfiguration managers, so
     * changes to them apply to the next request.
     */
    internal fun getNetworkClient(): PrideVanHttpClient {
        return PrideVanHttpClient(
            SputnikConfiguration.authenticationManager,
            SputnikConfiguration.cacheManager,
            SputnikConfiguration.networkConnectivityManager,
            sharedSecretKey
        )
    }

    /**
     * The current network environment is read on each call, so the routes follow whatever
     * environment is set when the request starts.
     */
    internal fun getNetworkConfig(): OfficeAPIConfiguration {
        return OfficeAPIConfiguration(SputnikConfiguration.networkEnvironment)
    }
}
