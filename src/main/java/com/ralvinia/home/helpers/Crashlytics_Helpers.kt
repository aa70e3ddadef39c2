/*
 * Attaches context to Crashlytics reports through custom keys and identifies the signed-in parent
 * to Crashlytics and Analytics. sendAdditionalDataKeys writes network state when a connectivity
 * manager is configured, then either request details for an ApiError or blank values for any other
 * error. Keys persist between reports, so this must be called before recording each error.
 */
package com.ralvinia.home.helpers

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velralin.SputnikConfiguration
import com.velralin.model.ParentGuardian
import com.velralin.model.bookings.BookingError
import model.errors.ApiError

fun Error.sendAdditionalDataKeys() {
    SputnikConfiguration.networkConnectivityManager?.let { networkConnectivityManager ->
        FirebaseCrashlytics.getInstance()
            .setCustomKey(CrashlyticsKeys.networkConnectedKey, networkConnectivityManager.hasNetworkConnection)
        FirebaseCrashlytics.getInstance()
            .setCustomKey(CrashlyticsKeys.networkActiveKey, networkConnectivityManager.getIsConnectedToActiveNetwork())
    }
    // Each ApiError field is written only when non-null, so a null field leaves that key's earlier
    // value in place.
    if (this is ApiError) {
        this.json?.let { FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsKeys.responseKey, it) }
        this.code?.let { FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsKeys.statusCodeKey, it) }
        this.requestBody?.let { FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsKeys.requestBodyKey, it) }
        this.url?.let { FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsKeys.urlKey, it) }
    } else {
        // Blanks the request keys so details from an earlier ApiError do not appear on a report
        // for another error; the network keys are not reset here.
        FirebaseCrashlytics.getInstance().clearProperties()
    }
}

/**
 * Gives Java callers a separate static name that takes the error as an argument.
 */
@JvmName("sendAdditionalDataKeysOf")
fun sendAdditionalDataKeys(error: Error) = error.sendAdditionalDataKeys()

fun FirebaseCrashlytics.clearProperties() {
    FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsKeys.responseKey, "")
    // A status code of -1 and empty strings are the reset values.
    FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsKeys.statusCodeKey, -1)
    FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsKeys.urlKey, "")
    FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsKeys.requestBodyKey, "")
}

/**
 * Overwrites the status and response keys, with an empty response when there are no internal
 * errors, then records a Throwable built from the message.
 */
fun BookingError.sendErrorLog() {
    FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsKeys.statusCodeKey, this.code)
    FirebaseCrashlytics.getInstance()
        .setCustomKey(CrashlyticsKeys.responseKey, this.internalErrors?.toString() ?: "")
    FirebaseCrashlytics.getInstance().recordException(Throwable(this.message))
}

/**
 * The same fkey becomes the user ID in both Crashlytics and Analytics.
 */
fun ParentGuardian.setAsFirebaseUser(context: Context) {
    FirebaseCrashlytics.getInstance().setUserId(this.fkey)
    FirebaseAnalytics.getInstance(context).setUserId(this.fkey)
}
