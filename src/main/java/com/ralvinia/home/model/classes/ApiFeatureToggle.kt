/*
 * Feature switch filled by Gson. isFeatureEnabled is true only when a minimum version is set, that
 * version and the running app's version both parse, the app is at or above the minimum, isEnabled
 * is true and the origin check passes.
 */
package com.ralvinia.home.model.classes

import com.google.gson.annotations.SerializedName
import com.ralvinia.home.common.utilities.AppVersionUtilities
import com.ralvinia.home.common.utilities.versionupdater.AppVersion

class ApiFeatureToggle {

    @SerializedName("is_enabled")
    var isEnabled: Boolean = false
        private set

    @SerializedName("min_supported_version")
    var minSupportedVersion: String? = null
        private set

    @SerializedName("origin")
    var originList: List<String>? = null
        private set

    // check if version is valid, feature is enabled and available for the given origin
    fun isFeatureEnabled(userOrigin: String? = null): Boolean {

        // With no minimum version the feature is off, whatever isEnabled says.
        if (minSupportedVersion != null) {
            val minVersion = AppVersion(minSupportedVersion!!)
            val currentVersion = AppVersion(AppVersionUtilities.getVersionName())

            // If either version string fails to parse, the result is also false.
            if (minVersion.isValidFormat() && currentVersion.isValidFormat()) {
                if (currentVersion >= minVersion) {

                    if (isEnabled && isFeatureForOrigin(userOrigin)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // without an origin list the feature is available for every origin
    private fun isFeatureForOrigin(userOrigin: String? = null): Boolean {

        // Matching ignores case, so "au" matches "AU". An empty list, or a null userOrigin,
        // matches nothing and gives false.
        if (originList != null) {
            var hasAccess = false
            for (origin in originList!!) {
                if (origin.equals(userOrigin, ignoreCase = true)) {
                    hasAccess = true
                    break
                }
            }
            return hasAccess
        }
        return true
    }

}
