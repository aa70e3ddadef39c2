/*
 * Serializable error body whose errors field holds one plain string.
 */
package model.errors

import kotlinx.serialization.Serializable

@Serializable
data class APIErrorMessage(val errors: String)
