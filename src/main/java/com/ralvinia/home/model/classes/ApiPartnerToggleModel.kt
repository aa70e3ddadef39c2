/*
 * Partner toggle read by Gson that holds the partner's ApiPartnerDataModel. isFeatureEnabled is
 * true only when a minimum version is present, both versions parse, the running app meets the
 * minimum and isEnabled is set.
 */
package com.ralvinia.home.model.classes

import com.google.gson.annotations.SerializedName
import com.ralvinia.home.common.utilities.AppVersionUtilities
import com.ralvinia.home.common.utilities.versionupdater.AppVersion

class ApiPartnerToggleModel {

    @SerializedName("is_enabled")
    var isEnabled: Boolean = false
        private set

    @SerializedName("min_supported_version")
    var minSupportedVersion: String? = null
        private set

    /**
     * isFeatureEnabled does not read this, so data may be filled even while the toggle is off.
     */
    @SerializedName("data")
    var data: ApiPartnerDataModel? = null
        private set

    fun isFeatureEnabled(): Boolean {

        // With no minimum version the toggle is off even when isEnabled is true.
        if (minSupportedVersion != null) {
            val minVersion = AppVersion(minSupportedVersion!!)
            val currentVersion = AppVersion(AppVersionUtilities.getVersionName())

            if (minVersion.isValidFormat() && currentVersion.isValidFormat()) {
                if (currentVersion >= minVersion) {

                    if (isEnabled)
                        return true
                }
            }
        }
        return false
    }


}
