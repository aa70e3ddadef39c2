/*
 * Booking kinds, each with a display label and a lowercase snake_case type name.
 */
package com.ralvinia.home.model.enums.bookings

import androidx.annotation.Keep

@Keep
enum class EnumBookingType(
    val displayName: String,
    val typeName: String
) {
    BOOKING("Booking", "booking"),
    /**
     * ATTENDANCE and ABSENT use the same lowercase text in both fields.
     */
    ATTENDANCE("attendance", "attendance"),
    ABSENT("absent", "absent"),
    HOLIDAY("Holiday", "holiday"),
    LATE_PICKUP("Late Pickup", "late_pickup"),
    LATE_DROPOFF("Late Drop-off", "late_dropoff"),
    EXTRA_DAY("Extra day", "extra_day")
}
