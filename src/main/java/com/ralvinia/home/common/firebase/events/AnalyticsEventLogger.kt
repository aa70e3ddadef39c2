/*
 * Wraps the FirebaseAnalytics instance for a context and sends events whose names join a
 * category's string form, an underscore and a view type, action, result or state. The four typed
 * methods send no parameters, while logEvent passes a raw key and an optional Bundle straight
 * through.
 */
package com.ralvinia.home.common.firebase.events

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsEventLogger(context: Context) {
    private val instance = FirebaseAnalytics.getInstance(context)

    fun logPageView(eventCategory: AnalyticEventCategory, viewType: String) {
        // A category of ("learning", "gallery") with view type "rootview" logs
        // "learning_gallery_rootview".
        val key = "${eventCategory}_$viewType"
        instance.logEvent(key, null)
    }

    fun logAction(eventCategory: AnalyticEventCategory, action: AnalyticEventAction) {
        val key = "${eventCategory}_$action"
        instance.logEvent(key, null)
    }

    fun logResult(eventCategory: AnalyticEventCategory, result: AnalyticEventResult) {
        val key = "${eventCategory}_$result"
        instance.logEvent(key, null)
    }

    fun logState(eventCategory: AnalyticEventCategory, state: AnalyticEventState) {
        val key = "${eventCategory}_$state"
        instance.logEvent(key, null)
    }

    fun logEvent(eventKey: String, bundle: Bundle? = null) {
        instance.logEvent(eventKey, bundle)
    }
}
