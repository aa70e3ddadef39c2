/*
 * Serializable payload holding one mutable success flag, encoded and decoded by
 * kotlinx.serialization.
 */
package model.livelearning

import kotlinx.serialization.Serializable

@Serializable
data class StartLiveStream(
    var success: Boolean,
)
