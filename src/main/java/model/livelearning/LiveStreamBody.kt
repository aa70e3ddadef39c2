/*
 * Holds one scheduled live stream session as a kotlinx.serialization record, with SerialName
 * mapping snake_case JSON keys to camelCase properties.
 */
package model.livelearning

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key is required when decoding; completed_at and
 * twilio_room_sid may be null, and all timestamps stay unparsed strings.
 */
@Serializable
data class LiveStreamBody(
    @SerialName("child_ids")
    var childIds: List<Int>,
    var completed: Boolean,
    @SerialName("completed_at")
    var completedAt: String?,
    var description: String,
    @SerialName("educator_id")
    var educatorId: Int,
    @SerialName("educator_name")
    var educatorName: String,
    var id: Int,
    @SerialName("inserted_at")
    var insertedAt: String,
    @SerialName("scheduled_at")
    var scheduledAt: String,
    @SerialName("room_id")
    var roomId: Int,
    @SerialName("service_id")
    var serviceId: Int,
    @SerialName("twilio_room_sid")
    var twilioRoomId: String?
)
