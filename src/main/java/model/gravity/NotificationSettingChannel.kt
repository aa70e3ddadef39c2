/*
 * Serializable channel entry; missing fields decode as disabled with a null name.
 */
package model.gravity

import kotlinx.serialization.Serializable

@Serializable
data class NotificationSettingChannel(
    val enabled: Boolean = false,
    val name: String? = null,
)
