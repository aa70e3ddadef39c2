/*
 * Serializable record linking an email address to a guest link by its id.
 */
package model.learning

import kotlinx.serialization.Serializable

@Serializable
data class GuestLinkEmail(
    val id: Int,
    val guestLinkId: Int,
    var email: String,
    var insertedAt: String,
    val updatedAt: String
)
