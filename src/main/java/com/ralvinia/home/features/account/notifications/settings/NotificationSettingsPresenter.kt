/*
 * Loads notification settings from SputnikClient on a background task and shows them through the
 * attached view on the UI thread. Each received list is sorted by group, with the
 * all-notifications entry moved to the front, and kept in sortedSettings as the state both shown
 * and later sent back. An update sends that whole list, and a failure rolls back one toggle before
 * showing the list again. Results are shown only after attachView and are dropped after
 * detachView.
 */
package com.ralvinia.home.features.account.notifications.settings

import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.sputnik.SputnikClient
import model.pushNotification.EnumNotificationSettingItem
import model.pushNotification.NotificationSetting

class NotificationSettingsPresenter {

    /**
     * The view is handed this same list instance, and updateSettings sends it, so both always work
     * from what was last shown.
     */
    var sortedSettings: MutableList<NotificationSetting> = mutableListOf()
        private set

    private var view: INotificationSettingsView? = null

    fun attachView(view: INotificationSettingsView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun getNotificationSettings() {
        doAsync {
            // If the list and the error are both null, the view is left unchanged; an empty list
            // shows the empty state, just like an error does.
            SputnikClient.getNotificationSettings { notificationSettings, error ->
                notificationSettings?.let {
                    uiThread {
                        if (notificationSettings.isNotEmpty()) {
                            handleReceivedSettingsList(notificationSettings)
                            view?.showEmptyState(false)
                        } else view?.showEmptyState(true)
                    }
                }
                error?.let {
                    uiThread {
                        view?.showEmptyState(true)
                    }
                }
            }
        }
    }

    fun handleReceivedSettingsList(settingsList: List<NotificationSetting>) {
        // sortedBy is stable, so entries in one group keep their received order; for example,
        // group ordinals [1, 0, 0] put the two group-0 entries first, in their original order.
        sortedSettings = settingsList.sortedBy { it.type.group.ordinal }.toMutableList()
        // The "all notifications" switch always goes first
        sortedSettings.find { it.type == EnumNotificationSettingItem.ALL_NOTIFICATIONS }?.let { allSetting ->
            sortedSettings.remove(allSetting)
            sortedSettings.add(0, allSetting)
            view?.isAllNotificationEnabled(allSetting.enabled)
        }
        view?.updateSettingRecyclerView(sortedSettings)
        view?.showEmptyState(false)
    }

    fun updateSettings(setting: NotificationSetting, originalState: Boolean) {
        doAsync {
            // This sends the whole current list, so the caller must already have changed the
            // toggled entry inside sortedSettings.
            SputnikClient.updateNotificationSettings(sortedSettings) { notificationSettings, error ->
                notificationSettings?.let {
                    uiThread {
                        handleReceivedSettingsList(notificationSettings)
                    }
                }
                error?.let {
                    // Roll the toggled setting back to its state before the failed update
                    sortedSettings.first { it.type == setting.type }.enabled = originalState
                    uiThread {
                        handleReceivedSettingsList(sortedSettings)
                        view?.showUpdateErrorMessage()
                    }
                }
            }
        }
    }
}
