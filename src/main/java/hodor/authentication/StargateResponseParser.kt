package hodor.authentication

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import model.stargate.ContextsList

/**
 * Reads the bodies of the Stargate endpoints.
 */
class StargateResponseParser(private val response: String) {

    /**
     * The contexts of a /contexts reply; null when the body is not one.
     */
    fun asContextsResponse(): ContextsList? = try {
        Json { ignoreUnknownKeys = true }.decodeFromString(ContextsList.serializer(), response)
    } catch (e: SerializationException) {
        null
    }
}
