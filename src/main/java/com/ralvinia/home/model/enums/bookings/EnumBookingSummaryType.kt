/*
 * Tells a summary entry apart as a booking or a request.
 */
package com.ralvinia.home.model.enums.bookings

import androidx.annotation.Keep

@Keep
enum class EnumBookingSummaryType {
    BOOKING,
    REQUEST
}
