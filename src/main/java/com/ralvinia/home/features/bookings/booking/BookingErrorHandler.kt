/*
 * Decides how the booking flow should react to a failed booking. Only a 403 error that carries
 * internal errors is examined, and its highest-priority internal error is used. That error's code
 * maps to converting the booking to a request, showing a message, or no action. The result pairs
 * the action with the internal error that chose it.
 */
package com.ralvinia.home.features.bookings.booking

import com.velralin.model.bookings.BookingError
import com.velralin.model.bookings.BookingInternalError

object BookingErrorHandler {

    enum class EnumBookingErrorAction {

        CONVERT_TO_REQUEST,
        SHOW_MESSAGE,
        NO_ACTION
    }

    /**
     * Example: a 403 with internal errors of priority 1 (code 803) and 5 (code 800) returns
     * CONVERT_TO_REQUEST with the code-800 error; any other status, or an empty internal error
     * list, returns null.
     */
    fun getErrorActionForError(bookingError: BookingError): Pair<EnumBookingErrorAction, BookingInternalError>? {

        if (bookingError.code == 403 && bookingError.internalErrors != null) {

            // the internal error with the highest priority decides the action
            val bookingIntError: BookingInternalError?  = bookingError.internalErrors!!.maxByOrNull {internalError : BookingInternalError -> internalError.priority }

            bookingIntError?.apply {

                var errorAction: EnumBookingErrorAction?  =
                when (this.code) {
                   800 -> EnumBookingErrorAction.CONVERT_TO_REQUEST
                   802 -> EnumBookingErrorAction.CONVERT_TO_REQUEST
                    803 -> EnumBookingErrorAction. SHOW_MESSAGE
                    804 -> EnumBookingErrorAction.SHOW_MESSAGE
                    805 -> EnumBookingErrorAction.SHOW_MESSAGE
                    806 -> EnumBookingErrorAction.SHOW_MESSAGE
                  else -> EnumBookingErrorAction.NO_ACTION
                }

                // The when has an else branch, so errorAction is never null here; any found
                // internal error returns a pair, and an unlisted code gives NO_ACTION rather than
                // null.
                errorAction?.let {error : EnumBookingErrorAction ->

                    return Pair<EnumBookingErrorAction,BookingInternalError>(error,this)
                }
            }
        }
        return null
    }
}
