/*
 * Wraps a NotificationSetting so that JSON nesting it under a "settings" key can be decoded.
 */
package model.gravity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParentNotificationSetting(
    @SerialName(value = "settings")
    val setting: NotificationSetting
)
