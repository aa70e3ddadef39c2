/*
 * Serializable error body with one required detail string and no default value.
 */
package model.errors

import kotlinx.serialization.Serializable

@Serializable
data class APIGravityErrorDetail(
    val detail: String,
)
