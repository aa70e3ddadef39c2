/*
 * Runs the live stream API calls (create, start, authorise, stop and list) in the background and
 * reports each result through an optional callback. Each public method launches a coroutine on
 * GlobalScope with applicationDispatcher and returns at once. Inside it, the method builds a fresh
 * endpoint configuration and HTTP client from the current SputnikConfiguration and sends one
 * request. A request error goes straight to the callback. Successful String data either goes to
 * LiveStreamResponseParser when ResponseType.Object is requested, or is passed on as the raw
 * string. Throwables caught around the request setup are printed and wrapped in an Error for the
 * callback.
 */
package beltevel.livelearning

import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.networking.ResponseType
import io.ktor.http.HttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.errors.ApiError
import model.errors.asLiveStreamError
import model.requests.AuthLiveStreamBody
import model.requests.CreateLiveStreamBody
import networking.config.LiveStreamAPIConfiguration
import networking.httpclients.LiveStreamHttpClient
import parser.JsonResponseParser

/**
 * Keeps no state between calls, so several requests can be in flight at once without sharing a
 * client or configuration.
 */
class LiveStreamDataManager: LiveStreamRequests {

    /**
     * Gets a configured client instance to interact with the live stream API.
     */
    private fun getNetworkClient() : LiveStreamHttpClient {
        // A new client is built on every call, so changes to the authentication or connectivity
        // managers in SputnikConfiguration apply from the next request on.
        return LiveStreamHttpClient(
            SputnikConfiguration.authenticationManager,
            SputnikConfiguration.networkConnectivityManager
        )
    }

    /**
     * Gets a configured config instance to interact with the live stream API.
     */
    private fun getNetworkConfig() : LiveStreamAPIConfiguration {
        // The network environment is read on every call, so switching environments affects later
        // requests but not ones already sent.
        return LiveStreamAPIConfiguration(
            SputnikConfiguration.networkEnvironment
        )
    }

    override fun createLiveStream(
        description: String,
        serviceId: Int,
        educatorId: Int,
        childIds: List<Int>,
        roomId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        // The caller is not suspended or blocked and gets no Job back, so completion is seen only
        // through the callback.
        GlobalScope.launch(applicationDispatcher) {
            try {
                // Create shares the lessons(serviceId) endpoint with listLiveStream and is told
                // apart only by the POST method.
                val config = getNetworkConfig().lessons(serviceId)
                val networkClient = getNetworkClient()
                val body = CreateLiveStreamBody(description, serviceId, educatorId, childIds, roomId)
                // No extra headers are sent; the request body is the CreateLiveStreamBody built
                // above.
                networkClient.request(config, HttpMethod.Post, body, mapOf()) { data, error ->
                    if (error != null && callback != null) {
                        callback.invoke(data, error)
                        return@request
                    }
                    // When there is no error, only String data reaches the callback; null or any
                    // other type ends the request with no callback at all.
                    when (data) {
                        is String -> {
                            when (returnType) {
                                ResponseType.Object -> {
                                    // The JSON is parsed and serialised again before parsing, the
                                    // same steps as getLiveStreamResponseParser performs.
                                    val liveStreamParser =
                                        LiveStreamResponseParser(JsonResponseParser(data).toJsonObject().toString())
                                    callback?.invoke(liveStreamParser.asCreateLiveStreamResponse(), null)
                                }
                                else -> {
                                    // Whenever the callback runs here, error is null, because a
                                    // non-null error with a callback present has already returned.
                                    callback?.invoke(data, error)
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // The message goes only to standard output, and the callback receives the
                // throwable wrapped as its cause.
                println(throwable.message)
                callback?.invoke(null, Error(throwable))
            }
        }
    }

    override fun startLiveStream(
        serviceId: Int,
        streamId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                // The configuration takes streamId before serviceId, which is the reverse of this
                // method's parameter order.
                val config = getNetworkConfig().start(streamId, serviceId)
                val networkClient = getNetworkClient()
                // PATCH is sent with an empty string as the body and no headers, so the endpoint
                // alone identifies the action.
                networkClient.request(config, HttpMethod.Patch, "", mapOf()) { data, error ->
                    if (error != null && callback != null) {
                        callback.invoke(data, error)
                        return@request
                    }
                    when (data) {
                        is String -> {
                            when (returnType) {
                                ResponseType.Object -> {
                                    val liveStreamParser = getLiveStreamResponseParser(data)
                                    callback?.invoke(liveStreamParser.asStartLiveStreamResponse(), null)
                                }
                                else -> {
                                    callback?.invoke(data, error)
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                println(throwable.message)
                callback?.invoke(null, Error(throwable))
            }
        }
    }

    override fun authLiveStream(
        name: String,
        streamId: Int,
        serviceId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                val config = getNetworkConfig().auth(streamId, serviceId)
                val networkClient = getNetworkClient()
                val body = AuthLiveStreamBody(name)
                networkClient.request(config, HttpMethod.Post, body, mapOf()) { data, error ->
                    var handledError = false
                    if (error != null) {
                        // The error is assumed to be an ApiError and is converted to its live
                        // stream form before it reaches the callback.
                        val apiError = (error as ApiError).asLiveStreamError()
                        if (callback != null) {
                            callback.invoke(data, apiError)
                            handledError = true
                        }
                    }
                    if (!handledError) {
                        when (data) {
                            is String -> {
                                when (returnType) {
                                    ResponseType.Object -> {
                                        val liveStreamParser = getLiveStreamResponseParser(data)
                                        callback?.invoke(liveStreamParser.asAuthResponse(), null)
                                    }
                                    else -> {
                                        // Reached only when no error was delivered, so error is
                                        // null whenever the callback is non-null.
                                        callback?.invoke(data, error)
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                println(throwable.message)
                callback?.invoke(null, Error(throwable))
            }
        }
    }

    override fun stopLiveStream(
        serviceId: Int,
        streamId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                // As with start, streamId is passed before serviceId.
                val config = getNetworkConfig().stop(streamId, serviceId)
                val networkClient = getNetworkClient()
                // Stop, like start, sends a PATCH with an empty string body and differs only in
                // its endpoint and response parser.
                networkClient.request(config, HttpMethod.Patch, "", mapOf()) { data, error ->
                    if (error != null && callback != null) {
                        callback.invoke(data, error)
                        return@request
                    }
                    when (data) {
                        is String -> {
                            when (returnType) {
                                ResponseType.Object -> {
                                    val liveStreamParser = getLiveStreamResponseParser(data)
                                    callback?.invoke(liveStreamParser.asStopLiveStreamResponse(), null)
                                }
                                else -> {
                                    callback?.invoke(data, error)
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                println(throwable.message)
                callback?.invoke(null, Error(throwable))
            }
        }
    }

    override fun listLiveStream(
        serviceId: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                // Uses the same lessons endpoint as create, but with GET and a null body.
                val config = getNetworkConfig().lessons(serviceId)
                val networkClient = getNetworkClient()
                networkClient.request(config, HttpMethod.Get, null, mapOf()) { data, error ->
                    if (error != null && callback != null) {
                        callback.invoke(data, error)
                        return@request
                    }
                    when (data) {
                        is String -> {
                            when (returnType) {
                                ResponseType.Object -> {
                                    // The raw response string goes straight to the parser, without
                                    // the JSON round trip the other Object branches use.
                                    val liveStreamParser = LiveStreamResponseParser(data)
                                    callback?.invoke(liveStreamParser.asListLiveStreamResponse(), null)
                                }
                                else -> {
                                    callback?.invoke(data, error)
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                println(throwable.message)
                callback?.invoke(null, Error(throwable))
            }
        }
    }

    /**
     * Gets an instance of a live stream response parser configured.
     * @param response: the string to be parsed.
     * @return: a configured LiveStreamResponseParser instance.
     */
    internal fun getLiveStreamResponseParser(response: String): LiveStreamResponseParser {
        // Parsing to a JSON object and serialising it back gives the parser a string rebuilt from
        // parsed JSON; invalid JSON would fail here before LiveStreamResponseParser is created.
        return LiveStreamResponseParser(
            JsonResponseParser(response).toJsonObject().toString()
        )
    }
}
