package model.incident

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Someone told of an incident, and whether and when that was done.
 */
@Serializable
data class IncidentNotification(
    val name: String? = null,
    val role: String? = null,
    @SerialName("notified_successfully") val notifiedSuccessfully: Boolean = false,
    @SerialName("notification_date") val date: String = "",
    @SerialName("notification_time") val time: String = ""
)
