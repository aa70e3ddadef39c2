/*
 * Kind of leave being requested: an absence or a holiday.
 */
package com.ralvinia.home.model.enums.bookings

import androidx.annotation.Keep

@Keep
enum class EnumLeaveRequestType {
    ABSENCE,
    HOLIDAY
}
