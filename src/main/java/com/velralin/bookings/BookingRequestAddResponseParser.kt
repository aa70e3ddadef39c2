/*
 * Decodes a JSON booking-request response into a BookingRequest and maps it to a
 * BookingRequestAddResponse, delivering the outcome through an optional callback. parse builds a
 * lenient Json decoder that skips unknown keys, then hands the decoded model to
 * parseApiToInternalModel. Any exception becomes an Error holding the exception message, with a
 * null response. The pageInfo argument is passed as null in every branch.
 */
package com.velralin.bookings

import com.velralin.common.logMessage
import com.velralin.model.bookings.BookingRequestAddResponse
import com.velralin.model.bookings.EnumBookingFlag
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException
import model.PageInfo
import model.pridevan.contexts.BookingRequest

object BookingRequestAddResponseParser {
    fun parse(
        response: String,
        callback: ((response: BookingRequestAddResponse?, bookingError: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        try {
            val serializer = BookingRequest.serializer()
            val json = Json { ignoreUnknownKeys = true; isLenient = true }
            // Malformed JSON or missing required fields surface here as SerializationException and
            // reach the first handler.
            val allData = json.decodeFromString(serializer, response)

            callback?.let {
                // The callback runs inside the try, so an exception it throws is caught below and
                // the callback is called again with an error.
                it(parseApiToInternalModel(allData), null, null)
            }
        } catch (jdpe: SerializationException) {
            // SerializationException is an IllegalArgumentException subtype, so its handler must come first to
            // be reached.
            logMessage(jdpe.message)
            callback?.let {
                it(null,
                    Error(jdpe.message),
                    null)
            }
        } catch (je: IllegalArgumentException) {
            logMessage(je.message)
            callback?.let {
                it(null,
                    Error(je.message),
                    null)
            }
        } catch (e: Throwable) {
            logMessage(e.message)
            callback?.let {
                it(null,
                    Error(e.message),
                    null)
            }
        }
    }

    internal fun parseApiToInternalModel(apiModel: BookingRequest): BookingRequestAddResponse {

        // When fromCode returns null for the requestType, the flag defaults to BOOKING.
        val flag = EnumBookingFlag.fromCode(apiModel.requestType) ?: EnumBookingFlag.BOOKING
        val escapedString = apiModel.comments ?: apiModel.comments

        return BookingRequestAddResponse(
            apiModel.requestId,
            flag,
            escapedString,
            apiModel.startDate,
            apiModel.finishDate,
            apiModel.startTime,
            apiModel.finishTime,
            apiModel.isCleared,
            apiModel.isActioned
        )
    }
}
