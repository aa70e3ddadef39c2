/*
 * Lists three booking states, actioned, pending and cleared, with no attached data.
 */
package com.velralin.model.bookings

enum class EnumBookingStatus {
    ACTIONED,
    PENDING,
    CLEARED
}
