/*
 * Turns booking failures into BookingError values, from lists of Apollo GraphQL errors through
 * list extensions and from office API JSON bodies through parse, which reports by callback. Each
 * internal error gets a priority from a fixed table keyed by booking error code.
 */
package com.velralin.bookings

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.toNumber
import com.velralin.model.bookings.BookingError
import com.velralin.model.bookings.EnumErrorInternal
import com.velralin.model.bookings.BookingInternalError
import io.ktor.http.HttpStatusCode
import java.math.BigDecimal
import kotlinx.serialization.json.Json
import model.pridevan.contexts.APIErrorResponse

object BookingErrorParser {

    private const val EXISTING_BOOKING_CONFLICT = 800
    private const val NO_SPACE_IN_ROOM = 802
    private const val PAST_BOOKING = 803
    private const val BOOKING_AFTER_ENROLMENT_END = 804
    private const val CHILD_WAITLISTED = 805
    private const val CHILD_INACTIVE = 806


    enum class BookingErrorCode(val code: Int) {
        ATTENBABLE_BOOKING_ERROR_INVALID_SERVICE(601),
        ATTENBABLE_BOOKING_SUGGESTION_ERROR_INVALID_SERVICE(601),
        ATTENBABLE_BOOKING_SUGGESTION_ERROR_INVALID_CHILD(609)
    }

    /**
     * Always gives status 403 with an empty message and wraps every error, in order, as an
     * internal error; an empty list gives an empty internal list.
     */
    fun List<Error>.toBookingError(): BookingError {
        return BookingError(
            HttpStatusCode.Forbidden.value,
            "",
            this.map { internalError -> internalError.toBookingInternalError() }
        )
    }

    private fun Error.toBookingInternalError(): BookingInternalError {
        // Throws if an error lacks "code" or "short_message", or if its code is not a BigDecimal.
        val errorCode = (customAttributes.getValue("code") as BigDecimal).toNumber().toInt()
        return BookingInternalError(
            code = errorCode,
            message = message,
            priority = getPriorityForErrorCode(errorCode = errorCode),
            shortMessage = customAttributes.getValue("short_message").toString()
        )
    }

    fun List<Error>.toAttendableBookingError(): BookingError {
        // Only the first error is read; an empty list makes first() throw, and a missing code
        // fails the cast.
        val errorCode = (first().customAttributes["code"] as BigDecimal).toNumber().toInt()
        return BookingError(
            errorCode,
            first().message,
            null
        )
    }

    /**
     * Same steps as toAttendableBookingError: the first error's code and message, with no internal
     * list.
     */
    fun List<Error>.toAttendableBookingSuggestionError(): BookingError {
        val errorCode = (first().customAttributes["code"] as BigDecimal).toNumber().toInt()
        return BookingError(
            errorCode,
            first().message,
            null
        )
    }

    /**
     * An office API error body; a body that does not decode gives the generic internal error.
     */
    fun parse(json: String, callback: ((Any?, BookingError?) -> Unit)?) {
        val error = try {
            // A new Json with ignoreUnknownKeys is built on each call, so extra fields in the body
            // do not stop decoding.
            val api = Json { ignoreUnknownKeys = true }.decodeFromString(APIErrorResponse.serializer(), json)
            // A non-numeric code falls back to 400, and an internal error with no code becomes 0,
            // which gets priority 100.
            BookingError(api.code.toIntOrNull() ?: HttpStatusCode.BadRequest.value, api.message, api.internal?.map {
                BookingInternalError(it.code ?: 0, it.message, getPriorityForErrorCode(it.code ?: 0), it.shortMessage)
            })
        } catch (e: Exception) {
            BookingError(EnumErrorInternal.GENERIC.codeForError, EnumErrorInternal.GENERIC.messageForError, null)
        }
        // The first callback argument is always null, and a null callback drops the result.
        callback?.invoke(null, error)
    }

    private fun getPriorityForErrorCode(errorCode: Int): Int {
        // For example, 803 gives 6, 800 gives 2, and 801 or any other code outside the table gives
        // 100.
        return when (errorCode) {
            EXISTING_BOOKING_CONFLICT -> 2
            NO_SPACE_IN_ROOM -> 1
            PAST_BOOKING -> 6
            BOOKING_AFTER_ENROLMENT_END -> 3
            CHILD_WAITLISTED -> 4
            CHILD_INACTIVE -> 5
            else -> 100
        }
    }

}
