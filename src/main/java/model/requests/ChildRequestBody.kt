/*
 * Serializable request body that wraps a single child, given as an ObjectIdBody.
 */
package model.requests

import kotlinx.serialization.Serializable

@Serializable
data class ChildRequestBody(
    var child: ObjectIdBody
)
