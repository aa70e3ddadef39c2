package networking

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import model.errors.APIErrorMessage
import model.errors.APIGraphError
import model.errors.APIGravityError
import model.errors.ApiError
import model.pridevan.contexts.APIErrorResponse

/**
 * Keeps the last request and response of a client and turns them into an ApiError. The message is
 * read from the error body in the form the source API sends; a body in another form is the message
 * as it is.
 */
class ApiErrorHandler(private val source: EnumAPISource) {

    enum class EnumAPISource {
        HODOR,
        GOLDEN_GATEWAY,
        GRAVITY,
        PANI_PURI
    }

    private var url: String? = null
    private var requestBody: String? = null
    private var response: String? = null
    private var statusCode: HttpStatusCode? = null

    fun setRequest(url: String, requestBody: String?) {
        this.url = url
        this.requestBody = requestBody
    }

    fun setResponse(response: String, statusCode: HttpStatusCode) {
        this.response = response
        this.statusCode = statusCode
    }

    fun generateApiError(): ApiError =
        ApiError(response?.let { getMessage(it) } ?: statusCode?.description, statusCode?.value).also {
            it.json = response
            it.url = url
            it.requestBody = requestBody
        }

    private fun getMessage(body: String): String {
        val json = Json { ignoreUnknownKeys = true }
        return try {
            when (source) {
                EnumAPISource.HODOR -> json.decodeFromString(APIErrorMessage.serializer(), body).errors
                EnumAPISource.GOLDEN_GATEWAY -> json.decodeFromString(APIGraphError.serializer(), body).errors.joinToString { it.message }
                EnumAPISource.GRAVITY -> json.decodeFromString(APIGravityError.serializer(), body).errors.detail
                EnumAPISource.PANI_PURI -> json.decodeFromString(APIErrorResponse.serializer(), body).message
            }
        } catch (e: SerializationException) {
            body
        }
    }
}
