/*
 * Models a serializable user whose access is decided by stored string lists and by per-service
 * feature toggles. Permission checks look for "feature:level" entries in featurePermissions.
 * Toggle checks find the matching category and subcategory in a service's toggle list and read
 * that toggle's assignment as a boolean.
 */
package com.velralin.model

import extensions.numericToBoolean
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.FeatureToggle
import model.SimpleService
import model.enums.EnumAccessLevel
import model.enums.EnumFeature
import model.enums.EnumFeatureToggles
import model.enums.EnumHomeFeature

@Serializable
data class User(
    var image: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var roles: List<String> = listOf(),
    var featurePermissions: List<String> = listOf(),
    val fkey: String,
    val reference: String,
    var origin: String? = null,
    var homeFeatures: List<String> = listOf(),
    @SerialName("services") val simpleServices: List<SimpleService>? = null
) {
    fun hasPermission(feature: EnumFeature, accessLevel: EnumAccessLevel): Boolean {
        // The key is built from the string forms of both values joined by a colon, and it must
        // match an entry exactly.
        return this.featurePermissions.contains("${feature}:$accessLevel")
    }

    fun hasPermission(feature: EnumFeature, accessLevels: List<EnumAccessLevel>): Boolean {
        // Returns true if any listed level is held, so an empty list gives false.
        return allowedPermissions(feature, accessLevels).isNotEmpty()
    }

    private fun allowedPermissions(feature: EnumFeature, accessLevels: List<EnumAccessLevel>): List<EnumAccessLevel> {
        return accessLevels.filter { this.hasPermission(feature, it) }
    }

    // With a selected service only that service counts; otherwise any (or all) services decide.
    fun isFeatureEnabled(
        feature: EnumFeatureToggles,
        selectedServiceFkey: String? = null,
        isEnabledIfAny: Boolean = true
    ): Boolean {
        // A selected fkey that matches no service gives false and never falls back to checking the
        // other services.
        return selectedServiceFkey?.let { fkey ->
            simpleServices?.find { it.fkey == fkey }?.featureToggles?.isEnabled(feature) ?: false
        } ?: run {
            if (isEnabledIfAny) {
                simpleServices?.any { service ->
                    service.featureToggles.isEnabled(feature)
                } ?: run { false }
            } else {
                // With null services the result is false, but an empty list makes all() return
                // true.
                simpleServices?.all { service ->
                    service.featureToggles.isEnabled(feature)
                } ?: run { false }
            }
        }
    }
    
    private fun List<FeatureToggle>.isEnabled(feature: EnumFeatureToggles): Boolean {
        // Only the first matching toggle counts, and a missing toggle or a null assignment reads
        // as disabled.
        return this.firstOrNull {
            it.category == feature.category && it.subcategory == feature.subcategory
        }?.assignment?.numericToBoolean() ?: false
    }

    fun isHomeFeatureEnabled(feature: EnumHomeFeature): Boolean {
        return homeFeatures.contains(feature.featureName)
    }

    fun getServicesWithFeatureEnabled(feature: EnumFeatureToggles): List<SimpleService>? {
        // Each service is checked through its own fkey, and the result is null when services is
        // null.
        return simpleServices?.filter { isFeatureEnabled(feature, selectedServiceFkey = it.fkey) }
    }
}
