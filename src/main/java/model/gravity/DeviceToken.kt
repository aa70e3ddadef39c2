/*
 * Serializable record holding a device token string and its status; both fields are required when
 * decoding.
 */
package model.gravity

import kotlinx.serialization.Serializable

@Serializable
data class DeviceToken(
    val status: String,
    val token: String,
)
