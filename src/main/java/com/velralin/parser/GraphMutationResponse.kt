/*
 * Checks whether a mutation response holds an object under a given key that contains an "id"
 * field.
 */
package com.velralin.parser

import com.velralin.common.logMessage

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class GraphMutationResponse(private val response: Any?) {

    fun containsIdForKey(key: String): Boolean {
        var containsIdKey = false
        try {
            // The result is false when conversion gives null, the value is not an object, or "id"
            // is missing. Serialization errors are logged and also give false.
            containsIdKey = ObjectParser(response).toJson()?.jsonObject?.let { jsonObject ->
                (jsonObject[key] as? JsonObject)?.containsKey("id")
            } ?: false
        } catch (e: SerializationException) {
            logMessage(e.message)
        }
        return containsIdKey
    }
}
