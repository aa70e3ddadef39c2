/*
 * Converts APIErrorResponse to ApiError, setting code only when it parses as an integer.
 */
package pridevan

import model.errors.ApiError
import model.pridevan.contexts.APIErrorResponse

internal fun APIErrorResponse.toApiError() =
    ApiError(message).also { error ->
        code.toIntOrNull()?.let {
            error.code = it
        }
    }
