/*
 * Sends HTTP requests through a Ktor client and reports each outcome to a callback. When a
 * connectivity manager is supplied, it checks connectivity before sending. Each response's
 * set-cookie header is stored on the auth manager, and the parsed result or error goes to the
 * callback. The shared error handler is primed with each request's URI and body so that
 * handleFailure can build an API error from it later.
 */
package networking.httpclients

import com.velralin.IAuthenticationManager
import com.velralin.INetworkConnectivityManager
import com.velralin.networking.HttpNetworkClient
import com.velralin.networking.URI
import com.velralin.sharedmodule.authentication.UnsecuredEndpoint
import common.EnumNetworkError
import io.ktor.client.HttpClient
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import model.errors.InternalError
import model.errors.NetworkError
import networking.ApiErrorHandler

class HodorHttpClient(authManager: IAuthenticationManager? = null, private val connectivityManager: INetworkConnectivityManager? = null) : HttpNetworkClient(authManager) {

    override val unsecuredEndpoints = listOf(UnsecuredEndpoint.Auth, UnsecuredEndpoint.Refresh, UnsecuredEndpoint.StartgateContexts, UnsecuredEndpoint.StargateContext, UnsecuredEndpoint.StargateResetPassword)
    /**
     * Keeps only the most recent request's URI and body, because each call to setRequest
     * overwrites them.
     */
    private val apiErrorHandler = ApiErrorHandler(ApiErrorHandler.EnumAPISource.HODOR)

    override var client: HttpClient = HttpClient {
        setDefaults()
    }

    /**
     * Builds a new KotlinxSerializer on every access.
     */
    override val serializer: KotlinxSerializer
        get() = KotlinxSerializer()

    override suspend fun request(uri: URI, content: Any?, isJson: Boolean, function: ((Any?, Error?) -> Unit)?) {

        this.apiErrorHandler.setRequest(uri.toString(), content?.toString())

        // Without a connectivity manager the check is skipped; when offline, nothing is sent and
        // the callback gets NO_INTERNET_CONNECTION.
        connectivityManager?.let {
            if (!it.getIsConnectedToActiveNetwork()) {
                function?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION))
                return
            }
        }

        try {

            val httpRequestBuilder = HttpRequestBuilder()
            // A null body is sent as an empty string here, while the overload passes null on.
            httpRequestBuilder.setDefaults(uri, content ?: "", isJson)
            HttpStatement(httpRequestBuilder, client).execute {

                // Keep the refresh cookie sent back by the server
                it.headers["set-cookie"]?.let { cookie ->
                    authManager?.refreshCookie = cookie
                }

                it.parse { result: Any?, error: Error? ->
                    function?.invoke(result, error)
                }

            }

            // The client is closed and replaced only after execute returns normally; if it throws,
            // the catch runs and the old client stays.
            client.close()
            client = HttpClient {
                setDefaults()
            }

        } catch (t: Exception) {
            // Any exception from building or executing the request ends up here, using the
            // exception's message or, when that is null, its toString.
            function?.invoke(null, InternalError(t.message ?: t.toString()))
        }
    }

    /**
     * Request headers are applied only when the map is non-empty, and this overload keeps the same
     * client across calls.
     */
    suspend fun request(uri: URI, content: Any?, isJson: Boolean = false, requestHeaders: Map<String, String> = emptyMap(), function: ((Any?, Error?) -> Unit)?) {

        this.apiErrorHandler.setRequest(uri.toString(), content?.toString())

        connectivityManager?.let {
            if (!it.getIsConnectedToActiveNetwork()) {
                function?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION))
                return
            }
        }

        try {

            val httpRequestBuilder = HttpRequestBuilder()
            httpRequestBuilder.setDefaults(uri, content, isJson)
            if (requestHeaders.isNotEmpty()) {
                httpRequestBuilder.setHeaders(requestHeaders)
            }
            HttpStatement(httpRequestBuilder, client).execute {

                // Keep the refresh cookie sent back by the server
                it.headers["set-cookie"]?.let { cookie ->
                    authManager?.refreshCookie = cookie
                }

                it.parse { result: Any?, error: Error? ->
                    function?.invoke(result, error)
                }

            }

        } catch (t: Exception) {
            function?.invoke(null, InternalError(t.message ?: t.toString()))
        }
    }

    override suspend fun handleFailure(response: String, httpResponse: HttpResponse, completion: ((Any?, Error?) -> Unit)?) {
        // The error is built from this response plus the request recorded earlier, and the
        // callback's result is always null.
        this.apiErrorHandler.setResponse(response = response, statusCode = httpResponse.status)
        completion?.invoke(null, this.apiErrorHandler.generateApiError())
    }
}
