/*
 * Turns a 400 ApiError into a new ApiError whose code is looked up from its message; any other
 * code returns the original unchanged.
 */
package model.errors

fun ApiError.asLiveStreamError(): ApiError {
    if (this.code == 400) {
        val code = getLiveStreamErrorCode(this.message.orEmpty())
        return ApiError(message = this.message.orEmpty()).apply {
            this.code = code
        }
    }
    return this
}

private fun getLiveStreamErrorCode(errors: String): Int? {
    // The match is exact against the whole message string, so any extra whitespace or field yields
    // a null code.
    return when (errors) {
        "{\"errors\":\"Can only join in-progress lesson\"}" -> -1001
        "{\"errors\":\"Missing required param: name\"}" -> -1002
        "{\"errors\":\"Missing required param: child_ids\"}" -> -1003
        "{\"errors\":\"Already started\"}" -> -1004
        "{\"errors\":\"Already completed\"}" -> -1005
        "{\"errors\":\"Lesson has not started\"}" -> -1006
        "bad_request" -> -1007
        else -> null
    }
}
