/*
 * Sends one sign-in attendance event carrying the BMS Bundle from
 * Analytics.createBmsLogParameters. Nothing is sent when the strategy is null, whether it was
 * passed in or defaulted from SputnikClient's authentication manager.
 */
package com.ralvinia.home.common.firebase.events

import android.content.Context
import com.ralvinia.home.sputnik.SputnikClient
import hodor.authentication.HodorStrategy

class AnalyticsLogAttendanceSignIn {
    fun execute(
        context: Context,
        error: Error?,
        hodorStrategy: HodorStrategy? = SputnikClient.authenticationManager?.accessTokenUserType,
    ) {
        hodorStrategy?.let {
            // The let block returns Unit, not null, so an error logs only the error event and
            // never also runs the success branch.
            error?.let {
                AnalyticsEventLogger(context).logEvent(
                    AnalyticsKeys.EVENT_ATTENDANCE_SIGN_IN_ERROR,
                    Analytics.createBmsLogParameters(hodorStrategy),
                )
            } ?: kotlin.run {
                AnalyticsEventLogger(context).logEvent(
                    AnalyticsKeys.EVENT_ATTENDANCE_SIGN_IN,
                    Analytics.createBmsLogParameters(hodorStrategy),
                )
            }
        }
    }
}
