/*
 * Serializable wrapper that nests the detail object under an errors field.
 */
package model.errors

import kotlinx.serialization.Serializable

@Serializable
data class APIGravityError(
    val errors: APIGravityErrorDetail,
)
