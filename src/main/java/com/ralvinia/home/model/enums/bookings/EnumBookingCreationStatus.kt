/*
 * Outcome of creating a booking, derived from a nullable success flag.
 */
package com.ralvinia.home.model.enums.bookings

import androidx.annotation.Keep

@Keep
enum class EnumBookingCreationStatus {
    SUCCESS,
    FAILURE;

    companion object {
        fun getEnumForResponseStatus(isSuccess: Boolean?): EnumBookingCreationStatus {
            // Only true gives SUCCESS; false and null both give FAILURE.
            return when (isSuccess) {
                true -> SUCCESS
                else -> FAILURE
            }
        }
    }
}
