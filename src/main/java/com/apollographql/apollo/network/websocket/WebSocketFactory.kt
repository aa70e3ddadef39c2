package com.apollographql.apollo.network.websocket

/**
 * Open a channel with a WebSocket server and to get a [WebSocketConnection] to send and receive data from the server.
 */
interface WebSocketFactory {

  /**
   * Open a channel to the [WebSocketConnection] with the given headers.
   *
   * @param headers some metadata to open the connection, that may be pertinent for some WebSocket implementation
   *
   * @return a connection on which one can receive and send [ByteString]
   */
  suspend fun open(headers: Map<String, String> = mapOf()): WebSocketConnection
}
