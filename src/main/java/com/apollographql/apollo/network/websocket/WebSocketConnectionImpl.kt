/*
 * Wraps an OkHttp WebSocket as a receive channel of ByteString that delegates reads to
 * messageChannel. Closing that channel, through close() or otherwise, closes the socket with code
 * 1000.
 */
package com.apollographql.apollo.network.websocket

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.WebSocket
import okio.ByteString

/**
 * Implementation of [WebSocketConnection] backed by an OkHttp [WebSocket]
 */
internal class WebSocketConnectionImpl(
  private val webSocket: WebSocket,
  private val messageChannel: Channel<ByteString> = Channel(),
) : WebSocketConnection, ReceiveChannel<ByteString> by messageChannel {

  init {
    messageChannel.invokeOnClose {
      webSocket.close(1000, null)
    }
  }

  override fun send(data: ByteString) {
    // Data passed in after the channel is closed for receive is silently dropped.
    if (!messageChannel.isClosedForReceive) {
      webSocket.send(data)
    }
  }

  override fun close() {
    messageChannel.close()
  }
}
