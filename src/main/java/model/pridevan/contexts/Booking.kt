/*
 * Holds one booking decoded with kotlinx.serialization, where only the id is required and any
 * other missing field falls back to an empty string or null.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName keys, such as finish_time for endTime, differ from the property names.
 */
@Serializable
data class Booking(
    @SerialName("id") val bookingId: Long,
    @SerialName("type") val bookingType: String = "",
    @SerialName("type_description") val typeDescription: String = "",
    @SerialName("start_time") val startTime: String = "",
    @SerialName("finish_time") val endTime: String? = null,
    val date: String? = null,
    val room: Room? = null,
    val fee: Fee? = null,
    val attendance: Attendance? = null,
)
