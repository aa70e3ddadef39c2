/*
 * Lists the five states a booking can be in.
 */
package com.ralvinia.home.model.enums.bookings

import androidx.annotation.Keep

@Keep
enum class EnumBookingStatus {
    CONFIRMED,
    PENDING,
    REJECTED,
    ACTIONED,
    CLEARED,
}
