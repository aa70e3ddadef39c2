package pridevan.pushnotifications

import com.velralin.networking.ResponseType
import model.pushNotification.NotificationSetting

/**
 * Every request reports through a callback that receives a response or an error, and returnType
 * defaults to ResponseType.Object.
 */
interface IPushNotificationDataRequests {

    /**
     * Single-token form. The overload below takes the device token and the auth token separately.
     */
    fun linkDeviceToken(token: String, returnType: ResponseType = ResponseType.Object, callback: ((response: Any?, error: Error?) -> Unit)?)

    /**
     * Links a device token to an auth token.
     *
     * @param deviceToken The device token to link.
     * @param authToken The auth token to link to.
     * @param callback The callback to call when the request is complete.
     */
    fun linkDeviceToken(deviceToken: String, authToken: String, returnType: ResponseType = ResponseType.Object, callback: ((response: Any?, error: Error?) -> Unit)?)

    /**
     * Links a device token to all auth tokens.
     *
     * @param deviceToken The device token to link.
     * @param authTokens The auth tokens to link to.
     * @param callback The callback to call when the request is complete.
     */
    fun linkDeviceTokenWithAll(deviceToken: String, authTokens: Map<String, String>, returnType: ResponseType = ResponseType.Object, callback: ((result: Map<String, Any?>, errors: Map<String, Error?>) -> Unit)?)

    /**
     * Single-token counterpart of linkDeviceToken. The overload below takes the device and auth
     * tokens separately.
     */
    fun unlinkDeviceToken(token: String, returnType: ResponseType = ResponseType.Object, callback: ((response: Any?, error: Error?) -> Unit)?)

    /**
     * Unlinks a device token from an auth token.
     *
     * @param deviceToken The device token to unlink.
     * @param authToken The auth token to unlink from.
     * @param callback The callback to call when the request is complete.
     */
    fun unlinkDeviceToken(deviceToken: String, authToken: String, returnType: ResponseType = ResponseType.Object, callback: ((response: Any?, error: Error?) -> Unit)?)

    /**
     * Unlinks a device token from all auth tokens.
     *
     * @param deviceToken The device token to unlink.
     * @param authTokens The auth tokens to unlink from.
     * @param callback The callback to call when the request is complete.
     */
    fun unlinkDeviceTokenForAll(deviceToken: String, authTokens: Map<String, String>, returnType: ResponseType = ResponseType.Object, callback: ((result: Map<String, Any?>, errors: Map<String, Error?>) -> Unit)?)

    /**
     * The notification is identified only by its Long id.
     */
    fun markNotificationAsRead(notificationId: Long, returnType: ResponseType = ResponseType.Object, callback: ((response: Any?, error: Error?) -> Unit)?)

    /**
     * Sends the whole list of NotificationSetting values in one request.
     */
    fun updateSettings(settings: List<NotificationSetting>, returnType: ResponseType = ResponseType.Object, callback: ((response: Any?, error: Error?) -> Unit)?)

    /**
     * Takes no parameters, so the result is not filtered.
     */
    fun notifications(returnType: ResponseType = ResponseType.Object, callback: ((response: Any?, error: Error?) -> Unit)?)

    /**
     * Reads the settings that updateSettings writes.
     */
    fun getSettings(returnType: ResponseType = ResponseType.Object, callback: ((response: Any?, error: Error?) -> Unit)?)

}
