/*
 * Request body with one mutable status string, made serializable through kotlinx.serialization.
 */
package model.requests

import kotlinx.serialization.Serializable

@Serializable
data class NotificationStatusBody(
    var status: String
)
