/*
 * Centre review prompt settings read by Gson: a call-to-action message plus a gate that needs a
 * present, parseable minimum version, a running app at or above it, and isEnabled true.
 */
package com.ralvinia.home.model.classes

import com.google.gson.annotations.SerializedName
import com.ralvinia.home.common.utilities.AppVersionUtilities
import com.ralvinia.home.common.utilities.versionupdater.AppVersion

class CentreReviewFirebaseConfigModel {
    @SerializedName("is_enabled")
    var isEnabled: Boolean = false
        private set

    @SerializedName("cta_message")
    var ctaMessage: String? = null
        private set

    @SerializedName("min_supported_version")
    var minSupportedVersion: String? = null
        private set

    fun isFeatureEnabled(): Boolean {
        // A null minimum version means disabled, and ctaMessage plays no part in the check.
        if (minSupportedVersion != null) {
            val minVersion = AppVersion(minSupportedVersion!!)
            val currentVersion = AppVersion(AppVersionUtilities.getVersionName())

            if (minVersion.isValidFormat() && currentVersion.isValidFormat()) {
                if (currentVersion >= minVersion) {
                    if (isEnabled) return true
                }
            }
        }
        return false
    }
}
