package com.ralvinia.home.common.utilities.versionupdater

/**
 * Represents the 3 possible update types based on
 * user's app version
 *
 * A NONE type means that no update is needed.
 *
 * A OPTIONAL type means that a newer version is available
 * but the user is not obliged to download it.
 *
 * A REQUIRED type means that the user is obliged
 * to download the new version.
 *
 */
enum class EnumVersionUpdateType {
    /**
     * VersionChecker returns this when the device is at least the required version.
     */
    NONE,
    OPTIONAL,
    REQUIRED
}
