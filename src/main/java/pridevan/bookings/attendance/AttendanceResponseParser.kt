/*
 * Decodes a booking response string and passes the converted result to an optional callback. parse
 * decodes the string into Booking with JSON settings that skip unknown keys and allow lenient
 * input, then converts it with BookingObjectParser using the given date and timezone. Any failure
 * is logged and reported as an Error holding the exception message, with a null result.
 */
package pridevan.bookings.attendance

import com.velralin.common.logMessage

import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException

import model.PageInfo
import model.dates.DateWithTimezone
import model.pridevan.contexts.Booking

import pridevan.bookings.BookingObjectParser

class AttendanceResponseParser(
        val response: String,
        val callback: ((Any?, Error?, PageInfo?) -> Unit)? = null
) {
    /**
     * When callback is null, the only trace a failure leaves is the log line.
     */
    fun parse(dateWithTimezone: DateWithTimezone) {
        try {

            // Unknown keys are skipped and lenient parsing is allowed
            val booking: Booking = Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(Booking.serializer(), response)

            callback?.invoke(
                    BookingObjectParser.toInternalModel(
                            date = dateWithTimezone.date,
                            timezone = dateWithTimezone.timezone,
                            booking = booking
                    ),
                    null,
                    null
            )

        } catch (e: SerializationException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)

        } catch (e: IllegalArgumentException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: Throwable) {
            // This catch-all also sends failures from BookingObjectParser to the callback.
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }

}
