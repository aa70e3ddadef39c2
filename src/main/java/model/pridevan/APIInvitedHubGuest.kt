/*
 * Decodes one guest from the JSON "invitation" field, which must be present.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class APIInvitedHubGuest(
        @SerialName("invitation")
        val hubGuest: APIHubGuest
)
