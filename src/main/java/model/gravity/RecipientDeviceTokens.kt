/*
 * Holds a recipient's id, type, status and device tokens for JSON, where a missing device_tokens
 * key decodes as an empty list.
 */
package model.gravity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecipientDeviceTokens(
    @SerialName("device_tokens")
    val deviceTokens: List<DeviceToken> = emptyList(),
    @SerialName("recipient_id")
    val recipientId: Long,
    @SerialName("recipient_type")
    val recipientType: String,
    val status: String,
)
