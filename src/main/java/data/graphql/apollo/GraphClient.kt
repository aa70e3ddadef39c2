package data.graphql.apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.ralvinia.sputnik.CreateBookingMutation
import com.ralvinia.sputnik.GetAttendableBookingForServiceFkeyQuery
import com.ralvinia.sputnik.GetAttendableSuggestionsForChildFkeyAndServiceFkeyQuery
import com.velralin.bookings.BookingErrorParser.toAttendableBookingError
import com.velralin.bookings.BookingErrorParser.toAttendableBookingSuggestionError
import com.velralin.bookings.BookingErrorParser.toBookingError
import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.networking.ResponseAndErrorHandler
import com.velralin.networking.ResponseType
import com.velralin.networking.URI
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import model.PageInfo
import model.errors.ApiError
import model.errors.ApiResponseParsingError
import networking.ApiErrorHandler
import networking.httpclients.RalviniaDefaultHttpClient
import okio.Buffer
import parser.JsonResponseParser

/**
 * Posts Apollo operations to the GraphQL gateway (URI.Graph) and reports each outcome through the
 * caller's callback: the response's data object as the caller's ResponseType asks for it, or an
 * Error when the request fails or the server answers with GraphQL errors.
 */
object GraphClient {
    const val defaultResultSize = 20

    private fun getNetworkClient() = RalviniaDefaultHttpClient(
        SputnikConfiguration.authenticationManager,
        SputnikConfiguration.networkConnectivityManager
    ).apply { apiErrorHandler = ApiErrorHandler(ApiErrorHandler.EnumAPISource.GOLDEN_GATEWAY) }

    fun send(
        operation: Operation<*, *, *>,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) = request(operation) { data, error ->
        ResponseAndErrorHandler(returnType, data, error).handle(callback)
    }

    /**
     * With parseResponse false the caller only learns whether the mutation succeeded (true), as
     * comment, delete and update calls expect; with true it gets the parsed result like send.
     */
    fun create(
        mutation: Mutation<*, *, *>,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?,
        parseResponse: Boolean = false
    ) = request(mutation) { data, error ->
        if (parseResponse || error != null) {
            ResponseAndErrorHandler(returnType, data, error).handle(callback)
        } else {
            callback?.invoke(true, null, null)
        }
    }

    private fun request(operation: Operation<*, *, *>, completion: (JsonObject?, Error?) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            val body = try {
                Json.parseToJsonElement(operation.composeRequestBody().utf8())
            } catch (e: Exception) {
                return@launch completion(null, Error(e))
            }
            getNetworkClient().request(URI.Graph.baseURL + URI.Graph.path, URI.Graph.method, body) { response, error ->
                val text = response as? String
                if (error != null || text == null) {
                    completion(null, error ?: ApiResponseParsingError("Empty response"))
                } else {
                    handleResponse(operation, text, completion)
                }
            }
        }
    }

    /**
     * The operation's own mappers read the response first, so a response that does not fit the
     * operation's document fails here instead of reaching the app's models.
     */
    private fun handleResponse(operation: Operation<*, *, *>, text: String, completion: (JsonObject?, Error?) -> Unit) {
        val errors = try {
            operation.parse(Buffer().writeUtf8(text)).errors
        } catch (e: Exception) {
            return completion(null, ApiResponseParsingError("Unable to parse response data: \"$text\""))
        }
        if (errors.isNullOrEmpty()) {
            completion(JsonResponseParser(text).toJsonObject()?.get("data") as? JsonObject, null)
        } else {
            completion(null, bookingError(operation, errors) ?: ApiError(errors.joinToString { it.message }).also { it.json = text })
        }
    }

    /** Booking operations hand their errors on as BookingError, whose codes the booking and sign-in screens act on. */
    private fun bookingError(operation: Operation<*, *, *>, errors: List<com.apollographql.apollo.api.Error>): Error? = when (operation) {
        is CreateBookingMutation -> errors.toBookingError()
        is GetAttendableBookingForServiceFkeyQuery -> errors.toAttendableBookingError()
        is GetAttendableSuggestionsForChildFkeyAndServiceFkeyQuery -> errors.toAttendableBookingSuggestionError()
        else -> null
    }
}
