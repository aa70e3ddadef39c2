/*
 * Sends HTTP requests with a bearer token and hands the raw response text or an error to a
 * completion callback. Both request overloads feed one routine that checks connectivity, builds
 * the request with default settings, caller headers and an Authorization header, then executes it
 * on the shared client. Each request and response is recorded on one shared error handler, so any
 * ApiError built on failure comes from the latest recorded exchange. Success passes the body text
 * through unchanged. On failure, an authorised call yields an ApiError, while any other call goes
 * through authenticateAndRetry before reporting.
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.client.statement.readText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import model.errors.ApiError
import model.errors.NetworkError

import networking.ApiErrorHandler

class PushNotificationHttpClient(
	authManager: IAuthenticationManager? = null,
	private val networkManager: INetworkConnectivityManager? = null
) : HttpNetworkClient(authManager),
	IAuthorisedHttpClient {
	override val unsecuredEndpoints =
		listOf(
			UnsecuredEndpoint.DeviceToken
		)

	/**
	 * Holds the most recently set request and response; generateApiError builds its error from
	 * whatever was set last, so the order of setRequest and setResponse calls matters.
	 */
	internal val apiErrorHandler: ApiErrorHandler =
		ApiErrorHandler(ApiErrorHandler.EnumAPISource.GRAVITY)

	override val serializer = KotlinxSerializer()
	override var client: HttpClient = HttpClient {
		setDefaults()
	}

	/**
	 * Reads the auth manager's access token at send time, not at construction.
	 */
	private fun addAuthTokenToHeader(builder: HttpRequestBuilder) =
		addAuthTokenToHeader(builder, authManager?.accessToken)

	private fun addAuthTokenToHeader(
		builder: HttpRequestBuilder,
		authToken: String?
	) = builder.headers.append(HttpHeaders.Authorization, "Bearer ${authToken}")

	suspend fun request(
		url: String,
		method: HttpMethod,
		body: Any?,
		requestHeaders: Map<String, String> = mapOf(),
		completion: ((Any?, Error?) -> Unit)?
	) = startRequest(completion, url, null, method, body, requestHeaders)

	/**
	 * A non-null authToken replaces the auth manager's token for this call only; null falls back
	 * to the auth manager.
	 */
	suspend fun request(
		url: String,
		authToken: String?,
		method: HttpMethod,
		body: Any?,
		requestHeaders: Map<String, String> = mapOf(),
		completion: ((Any?, Error?) -> Unit)?
	) = startRequest(completion, url, authToken, method, body, requestHeaders)

	private suspend fun startRequest(
		completion: ((Any?, Error?) -> Unit)?,
		url: String,
		authToken: String?,
		method: HttpMethod,
		body: Any?,
		requestHeaders: Map<String, String>
	) {
		apiErrorHandler.setRequest(url, body?.toString())
		// Without a network manager the connectivity check is skipped and the request is always
		// attempted.
		if (networkManager != null && !networkManager.getIsConnectedToActiveNetwork()) {
			completion?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION))
		} else {
			try {
				val builder = HttpRequestBuilder()
				builder.setDefaults(url, method, body, body != null)
				builder.setHeaders(requestHeaders)

				if (authToken == null) {
					addAuthTokenToHeader(builder)
				} else {
					addAuthTokenToHeader(builder, authToken)
				}

				val statement: HttpStatement = HttpStatement(builder, client)

				// The body is read inside execute, while the response is still open, and recorded
				// before branching on status.
				statement.execute { response: HttpResponse ->
					val responseString = response.readText()
					apiErrorHandler.setResponse(responseString, response.status)
					if (response.status.isSuccess()) {
						handleSuccess(responseString, response, completion)
					} else {
						handleFailure(responseString, response, completion)
					}
				}
			} catch (e: Exception) {
				// Any exception here, including one thrown by the completion or the failure
				// handling, is reported as no internet connection.
				completion?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION))
			}
		}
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
		// When the call still counts as authorised, re-authenticating would not help, so the error
		// is built directly from the recorded response.
		if (httpResponse.call.isAuthorised()) {
			val error: ApiError = apiErrorHandler.generateApiError()
			completion?.invoke(null, error)
		} else {
			// The retry result is handled in a coroutine on applicationDispatcher, so completion
			// may run after handleFailure has returned.
			httpResponse.call.authenticateAndRetry(authManager) { retryResponse ->
				GlobalScope.launch(applicationDispatcher) {
					retryResponse?.let { retried ->
						val responseString = retried.readText()
						if (retried.status.isSuccess()) {
							completion?.invoke(responseString, null)
						} else {
							// Records the retried response so the generated error describes it
							// rather than the first failure.
							apiErrorHandler.setResponse(responseString, retried.status)
							val error: ApiError = apiErrorHandler.generateApiError()
							completion?.invoke(null, error)
						}
					} ?: run {
						// Reached when there is no retry response or no completion to notify
						val message = response
						logMessage("${httpResponse.call.request.url} received ${httpResponse.status} with error: $message")
						// The handler still holds the original failed response here, so the error
						// describes that response.
						completion?.invoke(null, apiErrorHandler.generateApiError())
					}
				}
			}
		}
	}
}
