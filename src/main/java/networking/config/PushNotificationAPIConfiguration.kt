package networking.config

import com.velralin.networking.NetworkEnvironment

class PushNotificationAPIConfiguration(
    private val environment: NetworkEnvironment,
) {

    private object Paths {
        const val api = "/api"
        const val deviceTokens = "/device_tokens"
        const val notifications = "/notifications"
        const val settings = "/settings"
    }

    private fun getDomain(): String {
        return when (environment) {
            NetworkEnvironment.Production -> "https://gravity-api.app.example"
            NetworkEnvironment.Staging,
            NetworkEnvironment.StagingBravo -> "https://staging-gravity-api.app.example"
        }
    }

    private fun getGetApiDomain(): String = getDomain() + Paths.api
    private fun getDeviceToken(): String = getGetApiDomain() + Paths.deviceTokens
    private fun getNotifications(): String = getGetApiDomain() + Paths.notifications
    private fun getSettings(): String = getGetApiDomain() + Paths.settings

    fun deviceToken(token: String): String = getDeviceToken() + "/$token"
    /**
     * Returns the bare collection path with no id, the same base that markNotificationAsRead
     * extends.
     */
    fun notifications(): String = getNotifications()
    fun settings(): String = getSettings()
    /**
     * The Long id is appended in decimal form, so 123L gives .../api/notifications/123.
     */
    fun markNotificationAsRead(notificationId: Long): String = getNotifications() + "/$notificationId"
    /**
     * Gives the device-token path without a token, unlike deviceToken, which appends one.
     */
    fun deviceTokenEndpoint(): String = getDeviceToken()
}
