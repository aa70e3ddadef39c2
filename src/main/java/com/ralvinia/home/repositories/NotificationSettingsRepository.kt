/*
 * Fetches push notification settings as a suspend call and turns the client's callback into an
 * ApiResponse.
 */
package com.ralvinia.home.repositories

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.pushNotification.NotificationSetting

class NotificationSettingsRepository  {

    suspend fun getNotificationSettings() = suspendCoroutine<ApiResponse<List<NotificationSetting>>> { continuation ->
        SputnikClient.getNotificationSettings { response, error ->
            error?.let { continuation.resume(ApiResponse.Error(it)) }
            ?: run {
                // Reached only when error is null, so an error wins even if a response also
                // arrived.
                response?.let { continuation.resume(ApiResponse.Success(it)) }
                ?: run {
                    // With neither an error nor a response, callers still get Success with an
                    // empty list, and only this log line separates that case from an empty list
                    // returned by the client.
                    FirebaseCrashlytics.getInstance().log("Notifications settings is empty")
                    continuation.resume(ApiResponse.Success(emptyList<NotificationSetting>()))
                }
            }
        }
    }
}
