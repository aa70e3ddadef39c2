package model.bookings

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from input; missing required fields fail decoding.
 */
@Serializable
data class SerializedBooking(
	val childFkey: String,
	val childName: String,
	val endTime: String,
	val fee: String? = null,
	val feeFkey: String? = null,
	val fkey: String,
	val roomFkey: String? = null,
	val roomName: String? = null,
	val serviceFkey: String,
	val startTime: String,
	val type: String,
	val attendances: List<SerializedAttendances> = emptyList()
)
