/*
 * Implements the push notification request interface by handing every call, arguments unchanged,
 * to one manager the client creates for itself. The calls cover linking and unlinking a device
 * token with no auth token, with one auth token, or with several auth tokens in a map. They also
 * cover listing notifications, reading and updating settings, and marking a notification read.
 * Each method returns Unit, so results reach the caller only through the optional callback. No
 * other state is kept here.
 */
package sputnik

import com.velralin.networking.ResponseType

import model.pushNotification.NotificationSetting

import pridevan.pushnotifications.IPushNotificationDataRequests
import pridevan.pushnotifications.PushNotificationDataManager

class PushNotificationNetworkClient : IPushNotificationDataRequests {

    /**
     * Made once when the client is built and shared by every method below.
     */
    private val pushNotificationDataManager = PushNotificationDataManager()

    override fun linkDeviceToken(
        token: String,
        returnType: ResponseType,
        callback: ((payload: Any?, error: Error?) -> Unit)?
    ) {
        return pushNotificationDataManager.linkDeviceToken(token, returnType, callback)
    }

    override fun linkDeviceToken(
        deviceToken: String,
        authToken: String,
        returnType: ResponseType,
        callback: ((payload: Any?, error: Error?) -> Unit)?
    ) {
        return pushNotificationDataManager.linkDeviceToken(
            deviceToken,
            authToken,
            returnType,
            callback
        )
    }

    /**
     * Batch form that takes several auth tokens in a map; its callback receives a map of payloads
     * and a map of errors instead of single values.
     */
    override fun linkDeviceTokenWithAll(
        deviceToken: String,
        authTokens: Map<String, String>,
        returnType: ResponseType,
        callback: ((payload: Map<String, Any?>, error: Map<String, Error?>) -> Unit)?
    ) {
        return pushNotificationDataManager.linkDeviceTokenWithAll(
            deviceToken,
            authTokens,
            returnType,
            callback
        )
    }

    override fun unlinkDeviceToken(
        token: String,
        returnType: ResponseType,
        callback: ((payload: Any?, error: Error?) -> Unit)?
    ) {
        return pushNotificationDataManager.unlinkDeviceToken(token, returnType, callback)
    }

    override fun unlinkDeviceToken(
        deviceToken: String,
        authToken: String,
        returnType: ResponseType,
        callback: ((payload: Any?, error: Error?) -> Unit)?
    ) {
        return pushNotificationDataManager.unlinkDeviceToken(
            deviceToken,
            authToken,
            returnType,
            callback
        )
    }

    /**
     * Unlink counterpart of linkDeviceTokenWithAll, with the same map-shaped callback.
     */
    override fun unlinkDeviceTokenForAll(
        deviceToken: String,
        authTokens: Map<String, String>,
        returnType: ResponseType,
        callback: ((payload: Map<String, Any?>, error: Map<String, Error?>) -> Unit)?
    ) {
        return pushNotificationDataManager.unlinkDeviceTokenForAll(
            deviceToken,
            authTokens,
            returnType,
            callback
        )
    }

    override fun notifications(
        returnType: ResponseType,
        callback: ((payload: Any?, error: Error?) -> Unit)?
    ) {
        return pushNotificationDataManager.notifications(returnType, callback)
    }

    override fun getSettings(
        returnType: ResponseType,
        callback: ((payload: Any?, error: Error?) -> Unit)?
    ) {
        return pushNotificationDataManager.getSettings(returnType, callback)
    }

    /**
     * The settings list is forwarded as given; an empty list is not rejected here.
     */
    override fun updateSettings(
        settings: List<NotificationSetting>,
        returnType: ResponseType,
        callback: ((payload: Any?, error: Error?) -> Unit)?
    ) {
        return pushNotificationDataManager.updateSettings(settings, returnType, callback)
    }

    /**
     * The id is passed through as a Long with no check here.
     */
    override fun markNotificationAsRead(
        notificationId: Long,
        returnType: ResponseType,
        callback: ((payload: Any?, error: Error?) -> Unit)?
    ) {
        return pushNotificationDataManager.markNotificationAsRead(notificationId, returnType, callback)
    }
}
