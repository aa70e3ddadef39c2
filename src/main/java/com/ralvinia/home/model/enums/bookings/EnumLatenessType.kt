/*
 * Tells a late drop-off apart from a late pick-up.
 */
package com.ralvinia.home.model.enums.bookings

import androidx.annotation.Keep

@Keep
enum class EnumLatenessType {
    LATE_DROP_OFF,
    LATE_PICK_UP
}
