/*
 * Serializable record whose commonName defaults to null when absent, while details, id, name and
 * type are required.
 */
package model.childevents

import kotlinx.serialization.Serializable

@Serializable
data class ReferenceResponse(
    var commonName: String? = null,
    var details: ReferenceDetail,
    var id: String,
    var name: String,
    val type: String,
)
