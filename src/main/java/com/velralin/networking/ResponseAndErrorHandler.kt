/*
 * Passes one finished request's result to a callback. An Object-type result that arrived without
 * error as a JsonObject is parsed by NetworkResponseHandler, which is handed the callback;
 * anything else goes straight to the callback with a null page info.
 */
package com.velralin.networking

import kotlinx.serialization.json.JsonObject
import model.PageInfo
import networking.NetworkResponseHandler

internal class ResponseAndErrorHandler(
    private val returnType: ResponseType,
    private val response: Any?,
    private val error: Error?,
) {
    fun handle(
        response: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        // The callback parameter shadows the field, so this.response is needed to test the stored
        // value.
        if (
            returnType == ResponseType.Object &&
            error == null &&
            this.response is JsonObject
        ) {
            NetworkResponseHandler(
                response = this.response
            )
                .parse(response)
        } else {
            // For the Object type this gives (null, error), or (null, "Cannot parse response")
            // when there was no error; the JSON type passes both through unchanged.
            response?.invoke(getResponse(), getError(), null)
        }
    }

    // MARK: - Getters

    private fun getResponse(): Any? = if (returnType == ResponseType.Object) {
        if (error == null && this.response is JsonObject) {
            this.response
        } else {
            null
        }
    } else {
        response
    }

    private fun getError(): Error? = if (returnType == ResponseType.Object && error == null) {
        if (response !is JsonObject) Error("Cannot parse response") else null
    } else {
        error
    }
}
