/*
 * Re-runs an HTTP call that was rejected as unauthorised, after renewing the session through
 * AuthenticationClient. authenticateAndRetry picks one strategy from the authentication manager in
 * a fixed order: refresh cookie first, then user credentials, then stargate credentials. Each path
 * reports back through the completion with either the retried response or null. A retry rebuilds
 * the request from the original call and runs it on the same client inside a GlobalScope coroutine
 * on applicationDispatcher, so the completion may run there rather than in the caller's context.
 */
package networking.httpclients

import com.velralin.AuthenticationClient
import com.velralin.IAuthenticationManager
import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.data.UserCredentials

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.takeFrom
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import model.stargate.StargateCredentials

/**
 * Authorised HTTP Client which provides automated refresh
 */
interface IAuthorisedHttpClient {
    /**
     * Authenticates token and retrieves an actually used
     * call result
     * @param authManager Authenticating
     * @param completion Returning completion with present response
     */
    suspend fun HttpClientCall.authenticateAndRetry(
        authManager: IAuthenticationManager?,
        completion: (HttpResponse?) -> Unit
    ) {
        // With no manager there is nothing to renew, so the caller gets null instead of a
        // response.
        if (authManager == null) {
            completion(null)
            return
        }

        val refreshCookie = authManager.refreshCookie
        // An empty cookie counts as absent, and control falls through to the stored credentials.
        if (refreshCookie.isNotEmpty()) {
            retryWithRefreshCookie(this, refreshCookie, authManager, completion)
            return
        }
        authManager.userCredentials?.also { credentials ->
            retryWithCredentials(this, credentials, completion)
            // Returning here leaves authenticateAndRetry, so stargate credentials are tried only
            // when userCredentials is null.
            return
        }
        authManager.stargateCredentials?.also { stargateCredentials ->
            retryWithCredentials(this, stargateCredentials, completion)
            return
        }

        // Reached only when there is no cookie and both credential types are null.
        completion(null)
    }

    /**
     * Checks whether token is still usable
     * @param responseBody Body of response that was retrieved
     * @return True if token is still usable
     */
    fun HttpClientCall.isAuthorised(responseBody: String? = null): Boolean {
        // Only a 401 status counts as unauthorised, and responseBody is ignored, so a 403 response
        // still returns true.
        return response.status != HttpStatusCode.Unauthorized
    }

    /**
     * Retries network call with HttpClientCall that was used previously
     * @param httpClientCall Call to be called
     * @return Response of the repeated call
     */
    private suspend fun retry(httpClientCall: HttpClientCall): HttpResponse {
        val builder = HttpRequestBuilder()
        // takeFrom copies the request that produced the earlier response into a fresh builder, so
        // the retry sends the same request again.
        builder.takeFrom(httpClientCall.response.call.request)
        // The double-bang throws if the call has no client attached.
        val statement = HttpStatement(builder, httpClientCall.client!!)
        return statement.execute()
    }

    private suspend fun retryWithRefreshCookie(
        httpClientCall: HttpClientCall,
        refreshCookie: String,
        authManager: IAuthenticationManager,
        completion: (HttpResponse?) -> Unit
    ) {
        val authClient = AuthenticationClient()
        // The refresh callback is not a suspend function, so a coroutine is launched to call the
        // suspending retry.
        authClient.refresh(refreshCookie) { _, error, _ ->
            GlobalScope.launch(applicationDispatcher) {
                if (error == null) {
                    completion(retry(httpClientCall))
                } else {
                    // When the refresh fails, the fallback order matches authenticateAndRetry:
                    // user credentials first, then stargate credentials, otherwise null.
                    authManager.userCredentials?.also { credentials ->
                        retryWithCredentials(httpClientCall, credentials, completion)
                        return@launch
                    }
                    authManager.stargateCredentials?.also { stargateCredentials ->
                        retryWithCredentials(httpClientCall, stargateCredentials, completion)
                        return@launch
                    }
                    completion(null)
                }
            }
        }
    }

    private suspend fun retryWithCredentials(
        httpClientCall: HttpClientCall,
        credentials: UserCredentials,
        completion: (HttpResponse?) -> Unit
    ) {
        val authClient = AuthenticationClient()
        authClient.authenticateUser(username = credentials.user, password = credentials.password) { _, error, _ ->
            if (error == null) {
                // On success the retry runs in a new coroutine, while on error the completion is
                // called directly from the callback.
                GlobalScope.launch(applicationDispatcher) {
                    completion(retry(httpClientCall))
                }
            } else {
                completion(null)
            }
        }
    }

    private suspend fun retryWithCredentials(
        httpClientCall: HttpClientCall,
        credentials: StargateCredentials,
        completion: (HttpResponse?) -> Unit
    ) {
        // The access token is cleared on the global manager, which is not necessarily the
        // authManager passed to authenticateAndRetry.
        SputnikConfiguration.authenticationManager?.accessToken = ""
        val authClient = AuthenticationClient()
        authClient.authenticateStargate(
            username = credentials.identifier,
            password = credentials.password,
            strategies = credentials.strategies,
            serviceId = credentials.service_id
        ) { _, error, _ ->
            if (error == null) {
                // After the stargate login, authContext for selectedUserRef must also succeed
                // before the retry runs. A missing manager or a null selectedUserRef yields null
                // through the elvis branch.
                SputnikConfiguration.authenticationManager?.selectedUserRef?.also {
                    AuthenticationClient().authContext(it) { _, errorContext, _ ->
                        if (errorContext == null) {
                            GlobalScope.launch(applicationDispatcher) {
                                completion(retry(httpClientCall))
                            }
                        } else {
                            completion(null)
                        }
                    }
                } ?: completion(null)
            } else {
                completion(null)
            }
        }
    }
}
