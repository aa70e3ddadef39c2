package parser

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Reads a response body as a JSON object.
 */
class JsonResponseParser(private val response: String?) {

    /**
     * Null when there is no body, or the body is not a JSON object.
     */
    fun toJsonObject(): JsonObject? = try {
        response?.let { Json.parseToJsonElement(it) as? JsonObject }
    } catch (e: SerializationException) {
        null
    }
}
