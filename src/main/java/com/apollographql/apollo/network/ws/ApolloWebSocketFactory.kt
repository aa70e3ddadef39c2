/*
 * Opens a WebSocket through an OkHttp WebSocket.Factory, suspends until the socket reports open,
 * then returns a WebSocketConnectionImpl holding the socket and a channel of incoming frames. The
 * anonymous listener bridges OkHttp callbacks into coroutines: onOpen completes the deferred that
 * open awaits, frames are queued into the channel, a failure fails both the deferred and the
 * channel, and a normal close ends the channel.
 */
package com.apollographql.apollo.network.ws

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

class ApolloWebSocketFactory(
    private val serverUrl: HttpUrl,
    private val headers: Map<String, String>,
    private val webSocketFactory: WebSocket.Factory
) : WebSocketFactory {
    /**
     * Parses the URL string with toHttpUrl, which throws for a malformed URL, and builds a fresh
     * OkHttpClient for each factory made this way.
     */
    constructor(serverUrl: String, headers: Map<String, String> = emptyMap()) :
            this(serverUrl.toHttpUrl(), headers, OkHttpClient())

    override suspend fun open(headers: Map<String, String>): WebSocketConnection {
        // Unbounded, so an offer from the listener never rejects a frame for lack of capacity.
        val channel = Channel<ByteString>(Channel.UNLIMITED)
        val webSocketDeferred = CompletableDeferred<WebSocket>()

        // Map plus keeps right-hand values, so a per-call header replaces a factory header of the
        // same name.
        val request = Request.Builder().url(serverUrl)
            .headers((this.headers + headers).toHeaders()).build()

        // Completes the deferred once the socket is open and forwards incoming frames to the channel
        val webSocket = webSocketFactory.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocketDeferred.complete(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // Text frames become UTF-8 bytes so text and binary frames share one ByteString
                // channel.
                channel.offer(text.encodeUtf8())
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                channel.offer(bytes)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                webSocketDeferred.completeExceptionally(t)
                channel.close(t)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                channel.close()
            }
        })
        // A failure before open makes await throw that failure; if the caller's coroutine is
        // cancelled while waiting, the pending socket is cancelled rather than left connecting,
        // and the cancellation is rethrown.
        val openedWebSocket = try {
            webSocketDeferred.await()
        } catch (e: CancellationException) {
            webSocket.cancel()
            throw e
        }
        return WebSocketConnectionImpl(openedWebSocket, channel)
    }
}
