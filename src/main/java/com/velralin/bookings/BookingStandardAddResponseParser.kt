/*
 * Decodes a JSON response for an added standard booking into APIBookingStandardAdded and maps it
 * to BookingStandardAddResponse, reporting through an optional callback that defaults to null.
 * parse decodes leniently, ignoring unknown keys, then passes the result to
 * parseApiToInternalModel. The exception message is only logged and never reaches the caller. On
 * failure the callback instead receives a BookingError built from a fixed EnumErrorInternal code
 * and message, with null as its third argument.
 */
package com.velralin.bookings

import com.velralin.common.logMessage
import com.velralin.model.bookings.BookingError
import com.velralin.model.bookings.BookingStandardAddResponse
import com.velralin.model.bookings.EnumErrorInternal
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException
import model.bookings.BookingFee
import model.pridevan.contexts.APIBookingStandardAdded

object BookingStandardAddResponseParser {
    fun parse(
        response: String,
        callback: ((response: BookingStandardAddResponse?, bookingError: BookingError?) -> Unit)? = null
    ) {
        // Handlers run from SerializationException, an IllegalArgumentException subtype, through IllegalArgumentException
        // to Throwable, so each failure gets its own EnumErrorInternal code.
        try {
            val serializer = APIBookingStandardAdded.serializer()
            val json = Json { ignoreUnknownKeys = true; isLenient = true }
            val allData = json.decodeFromString(serializer, response)

            // Because the callback runs inside the try, an exception it throws is caught by a
            // handler below and reported through the callback again as an error.
            callback?.let {
                it(parseApiToInternalModel(allData), null)
            }

        } catch (jdpe: SerializationException) {
            logMessage(jdpe.message)
            callback?.let {
                it(null,
                    BookingError(
                        EnumErrorInternal.JSON_PARSING.codeForError,
                        EnumErrorInternal.JSON_PARSING.messageForError,
                        null))
            }
        } catch (je: IllegalArgumentException) {
            logMessage(je.message)
            callback?.let {
                it(null,
                    BookingError(
                        EnumErrorInternal.JSON_GENERIC.codeForError,
                        EnumErrorInternal.JSON_GENERIC.messageForError,
                        null))
            }
        } catch (e: Throwable) {
            logMessage(e.message)
            callback?.let {
                it(null,
                    BookingError(
                        EnumErrorInternal.GENERIC.codeForError,
                        EnumErrorInternal.GENERIC.messageForError,
                        null))
            }
        }
    }

    internal fun parseApiToInternalModel(apiModel: APIBookingStandardAdded): BookingStandardAddResponse {
        // A missing fee object still yields a BookingFee. Each field takes a default, so the id
        // becomes 0L and the strings become empty, and callers never receive a null fee.
        val fee = BookingFee(apiModel.fee?.feeId ?: 0L,
            apiModel.fee?.amount ?: "",
            apiModel.fee?.displayAmount ?: "",
            apiModel.fee?.feeName ?: "")

        // Room fields stay nullable: a null room gives a null roomId and roomName.
        return BookingStandardAddResponse(
            apiModel.id,
            apiModel.date,
            apiModel.startTime,
            apiModel.finishTime,
            apiModel.room?.roomId,
            apiModel.room?.roomName,
            fee)
    }
}
