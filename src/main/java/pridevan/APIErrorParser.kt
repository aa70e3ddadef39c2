package pridevan

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import model.pridevan.contexts.APIErrorResponse

object APIErrorParser {

    /**
     * True when the body is an office API error whose code or message says "unauthorized".
     */
    fun isUnauthorizedMessage(body: String): Boolean = try {
        Json { ignoreUnknownKeys = true }.decodeFromString(APIErrorResponse.serializer(), body).let {
            it.code.equals(UNAUTHORIZED, true) || it.message.equals(UNAUTHORIZED, true)
        }
    } catch (e: SerializationException) {
        false
    }

    private const val UNAUTHORIZED = "unauthorized"
}
