/*
 * One toggleable preference; kotlinx serializes type by constant name, not key.
 */
package model.pushNotification

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSetting(
    val type: EnumNotificationSettingItem,
    var enabled: Boolean
)
