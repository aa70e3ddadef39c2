package beltevel.livelearning

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import model.livelearning.AuthLiveStream
import model.livelearning.CreateLiveStream
import model.livelearning.ListLiveStreams
import model.livelearning.StartLiveStream
import model.livelearning.StopLiveStream

/**
 * Reads the live-stream API replies. A body of another shape throws SerializationException.
 */
class LiveStreamResponseParser(private val response: String) {

    private fun <T> decode(serializer: KSerializer<T>): T =
        Json { ignoreUnknownKeys = true }.decodeFromString(serializer, response)

    fun asCreateLiveStreamResponse(): CreateLiveStream = decode(CreateLiveStream.serializer())

    fun asStartLiveStreamResponse(): StartLiveStream = decode(StartLiveStream.serializer())

    fun asAuthResponse(): AuthLiveStream = decode(AuthLiveStream.serializer())

    fun asStopLiveStreamResponse(): StopLiveStream = decode(StopLiveStream.serializer())

    fun asListLiveStreamResponse(): ListLiveStreams = decode(ListLiveStreams.serializer())
}
