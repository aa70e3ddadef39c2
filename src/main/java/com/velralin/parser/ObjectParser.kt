package com.velralin.parser

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * Reads a response, JSON text or an element already parsed, as JSON.
 */
class ObjectParser(private val response: Any?) {

    /**
     * Null for any other response. Text that is not JSON throws SerializationException.
     */
    fun toJson(): JsonElement? = when (response) {
        is JsonElement -> response
        is String -> Json.parseToJsonElement(response)
        else -> null
    }
}
