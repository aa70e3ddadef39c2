/*
 * Serializable API error with a code, a message and optional internal booking errors.
 */
package model.pridevan.contexts

import kotlinx.serialization.Serializable

@Serializable
data class APIErrorResponse(
    val code: String,
    val message: String,
    val internal: List<APIBookingInternalError>? = null
)
