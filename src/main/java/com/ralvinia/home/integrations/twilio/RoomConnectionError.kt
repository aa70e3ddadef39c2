/*
 * Defines an Error type that carries only an optional message.
 */
package com.ralvinia.home.integrations.twilio

data class RoomConnectionError(override val message: String?):
    Error()
