/*
 * Sends push-notification requests for device tokens, notifications and settings, and reports each
 * outcome through a nullable callback. Every public call starts a coroutine in GlobalScope on
 * applicationDispatcher and returns at once, so results always arrive later through the callback.
 * Each response goes through the same steps. A reported error is passed on as is. A String body is
 * either parsed with PushNotificationResponseParser or handed back raw, depending on returnType.
 * Anything else becomes an "Unable to retrieve response" error. The WithAll and ForAll methods
 * send one device token once per auth token and collect the per-key results into two maps.
 */
package pridevan.pushnotifications

import com.velralin.SputnikConfiguration
import com.velralin.common.applicationDispatcher
import com.velralin.networking.ResponseType
import gravity.pushnotifications.PushNotificationResponseParser
import io.ktor.http.HttpMethod
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import model.gravity.NotificationSettingChannel
import model.gravity.ParentNotificationSetting
import model.pushNotification.EnumNotificationSettingItem
import model.pushNotification.EnumNotificationStatus
import model.pushNotification.NotificationSetting
import model.requests.NotificationStatusBody
import networking.config.PushNotificationAPIConfiguration
import networking.httpclients.PushNotificationHttpClient

/**
 * Keeps no state between calls, because both dependencies are computed properties read afresh for
 * each request, so changes to SputnikConfiguration apply from the next call on.
 */
class PushNotificationDataManager: IPushNotificationDataRequests {

    /**
     * A custom getter with no backing field, so each read builds a new PushNotificationHttpClient
     * from the current authentication and connectivity managers.
     */
    private val networkClient: PushNotificationHttpClient
        get() = PushNotificationHttpClient(
            SputnikConfiguration.authenticationManager,
            SputnikConfiguration.networkConnectivityManager
        )

    /**
     * Also rebuilt on every read, from whatever network environment SputnikConfiguration holds at
     * that moment.
     */
    private val networkConfig: PushNotificationAPIConfiguration
        get() = PushNotificationAPIConfiguration(
            SputnikConfiguration.networkEnvironment
        )

    /**
     * Passes null as the auth token to the shared helper, while the overload below passes the
     * caller's token.
     */
    override fun linkDeviceToken(
        token: String,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) =
        linkDeviceTokenWithHodorToken(token, null, returnType, callback)

    override fun linkDeviceToken(
        deviceToken: String,
        authToken: String,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) = linkDeviceTokenWithHodorToken(deviceToken, authToken, returnType, callback)

    /**
     * Each key of authTokens ends up with both a result entry and an error entry in the reported
     * maps, and either of them may be null.
     */
    override fun linkDeviceTokenWithAll(
        deviceToken: String,
        authTokens: Map<String, String>,
        returnType: ResponseType,
        callback: ((responses: Map<String, Any?>, errors: Map<String, Error?>) -> Unit)?
    ) {
        // These two maps are shared by every per-token callback, and they are only handed to the
        // caller once they are complete.
        val responseMap = mutableMapOf<String, Any?>()
        val errorMap = mutableMapOf<String, Error?>()
        if (authTokens.isEmpty()) {
            callback?.invoke(responseMap, errorMap)
            return
        }
        // One request is started per entry, each in its own coroutine, so the per-key callbacks
        // may arrive in any order.
        for(authToken in authTokens) {
            linkDeviceTokenWithHodorToken(deviceToken, authToken.value, returnType) { result, error ->
                responseMap[authToken.key] = result
                errorMap[authToken.key] = error
                // Completion is detected by count: the callback fires only once every key has
                // reported. An empty authTokens map reports at once with empty maps. A request that
                // never reports keeps it from firing.
                if(responseMap.size == authTokens.size) {
                    callback?.invoke(responseMap, errorMap)
                }
            }
        }
    }

    /**
     * PATCHes the device-token endpoint with an empty-string body. A null authToken comes from the
     * single-token overload that takes no auth token.
     */
    private fun linkDeviceTokenWithHodorToken(
        deviceToken: String,
        authToken: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        // The launch returns immediately, so the caller must not expect the callback to have run
        // when this method returns.
        GlobalScope.launch(applicationDispatcher) {
            try {
                networkClient.request(
                    networkConfig.deviceToken(deviceToken),
                    authToken,
                    HttpMethod.Patch,
                    "",
                    emptyMap()
                )
                { response: Any?, error: Error? ->
                    if (error != null && callback != null) {
                        // The error is forwarded together with whatever response came with it,
                        // without parsing. With a null callback this branch is skipped and the
                        // else branch runs, but every call there is null-safe, so nothing is
                        // reported.
                        callback.invoke(response, error)
                    } else {
                        (response as? String)?.let {
                            // Example: with returnType Object, a String body is parsed into a
                            // device-token list and reported with a null error. With any other
                            // returnType the raw String is returned, and its error is null in
                            // practice, because a non-null error with a non-null callback already
                            // took the first branch.
                            if (returnType == ResponseType.Object) {
                                val parser =
                                    PushNotificationResponseParser(response)
                                callback?.invoke(parser.asDeviceTokenList(), null)
                            } else {
                                // The elvis after this let fires only when response is not a
                                // String, such as null. A non-null callback's invoke yields Unit,
                                // which is non-null, so it never triggers the fallback. With a
                                // null callback, both sides do nothing.
                                callback?.invoke(response, error)
                            }
                        } ?: callback?.invoke(null, Error("Unable to retrieve response"))
                    }
                }
            } catch (e: Throwable) {
                // Any Throwable raised inside the try, such as while building the client or the
                // config, is printed and reported as Error(e) with a null result.
                println(e.message)
                callback?.invoke(null, Error(e))
            }
        }
    }

    /**
     * Like its link counterpart, this unlinks with a null auth token through the shared helper.
     */
    override fun unlinkDeviceToken(
        token: String,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) = unlinkDeviceTokenFromHodorToken(token, null, returnType, callback)

    override fun unlinkDeviceToken(
        deviceToken: String,
        authToken: String,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) = unlinkDeviceTokenFromHodorToken(deviceToken, authToken, returnType, callback)

    override fun unlinkDeviceTokenForAll(
        deviceToken: String,
        authTokens: Map<String, String>,
        returnType: ResponseType,
        callback: ((responses: Map<String, Any?>, errors: Map<String, Error?>) -> Unit)?
    ) {
        // The same count-based completion as linkDeviceTokenWithAll applies here. An empty map
        // reports at once with empty maps.
        val responseMap = mutableMapOf<String, Any?>()
        val errorMap = mutableMapOf<String, Error?>()
        if (authTokens.isEmpty()) {
            callback?.invoke(responseMap, errorMap)
            return
        }
        // One DELETE is sent per auth token. The caller's callback fires once, after the last of
        // them reports.
        for(authToken in authTokens) {
            unlinkDeviceTokenFromHodorToken(deviceToken, authToken.value, returnType) { result, error ->
                responseMap[authToken.key] = result
                errorMap[authToken.key] = error
                if(responseMap.size == authTokens.size) {
                    callback?.invoke(responseMap, errorMap)
                }
            }
        }
    }

    /**
     * Sends DELETE with a null body, where linking sends an empty string. Response handling and
     * exception reporting match the link helper.
     */
    private fun unlinkDeviceTokenFromHodorToken(
        token: String,
        authToken: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                networkClient.request(
                    networkConfig.deviceToken(token), authToken, HttpMethod.Delete, null, emptyMap()
                ) { response: Any?, error: Error? ->
                    if (error != null && callback != null) {
                        callback.invoke(response, error)
                    } else {
                        (response as? String)?.let {
                            if (returnType == ResponseType.Object) {
                                val parser =
                                    PushNotificationResponseParser(response as String)
                                callback?.invoke(parser.asDeviceTokenList(), null)
                            } else {
                                callback?.invoke(response, error)
                            }
                        } ?: callback?.invoke(null, Error("Unable to retrieve response"))
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e))
            }
        }
    }

    /**
     * Uses the request overload that takes no auth-token argument. For returnType Object, the body
     * is parsed as a list of notifications.
     */
    override fun notifications(returnType: ResponseType, callback: ((Any?, Error?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                networkClient.request(
                    networkConfig.notifications(), HttpMethod.Get, null, emptyMap()
                ) { response: Any?, error: Error? ->
                    if (error != null && callback != null) {
                        callback.invoke(response, error)
                    } else {
                        (response as? String)?.let {
                            if (returnType == ResponseType.Object) {
                                val parser =
                                    PushNotificationResponseParser(response as String)
                                callback?.invoke(parser.asNotificationList(), null)
                            } else {
                                callback?.invoke(response, error)
                            }
                        } ?: callback?.invoke(null, Error("Unable to retrieve response"))
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e))
            }
        }
    }

    /**
     * Fetches the settings with GET. For returnType Object, the body is parsed with
     * asSettingsList.
     */
    override fun getSettings(
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                networkClient.request(
                    networkConfig.settings(), HttpMethod.Get, null, emptyMap()
                ) { response: Any?, error: Error? ->
                    var processed = false
                    // The processed flag records whether a String response was handled. The
                    // fallback error therefore depends only on that, not on the value the let
                    // block yields as in the other methods.
                    if (error != null && callback != null) {
                        callback.invoke(response, error)
                    } else {
                        (response as? String)?.let {
                            if (returnType == ResponseType.Object) {
                                val parser =
                                    PushNotificationResponseParser(response as String)
                                callback?.invoke(parser.asSettingsList(), null)
                                processed = true
                            } else {
                                callback?.invoke(response, error)
                                processed = true
                            }
                        }
                        // This is reached when the response is not a String, for example null. The
                        // caller then receives a null result and a generic error.
                        if(!processed) {
                            callback?.invoke(null, Error("Unable to retrieve response"))
                        }
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e))
            }
        }
    }

    /**
     * PATCHes the converted settings to the same endpoint that getSettings reads. For returnType
     * Object, the reply is parsed as a settings list.
     */
    override fun updateSettings(
        settings: List<NotificationSetting>,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                // The body is built inside the try, so a failure while converting the settings is
                // reported through the callback rather than thrown out of the coroutine.
                val body = settings.toParentNotificationSetting()
                networkClient.request(
                    networkConfig.settings(), HttpMethod.Patch, body, emptyMap()
                ) { response: Any?, error: Error? ->
                    var processed = false
                    if (error != null && callback != null) {
                        callback.invoke(response, error)
                    } else {
                        (response as? String)?.let {
                            if (returnType == ResponseType.Object) {
                                val parser =
                                    PushNotificationResponseParser(response as String)
                                callback?.invoke(parser.asSettingsList(), null)
                                processed = true
                            } else {
                                callback?.invoke(response, error)
                                processed = true
                            }
                        }
                        if(!processed) {
                            callback?.invoke(null, Error("Unable to retrieve response"))
                        }
                    }
                }
            } catch (e: Throwable) {
                println(e.message)
                callback?.invoke(null, Error(e))
            }
        }
    }

    private fun List<NotificationSetting>.toParentNotificationSetting(): ParentNotificationSetting {
        // The first ALL_NOTIFICATIONS entry supplies the top-level enabled flag. If there is none,
        // the flag defaults to true, and any later ALL_NOTIFICATIONS entries are ignored.
        val enabled = firstOrNull {
            it.type == EnumNotificationSettingItem.ALL_NOTIFICATIONS
        }?.enabled ?: true
        // Every other entry becomes a channel keyed by its type's key, keeping list order.
        // Example: [ALL_NOTIFICATIONS disabled, A enabled, B disabled] gives enabled = false and
        // channels (true, A.key), (false, B.key). An empty list gives enabled = true with no
        // channels.
        val channels = filter {
            it.type != EnumNotificationSettingItem.ALL_NOTIFICATIONS
        }.map {
            NotificationSettingChannel(it.enabled, it.type.key)
        }
        // The name is fully qualified because the unqualified NotificationSetting refers to the
        // imported model.pushNotification type, which is this function's input.
        return ParentNotificationSetting(
            model.gravity.NotificationSetting(enabled, channels)
        )
    }

    /**
     * PATCHes the notification's endpoint with a body carrying the READ status value. For
     * returnType Object, the reply is parsed as a single notification.
     */
    override fun markNotificationAsRead(
        notificationId: Long,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        GlobalScope.launch(applicationDispatcher) {
            try {
                networkClient.request(
                    networkConfig.markNotificationAsRead(notificationId),
                    HttpMethod.Patch,
                    NotificationStatusBody(EnumNotificationStatus.READ.status),
                    emptyMap()
                ) { response: Any?, error: Error? ->
                    if (error != null && callback != null) {
                        callback.invoke(response, error)
                    } else {
                        (response as? String)?.let {
                            if (returnType == ResponseType.Object) {
                                val parser =
                                    PushNotificationResponseParser(response as String)
                                // Unlike the list endpoints, this parses one notification, so
                                // callers expecting a list must use notifications().
                                callback?.invoke(parser.asNotification(), null)
                            } else {
                                callback?.invoke(response, error)
                            }
                        } ?: callback?.invoke(null, Error("Unable to retrieve response"))
                    }
                }
            } catch (e: Throwable) {
                // As in every request method, a thrown error is printed and reported through the
                // callback with a null result.
                println(e.message)
                callback?.invoke(null, Error(e))
            }
        }
    }
}
