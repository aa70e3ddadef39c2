/*
 * Rewrites an ApiError's code in place: a 401 becomes a negative authentication code picked from
 * its message, and a 422 becomes -2003.
 */
package model.errors

import io.ktor.http.HttpStatusCode

fun ApiError.asAuthenticationError(): ApiError {
    if (this.code == HttpStatusCode.Unauthorized.value) {
        // A 401 whose message is null or matches neither phrase ends up with a null code.
        this.code = this.message?.toAuthenticationErrorCode()
    } else if (this.code == HttpStatusCode.UnprocessableEntity.value) {
        this.code = -2003
    }
    return this
}

private fun String.toAuthenticationErrorCode(): Int? {
    return when {
        contains("Not authenticated") -> -2001
        contains("Wrong credentials.") -> -2002
        else -> null
    }
}
