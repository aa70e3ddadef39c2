/*
 * Two modes of a new booking: by hours or by whole day.
 */
package com.ralvinia.home.features.bookings.request.create.booking

enum class EnumNewBookingSelectionType {
    HOURLY, DAILY
}
