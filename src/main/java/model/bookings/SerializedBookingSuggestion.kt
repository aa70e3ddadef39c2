/*
 * Holds one booking suggestion as serializable data, keeping times and fee as strings, with
 * availability as the only integer field.
 */
package model.bookings

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses these property names as field names, so renaming one changes the
 * encoded form.
 */
@Serializable
data class SerializedBookingSuggestion(
    val childFkey: String,
    val childName: String,
    val endTime: String,
    val fee: String,
    val feeFkey: String,
    val roomFkey: String,
    val roomName: String,
    val serviceFkey: String,
    val startTime: String,
    val availabilityCount: Int,
)
