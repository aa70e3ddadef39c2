package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The booking the office API answers with once a standard booking is added.
 */
@Serializable
data class APIBookingStandardAdded(
    val id: Long,
    val date: String? = null,
    @SerialName("start_time") val startTime: String? = null,
    @SerialName("finish_time") val finishTime: String? = null,
    val room: Room? = null,
    val fee: Fee? = null
)
