package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.HubGuestAddress

/**
 * A hub guest as the office API sends and takes it; status is the invitation code.
 */
@Serializable
data class APIHubGuest(
    val id: Long? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
    val address: HubGuestAddress? = null,
    val image: String? = null,
    val status: Int? = null,
    val timestamps: APITimestampInfo? = null
)
