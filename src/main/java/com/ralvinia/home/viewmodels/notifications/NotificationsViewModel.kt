/*
 * Keeps the system notification setting as observable state and holds a pending push notification
 * payload until it is cleared.
 */
package com.ralvinia.home.viewmodels.notifications

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel() {

    private val _isSystemNotificationsEnabled = MutableLiveData<Boolean>()
    val isSystemNotificationsEnabled: LiveData<Boolean>
        get() = _isSystemNotificationsEnabled

    // Bundle to hold push notification content components
    var pushNotificationBundle: Bundle? = null

    fun setSystemNotificationsEnabled(isEnabled: Boolean) {
        // postValue lets callers on background threads update the setting, and observers receive
        // it on the main thread.
        _isSystemNotificationsEnabled.postValue(isEnabled)
    }

    fun resetPushNotificationBundle() {
        pushNotificationBundle = null
    }
}
