/*
 * Serializable notification switch with per-channel settings; channels decode as empty when
 * absent.
 */
package model.gravity

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSetting(
    val enabled: Boolean,
    val channels: List<NotificationSettingChannel> = emptyList(),
)
