/*
 * Serializable record of one attendance entry that maps JSON keys to properties, with every field
 * defaulting to null.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Attendance (
    @SerialName("id") var attendanceId: Long? = null,
    @SerialName("checkin_time") val checkinTime: String? = null,
    @SerialName("checkout_time") val checkoutTime: String? = null,
    @SerialName("checkin_author_fullname") val checkinAuthorName: String? = null,
    @SerialName("checkout_author_fullname") val checkoutAuthorName: String? = null
)
