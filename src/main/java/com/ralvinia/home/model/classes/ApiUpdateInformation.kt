/*
 * Update prompt details read from JSON: a link, a message, and the forced and latest versions,
 * with equals and hashCode over all four fields.
 */
package com.ralvinia.home.model.classes

import com.google.gson.annotations.SerializedName

class ApiUpdateInformation {

    @SerializedName("url")
    var url: String? = null
    @SerializedName("message")
    var description: String? = null
    @SerializedName("forced_version")
    var forcedVersion: String? = null
    @SerializedName("latest_version")
    var latestVersion: String? = null

    /**
     * True only when every field of obj is non-null and matches this one, so any null gives false.
     * Any other type falls back to super.equals.
     */
    override fun equals(obj: Any?): Boolean {

        return if (obj is ApiUpdateInformation) {
            (obj.forcedVersion != null
                    && obj.forcedVersion == forcedVersion
                    && obj.latestVersion != null && obj.latestVersion == latestVersion
                    && obj.url != null && obj.url == url
                    && obj.description != null && obj.description == description)
        } else super.equals(obj)
    }

    override fun hashCode(): Int {
        // Combines the four hashes with multiplier 31 and counts a null as 0.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (forcedVersion?.hashCode() ?: 0)
        result = 31 * result + (latestVersion?.hashCode() ?: 0)
        return result
    }
}
