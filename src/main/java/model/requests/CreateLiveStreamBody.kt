/*
 * Serializable request body for creating a live stream, naming its service, educator, children and
 * room.
 */
package model.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field but description is written under a snake_case key, so childIds is sent as child_ids.
 */
@Serializable
data class CreateLiveStreamBody (
    var description: String,
    @SerialName("service_id")
    var serviceId: Int,
    @SerialName("educator_id")
    var educatorId: Int,
    @SerialName("child_ids")
    var childIds: List<Int>,
    @SerialName("room_id")
    var roomId: Int
)
