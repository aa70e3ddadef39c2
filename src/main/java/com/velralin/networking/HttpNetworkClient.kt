/*
 * Sends HTTP requests through a Ktor client and hands each outcome to a callback as either parsed
 * data or an error. request builds the statement with the builder setDefaults, which sets the URL,
 * a no-cache header, the JSON content type, the method and the body. It then executes the
 * statement, and parse reads the body, logs it with the request URL and routes by status to
 * handleSuccess or handleFailure. The config setDefaults turns off expectSuccess and installs JSON
 * and bearer-auth features that use this instance's serializer, unsecured endpoints and auth
 * manager.
 */
package com.velralin.networking

import com.velralin.IAuthenticationManager
import com.velralin.common.logMessage
import com.velralin.sharedmodule.authentication.UnsecuredEndpoint

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess

import model.errors.ApiResponseParsingError

import networking.BearerAuthFeature

import parser.JsonResponseParser

open class HttpNetworkClient(val authManager: IAuthenticationManager? = null) {
    open val serializer: KotlinxSerializer? = null
    /// List of endpoints that are excluded from authorization
    open val unsecuredEndpoints: List<UnsecuredEndpoint> = listOf()
    open var client = HttpClient()

    /**
     * Only takes effect when run inside an HttpClient config block. With expectSuccess off, error
     * statuses reach parse instead of throwing, so handleFailure can report them.
     */
    fun HttpClientConfig<*>.setDefaults() {
        expectSuccess = false
        install(JsonFeature) {
            // The feature's serializer is replaced only when one is set here; otherwise the
            // feature keeps its own.
            this@HttpNetworkClient.serializer?.let { serializer = it }
        }
        install(BearerAuthFeature) {
            this.unsecuredEndpoints = this@HttpNetworkClient.unsecuredEndpoints
            this.authManager = this@HttpNetworkClient.authManager
        }
    }

    /**
     * The completion is called at most once, from inside execute, after the body has been read.
     */
    open suspend fun request(uri: URI, content: Any?, isJson: Boolean = true, completion: ((Any?, Error?) -> Unit)?) {
        client.request<HttpStatement> {
            setDefaults(uri, content, isJson)
        }.execute {
            it.parse { data, error ->
                completion?.invoke(data, error)
            }
        }
    }

    // Set full url and headers to request builder
    fun HttpRequestBuilder.setDefaults(uri: URI, content: Any?, isJson: Boolean = true) {

        // The path is appended as is, with no separator inserted, so baseURL plus path must
        // already form the full URL.
        apiUrl(uri.baseURL + uri.path)
        if (isJson) json()

        method = uri.method
        // A null content leaves the body unset.
        content?.let { body = content }
    }

    fun HttpRequestBuilder.setDefaults(url: String, method: HttpMethod, content: Any?, isJson: Boolean = true) {
        apiUrl(url)
        if (isJson) {
            json()
        }

        this.method = method
        content?.let { body = content }
    }

    fun HttpRequestBuilder.json() {
        contentType(ContentType.Application.Json)
    }
    /// Set the request url and add header `cacheControl = no-cache` to the request headers
    fun HttpRequestBuilder.apiUrl(path: String) {
        header(HttpHeaders.CacheControl, "no-cache")
        url(path)
    }

    /**
     * A null map adds nothing; each entry is appended through header(), alongside any value
     * already set for that key.
     */
    fun HttpRequestBuilder.setHeaders(requestHeaders: Map<String, String>?) {
        requestHeaders?.forEach { (key, value) ->
            header(key, value)
        }
    }

    open suspend fun HttpResponse.parse(completion: ((Any?, Error?) -> Unit)?) {
        val responseText = readText()
        logMessage("${call.request.url} - $responseText")

        // Only 2xx statuses count as success; every other status goes to handleFailure.
        if (status.isSuccess()) {
            handleSuccess(response = responseText, httpResponse = this, completion = completion)
        } else {
            handleFailure(response = responseText, httpResponse = this, completion = completion)
        }
    }

    open fun handleSuccess(response: String, httpResponse: HttpResponse, completion: ((Any?, Error?) -> Unit)?) {
        val data =  JsonResponseParser(response).toJsonObject()

        // When completion is null, the else branch's safe call does nothing, so the result is
        // silently dropped.
        if (data != null && completion != null) {
            completion(data, null)
        } else {
            completion?.invoke(null, ApiResponseParsingError("Unable to parse response data: \"$response\""))
        }
    }

    open suspend fun handleFailure(response: String, httpResponse: HttpResponse, completion: ((Any?, Error?) -> Unit)?) {
         // Every non-success response is reported as a parsing error carrying the raw body,
         // whatever the status code.
         completion?.invoke(null, ApiResponseParsingError("Unable to parse response data: \"$response\""))

    }
}
