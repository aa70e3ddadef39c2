/*
 * Holds the live streams decoded from the serialized "data" field, defaulting to empty when
 * absent.
 */
package model.livelearning

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListLiveStreams(
    @SerialName("data")
    var liveLessons: List<LiveStreamBody> = emptyList(),
)
