/*
 * Serializable record tying a child id to a parent id; only insertedAt and pin can be reassigned
 * after construction.
 */
package model.learning

import kotlinx.serialization.Serializable

@Serializable
data class GuestLink(
    val id: Int,
    val childId: Int,
    val parentId: Int,
    var insertedAt: String,
    var pin: String,
    val type: String,
    val updatedAt: String,
    val urlHash: String
)
