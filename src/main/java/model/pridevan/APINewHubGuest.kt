/*
 * Decoding fails if the JSON lacks "invitation", since guest has no default.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class APINewHubGuest(
        @SerialName("invitation")
        val guest: APIHubGuest
)
