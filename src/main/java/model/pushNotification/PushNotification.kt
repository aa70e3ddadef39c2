/*
 * Describes one push notification as a kotlinx-serializable record.
 */
package model.pushNotification

import kotlinx.serialization.Serializable

/**
 * Only fields with defaults may be missing when decoding; category and subcategory must appear,
 * even as null.
 */
@Serializable
data class PushNotification(
    val id: Long,
    val title: String? = null,
    val body: String? = null,
    val insertedAt: String,
    val status: EnumNotificationStatus? = null,
    val metadata: NotificationMetaData? = null,
    val category: EnumCategory?,
    val subcategory: EnumSubCategory?,
)
