/*
 * Serializable request body carrying only a live stream name, encoded through
 * kotlinx.serialization.
 */
package model.requests

import kotlinx.serialization.Serializable

@Serializable
data class AuthLiveStreamBody (
    var name: String
)
