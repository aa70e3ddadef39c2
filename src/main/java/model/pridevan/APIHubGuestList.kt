/*
 * Holds guests decoded from the JSON "invitations" array; a missing key gives an empty list.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class APIHubGuestList(
        @SerialName("invitations")
        val guests: List<APIHubGuest> = emptyList()
)
