/*
 * Sends Ktor HTTP requests carrying a bearer token and reports each outcome through a nullable
 * completion callback that takes either a result or an error. request records the request with
 * apiErrorHandler, stops early when there is no active network, then reads the response text and
 * routes it to handleSuccess or handleFailure by status. handleFailure either returns an API error
 * at once or authenticates, retries and resumes on applicationDispatcher. apiErrorHandler keeps
 * the latest request and response, so setResponse must run before generateApiError.
 */
package networking.httpclients

import com.velralin.IAuthenticationManager
import com.velralin.INetworkConnectivityManager
import com.velralin.common.applicationDispatcher
import com.velralin.common.logMessage
import com.velralin.networking.HttpNetworkClient
import com.velralin.sharedmodule.authentication.UnsecuredEndpoint

import common.EnumNetworkError

import io.ktor.client.HttpClient
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.client.statement.readText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import model.errors.NetworkError

import networking.ApiErrorHandler

/**
 * With no networkManager, every request fails with NO_INTERNET_CONNECTION before any call is made.
 */
class LiveStreamHttpClient(authManager: IAuthenticationManager? = null, private val networkManager: INetworkConnectivityManager? = null) : HttpNetworkClient(authManager), IAuthorisedHttpClient {

    override val unsecuredEndpoints: List<UnsecuredEndpoint> = emptyList()

    internal val apiErrorHandler = ApiErrorHandler(ApiErrorHandler.EnumAPISource.GOLDEN_GATEWAY)

    override val serializer  = KotlinxSerializer()

    override var client: HttpClient = HttpClient {
        setDefaults()
    }

    /**
     * The header value is read from authManager's accessToken each time a request is built.
     */
    private fun addAuthTokenToHeader(builder: HttpRequestBuilder) =
            builder.headers.append(HttpHeaders.Authorization, "Bearer ${authManager?.accessToken}")

    suspend fun request(url: String, method: HttpMethod, body: Any?, requestHeaders: Map<String, String> = emptyMap(), completion: ((Any?, Error?) -> Unit)?) {
        apiErrorHandler.setRequest(url, body?.toString())

        // Comparing with true makes a null manager count as disconnected.
        if (networkManager?.getIsConnectedToActiveNetwork() != true) {
            return completion?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION)) ?: Unit
        }
        try {
            val hasBody: Boolean = body != null

            client.request<HttpStatement> {
                setDefaults(url, method, body, hasBody)
                setHeaders(requestHeaders)
                addAuthTokenToHeader(this)
            }.execute {
                // The response is stored before routing so that generateApiError in handleFailure
                // describes this response.
                it.readText().also { data ->

                    apiErrorHandler.setResponse(data, it.status)

                    if (it.status.isSuccess()) {
                        handleSuccess(data, it, completion)
                    } else {
                        handleFailure(data, it, completion)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception thrown in the block is reported as NO_INTERNET_CONNECTION, including
            // one thrown while handling the response.
            return completion?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION)) ?: Unit
        }

        return
    }

    override fun handleSuccess(
        response: String,
        httpResponse: HttpResponse,
        completion: ((Any?, Error?) -> Unit)?
    ) {
        completion?.invoke(response, null)
    }

    override suspend fun handleFailure(
        response: String,
        httpResponse: HttpResponse,
        completion: ((Any?, Error?) -> Unit)?
    ) {
        // send back error if we're already authorised
        if (httpResponse.call.isAuthorised()) {
            // Once the call counts as authorised, no retry is attempted.
            return completion?.invoke(null, apiErrorHandler.generateApiError()) ?: Unit
        }

        httpResponse.call.authenticateAndRetry(authManager) { newCall ->
            GlobalScope.launch(applicationDispatcher) {
                // if authorising produced a retry response, pass its text on
                if (newCall != null) {
                    val text = newCall.readText()
                    // When completion exists and the retry succeeded, its text is passed on as
                    // success and nothing is logged.
                    if (newCall.status.isSuccess()) {
                        completion?.invoke(text, null)?.let { return@launch }
                    } else {
                        apiErrorHandler.setResponse(text, newCall.status)
                    }
                }

                // These values come from the original failed response, not from the retry.
                val fullURL = httpResponse.call.request.url
                val code = httpResponse.status
                val responseText = response

                logMessage("$fullURL received $code with error: $responseText")
                // If the retry failed, generateApiError reflects the retry's response stored
                // above. Otherwise it reflects the original response.
                completion?.invoke(null, apiErrorHandler.generateApiError())
            }
        }
    }
}
