/*
 * Serializable wrapper around one mutable token string, which has no default value.
 */
package model.livelearning

import kotlinx.serialization.Serializable

@Serializable
data class AuthLiveStream(
    var token: String
)
