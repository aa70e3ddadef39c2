/*
 * Models one push notification decoded from JSON, where id, inserted_at, category and subcategory
 * are required, while title, body, status and metadata default to null when absent.
 */
package model.gravity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PushNotification(
    val id: Long,
    val title: String? = null,
    val body: String? = null,
    @SerialName(value = "inserted_at")
    val insertedAt: String,
    val status: String? = null,
    val metadata: NotificationMetaData? = null,
    val category: String,
    val subcategory: String
)
