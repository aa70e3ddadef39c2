/*
 * Tells ResponseAndErrorHandler whether to pass a raw value or require a JsonObject.
 */
package com.velralin.networking

enum class ResponseType {
    JSON,
    Object
}
