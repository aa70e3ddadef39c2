/*
 * Declares what a notification settings screen must show: the settings list, the master on/off
 * state, update errors and an empty state.
 */
package com.ralvinia.home.features.account.notifications.settings

import model.pushNotification.NotificationSetting

interface INotificationSettingsView {

	fun updateSettingRecyclerView(settingsList: List<NotificationSetting>)

	fun isAllNotificationEnabled(enabled: Boolean)

	fun showUpdateErrorMessage()

	fun showEmptyState(isVisible: Boolean)
}
