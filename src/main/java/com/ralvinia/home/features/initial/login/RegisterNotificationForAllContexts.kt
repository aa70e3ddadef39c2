/*
 * Fetches the context list, gets an auth token for each context, then links the device token with
 * all of them, each step running only inside the previous step's callback. If at least one link
 * succeeds, the token is stored in default shared preferences. If no link was attempted or any
 * failed, a LinkingPushNotificationError goes to Crashlytics. A null list or null token map ends
 * the flow without storing or reporting anything.
 */
package com.ralvinia.home.features.initial.login

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.utilities.LinkingPushNotificationError
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.sputnik.SputnikClient

object RegisterNotificationForAllContexts {

    fun execute(deviceToken: String, context: Context){

        ContextRepository().requestContextList { contextList ->

            if (contextList != null) {
                SputnikClient.getAuthTokensMap(contextList) { authTokensMap, error ->
                    if (authTokensMap != null) {
                        SputnikClient.linkDeviceTokenForAll(authTokensMap, deviceToken) { booleanResult ->
                            if (booleanResult.contains(true)){
                                val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
                                SharedPreferencesHelpers(sharedPreferences).setFCMToken(deviceToken)
                            }
                            // For results [true, false, true], the token is saved and the report
                            // reads "1 from 3". An empty list saves nothing and reports "0 from
                            // 0".
                            if (booleanResult.isEmpty() || booleanResult.contains(false)){
                                val linkingFailedCount = booleanResult.filter { !it }.size
                                FirebaseCrashlytics.getInstance().recordException(
                                    LinkingPushNotificationError("linking push notifications failed for $linkingFailedCount from ${booleanResult.size}")
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
