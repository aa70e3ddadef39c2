/*
 * Front or back body side; toString yields lowercase names like "front" for comparing with
 * position strings.
 */
package com.ralvinia.home.features.health.medical.incident.util

import java.io.Serializable

enum class InjurySelectionAngle : Serializable {
    FRONT,
    BACK;

    override fun toString(): String = name.lowercase()
}
