/*
 * Serializable payload with one mutable success flag, shaped identically to StartLiveStream.
 */
package model.livelearning

import kotlinx.serialization.Serializable

@Serializable
data class StopLiveStream(
    var success: Boolean
)
