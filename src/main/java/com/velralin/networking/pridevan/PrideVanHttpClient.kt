/*
 * Sends PrideVan requests through a Ktor client that has the offline caching feature installed,
 * and adds shared-secret headers to the base class's common headers. Both request overloads follow
 * the same order: record the request on the error handler, stop early when a connectivity manager
 * reports no active network, then call the base implementation. Authorisation checks look at both
 * the HTTP status and the response body.
 */
package com.velralin.networking.pridevan

import com.velralin.IAuthenticationManager
import com.velralin.ICacheManager
import com.velralin.INetworkConnectivityManager
import com.velralin.networking.URI

import common.EnumNetworkError

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode

import kotlinx.coroutines.CancellationException

import model.errors.NetworkError

import networking.ApiErrorHandler
import networking.features.OfflineCachingFeature
import networking.httpclients.RalviniaDefaultHttpClient

import pridevan.APIErrorParser

import sputnik.ISharedSecretHttpClient

/**
 * Client for the PrideVan API. Every request carries the shared-secret headers, and both offline
 * and thrown failures reach the callback as NO_INTERNET_CONNECTION.
 */
class PrideVanHttpClient(
    authManager: IAuthenticationManager? = null,
    private val cacheManager: ICacheManager? = null,
    private val networkManager: INetworkConnectivityManager? = null,
    private var sharedSecretKey: String
) : RalviniaDefaultHttpClient(authManager, networkManager), ISharedSecretHttpClient {

    override val serializer: KotlinxSerializer = KotlinxSerializer()
    override var apiErrorHandler: ApiErrorHandler? = ApiErrorHandler(ApiErrorHandler.EnumAPISource.PANI_PURI)
    /**
     * The client keeps the base defaults and adds offline caching, using the same cache and
     * connectivity managers this instance was given.
     */
    override var client = HttpClient {
        setDefaults()

        install(OfflineCachingFeature.Feature) {
            // The label is needed because, inside this block, a bare cacheManager names the
            // feature's own property rather than this client's field.
            cacheManager = this@PrideVanHttpClient.cacheManager
            networkConnectivityManager = networkManager
        }
    }

    override suspend fun request(
        uri: URI,
        content: Any?,
        isJson: Boolean,
        function: ((Any?, Error?) -> Unit)?
    ) {
        // The request is recorded before the connectivity check, so it is set even when the call
        // ends early as offline.
        apiErrorHandler?.setRequest(uri.toString(), content?.toString())
        // When networkManager is null, no connectivity check is made and the request goes straight
        // to the base class.
        if (networkManager != null && !networkManager.getIsConnectedToActiveNetwork()) {
            function?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION))
            return
        }
        try {
            super.request(uri, content, isJson, function)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            function?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION))
        }
    }

    override suspend fun request(
        url: String,
        method: HttpMethod,
        body: Any?,
        requestHeaders: Map<String, String>,
        function: ((Any?, Error?) -> Unit)?
    ) {
        apiErrorHandler?.setRequest(url, body?.toString())
        if (networkManager != null && !networkManager.getIsConnectedToActiveNetwork()) {
            function?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION))
            return
        }
        try {
            super.request(url, method, body, requestHeaders, function)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            function?.invoke(null, NetworkError(EnumNetworkError.NO_INTERNET_CONNECTION))
        }
    }

    override fun commonHeaders(): Map<String, String> {
        // putAll replaces existing keys, so a shared-secret header overwrites any base header with
        // the same name.
        val headers = super.commonHeaders().toMutableMap()
        headers.putAll(sharedSecretHeaders(sharedSecretKey))
        return headers
    }

    override fun HttpClientCall.isAuthorised(responseBody: String?): Boolean {
        // A call counts as authorised only if the status is not 401 and the body carries no
        // unauthorised message. For example, a 200 response whose body the parser flags is still
        // treated as unauthorised.
        return response.status != HttpStatusCode.Unauthorized && !isUnauthorizedError(responseBody)
    }

    private fun isUnauthorizedError(bodyString: String?): Boolean {
        // A null body cannot carry an error message, so the status alone decides.
        bodyString ?: return false
        return APIErrorParser.isUnauthorizedMessage(bodyString)
    }
}
