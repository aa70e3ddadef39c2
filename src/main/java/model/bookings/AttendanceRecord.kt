/*
 * Holds one attendance entry's check-in and check-out times and author names, all optional.
 */
package model.bookings

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so deserialization accepts input with missing keys.
 */
@Serializable
data class AttendanceRecord(
    var attendanceId: Long? = null,
    val checkinTime: String? = null,
    val checkoutTime: String? = null,
    val checkinAuthorName: String? = null,
    val checkoutAuthorName: String? = null
)
