/*
 * Links the device token in one SputnikClient call and stores it in default shared preferences
 * only when the callback reports success. On failure, preferences stay unchanged and nothing is
 * reported.
 */
package com.ralvinia.home.features.initial.login

import android.content.Context
import androidx.preference.PreferenceManager
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.sputnik.SputnikClient

object RegisterNotificationForSingleContext {

    fun execute(deviceToken: String, context: Context){
        SputnikClient.linkDeviceToken(deviceToken) { success ->
            if (success) {
                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                SharedPreferencesHelpers(sharedPreferences).setFCMToken(deviceToken)
            }
        }

    }
}
