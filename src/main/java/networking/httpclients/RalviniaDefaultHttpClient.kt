/*
 * Sends HTTP requests through a Ktor client and reports each outcome to an optional completion
 * callback as response text or an error. request checks connectivity, records the request with
 * apiErrorHandler, builds the request with the caller's headers and then the auth headers from
 * commonHeaders, and routes the response by status to handleSuccess or handleFailure.
 * handleFailure records the failed response, then either reports an API error straight away or
 * asks for re-authentication and a retry. apiErrorHandler is shared state: setRequest and
 * setResponse are called on it before generateApiError builds errors.
 */
package networking.httpclients

import com.velralin.IAuthenticationManager
import com.velralin.INetworkConnectivityManager
import com.velralin.common.applicationDispatcher
import com.velralin.common.logMessage
import com.velralin.networking.HttpNetworkClient

import common.EnumNetworkError

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.client.statement.readText
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import model.errors.NetworkError

import networking.ApiErrorHandler

import sputnik.IAuthTokenHeader

open class RalviniaDefaultHttpClient(
    authManager: IAuthenticationManager? = null,
    private val networkConnectivityManager: INetworkConnectivityManager? = null
) : HttpNetworkClient(authManager), IAuthorisedHttpClient, IAuthTokenHeader {

    override var client: HttpClient = HttpClient {
        setDefaults()
    }
    open var apiErrorHandler: ApiErrorHandler? = null

    open fun commonHeaders(): Map<String, String> {
        return authTokenHeaders(authManager)
    }

    open suspend fun request(
        url: String,
        method: HttpMethod,
        body: Any?,
        requestHeaders: Map<String, String> = emptyMap(),
        completion: ((response: Any?, error: Error?) -> Unit)?
    ) {
        // A null connectivity manager counts as connected, so the request goes ahead; only an
        // explicit false stops it with NO_INTERNET_CONNECTION before anything is sent.
        if(!(networkConnectivityManager?.getIsConnectedToActiveNetwork() ?: true)) {
            completion?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION))
            return
        }

        // Called before sending, so a later generateApiError can refer to this request; the body
        // text is null when there is no body.
        apiErrorHandler?.setRequest(url, body?.toString())

        try {
            val requestBuilder = HttpRequestBuilder()
            // The fourth argument is true exactly when body is non-null, e.g. a null body gives
            // false.
            requestBuilder.setDefaults(
                url,
                method,
                body,
                body?.let { true } ?: false
            )
            requestBuilder.setHeaders(requestHeaders)
            requestBuilder.setHeaders(commonHeaders())

            val statement = HttpStatement(requestBuilder, client)

            // The body text is read inside execute, while the response is still open, and the
            // status alone picks the handler, e.g. 200 goes to handleSuccess and 401 to
            // handleFailure.
            statement.execute { httpResponse ->
                val responseText = httpResponse.readText()
                if (httpResponse.status.isSuccess()) {
                    handleSuccess(responseText, httpResponse, completion)
                } else {
                    handleFailure(responseText, httpResponse, completion)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the coroutine still cancels instead of reporting UNSTABLE_CONNECTION;
            // any other exception, including one thrown by the completion inside a handler,
            // becomes that error.
            throw e
        } catch (e: Exception) {
            completion?.invoke(null, NetworkError(EnumNetworkError.UNSTABLE_CONNECTION))
        }
    }

    /**
     * Gives null when no error handler is set.
     */
    open fun handleError(): Error? {
        return apiErrorHandler?.generateApiError()
    }

    override fun handleSuccess(
        response: String,
        httpResponse: HttpResponse,
        completion: ((response: Any?, error: Error?) -> Unit)?
    ) {
        completion?.invoke(response, null)
    }

    override suspend fun handleFailure(
        response: String,
        httpResponse: HttpResponse,
        completion: ((response: Any?, error: Error?) -> Unit)?
    ) {
        // Recorded first so every generateApiError call below can describe this failed response.
        apiErrorHandler?.setResponse(response, httpResponse.status)

        // When isAuthorised returns true, no re-authentication or retry is attempted and the error
        // is reported at once.
        if (httpResponse.call.isAuthorised(response)) {
            completion?.invoke(null, apiErrorHandler?.generateApiError())
            return
        }

        httpResponse.call.authenticateAndRetry(
            authManager = authManager,
            completion = { httpRetryResponse ->
                GlobalScope.launch(applicationDispatcher) {
                    httpRetryResponse?.let { retryResponse ->
                        val response = retryResponse.readText()
                        // Any unsuccessful retry yields an error; a successful retry passes
                        // its text with a null error.
                        val error: Error? = if (!retryResponse.status.isSuccess()) {
                            apiErrorHandler?.generateApiError()
                        } else {
                            null
                        }

                        completion?.invoke(response, error)
                    } ?: run {
                        // No retry response or no completion: log the original failure instead,
                        // with the text read before the retry
                        logMessage("${httpResponse.call.request.url} received ${httpResponse.status} with error: $response")
                        completion?.invoke(null, apiErrorHandler?.generateApiError())
                    }
                }
            }
        )
    }

}
