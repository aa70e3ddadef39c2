package com.ralvinia.home.common.utilities.versionupdater

/**
 * Checks the device's app version against
 * the required and force update versions
 * and determine the type of update that is necessary.
 *
 * @param deviceVersion is the device's current version
 * and should be a string in the format x.y.z
 *
 */
class VersionChecker(deviceVersion: String) {

    private val deviceAppVersion = AppVersion(deviceVersion)

    /**
     * Neither version string is format-checked here; a malformed part throws when it is compared.
     */
    fun getUpdateType(requiredVersion: String, forceUpdateVersion: String) : EnumVersionUpdateType {
        val requiredAppVersion = AppVersion(requiredVersion)
        val forceUpdateAppVersion = AppVersion(forceUpdateVersion)
        return when {
            // The force version is checked first, so a device below both versions gets REQUIRED
            // rather than OPTIONAL.
            deviceAppVersion < forceUpdateAppVersion ->
                EnumVersionUpdateType.REQUIRED
            deviceAppVersion >= forceUpdateAppVersion && deviceAppVersion < requiredAppVersion ->
                EnumVersionUpdateType.OPTIONAL
            else ->
                EnumVersionUpdateType.NONE
        }
    }

}
