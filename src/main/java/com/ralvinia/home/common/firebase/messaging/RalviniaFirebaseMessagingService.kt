/*
 * Handles Firebase Cloud Messaging callbacks for the app. When the token refreshes and exactly one
 * account is stored, it links the new token through SputnikClient on a background task. Only if
 * that link succeeds does it swap the token kept in shared preferences and unlink the old one.
 * When a message arrives carrying a notification payload, it builds a push notification that opens
 * HomeActivity.
 */
package com.ralvinia.home.common.firebase.messaging

import android.util.Log
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.helpers.NotificationHandler
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.network.account.AccountAuthenticator
import com.ralvinia.home.sputnik.SputnikClient

class RalviniaFirebaseMessagingService: FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.d("FCMToken", "FCMToken refreshed")
        val accountAuthenticator = AccountAuthenticator(context = this)
        // The refresh is handled only when an account exists and the stored account count is
        // exactly 1; with 0 or 2 or more accounts, nothing is linked and the saved token stays as
        // it was.
        if (accountAuthenticator.hasAccountInAccountManager() && accountAuthenticator.getStoredAccountsCounts() == 1) {
            doAsync {
                SputnikClient.linkDeviceToken(token) { result ->
                    if (result) {
                        // Replace the stored token and unlink the previous one
                        val fcmToken = PreferenceManager.getDefaultSharedPreferences(this@RalviniaFirebaseMessagingService)
                            .let(::SharedPreferencesHelpers).getFCMToken()
                        // The old token is read just above, before this write; reversing the two
                        // steps would make the unlink below target the token that was just linked.
                        PreferenceManager.getDefaultSharedPreferences(this@RalviniaFirebaseMessagingService)
                            .let(::SharedPreferencesHelpers)
                            .setFCMToken(token)
                        // The unlink result is ignored, so the preference points at the new token
                        // even if the old one stays linked.
                        SputnikClient.unlinkDeviceToken(fcmToken) {}
                    }
                }
            }
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification block, so they fall through here and show
        // nothing.
        remoteMessage.notification?.let {
            NotificationHandler().createPushNotification(
                context = this,
                notification = it,
                data = remoteMessage.data,
                destinationActivity = HomeActivity::class.java,
                channelID = getString(R.string.fcm_default_channel_id),
                channelName = "Ralvinia Notifications",
                largeIconResID = null
            )
        }
    }
}
