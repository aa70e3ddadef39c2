/*
 * Request body with one mutable Long id, made serializable through kotlinx.serialization.
 */
package model.requests

import kotlinx.serialization.Serializable

@Serializable
data class ObjectIdBody(
    var id: Long
)
