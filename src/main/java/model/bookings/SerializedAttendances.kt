/*
 * Serializable sign-in and sign-out record whose fields all default to null, so missing keys
 * decode as null.
 */
package model.bookings

import kotlinx.serialization.Serializable

@Serializable
data class SerializedAttendances(
    val signedInAt: String? = null,
    val signedInBy: String? = null,
    val signedOutAt: String? = null,
    val signedOutBy: String? = null
)
