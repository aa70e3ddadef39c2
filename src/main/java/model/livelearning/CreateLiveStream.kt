/*
 * Models a live-stream record for kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties.
 */
package model.livelearning

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only completedAt and twilioRoomId accept JSON null; twilioRoomId reads the "twilio_room_sid"
 * key.
 */
@Serializable
data class CreateLiveStream(
    @SerialName ("child_ids") var childIds: List<Int>,
    var completed: Boolean,
    @SerialName ("completed_at") var completedAt: String?,
    var description: String,
    @SerialName ("educator_id") var educatorId: Int,
    var id: Int,
    @SerialName("inserted_at") var insertedAt: String,
    @SerialName ("room_id") var roomId: Int,
    @SerialName ("service_id") var serviceId: Int,
    @SerialName ("twilio_room_sid") var twilioRoomId: String?
)
