/*
 * Holds the custom key names the Crashlytics helpers use to attach network and request details to
 * reports.
 */
package com.ralvinia.home.helpers

object CrashlyticsKeys {
    const val responseKey = "response"
    const val statusCodeKey = "status_code"
    const val urlKey = "url"
    const val requestBodyKey = "request"
    const val networkConnectedKey = "network_connected"
    const val networkActiveKey = "network_active"


}
