/*
 * Serializable data record pairing a numeric room ID with a name.
 */
package model.bookings

import kotlinx.serialization.Serializable

@Serializable
data class Room(
    val roomID: Long,
    val name: String,
)
