/*
 * Pairs a device push token string with its active-or-archived status.
 */
package model.pushNotification

data class DeviceToken(
    val status: EnumDeviceTokenStatus,
    val token: String
)
