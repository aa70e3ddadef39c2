/*
 * Reads the notification settings from the repository and reduces them to one Boolean, whether the
 * app-wide notifications entry is enabled, passing any repository error through unchanged.
 */
package com.ralvinia.home.usecases.notifications

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.repositories.NotificationSettingsRepository

import model.pushNotification.EnumNotificationSettingItem
import model.pushNotification.NotificationSetting

internal class GetHasAppNotificationsUseCase(
    private val notificationSettingsRepository: NotificationSettingsRepository
) {
    suspend fun execute(): ApiResponse<Boolean> {
        val settings = this.notificationSettingsRepository.getNotificationSettings()

        // A present entry counts only when enabled is exactly true, because the safe call makes a
        // missing entry null and null fails the comparison.
        if (settings is ApiResponse.Success) {
            // Only a single ALL_NOTIFICATIONS entry counts; none or several means disabled
            val allAppNotifications = settings
                .value
                .singleOrNull { setting: NotificationSetting ->
                    setting.type == EnumNotificationSettingItem.ALL_NOTIFICATIONS
                }?.enabled == true

            return ApiResponse.Success(allAppNotifications)
        } else if (settings is ApiResponse.Error) {
            return ApiResponse.Error(settings.error)
        }
        // Reached for any other ApiResponse variant, such as Loading, which is turned into an
        // error instead of a result.
        return ApiResponse.Error(Error("result not supported"))
    }
}
