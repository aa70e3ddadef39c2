/*
 * Serializable error body holding a list of errors, each an APIGraphErrorDetail.
 */
package model.errors

import kotlinx.serialization.Serializable

@Serializable
data class APIGraphError(val errors: List<APIGraphErrorDetail>)
