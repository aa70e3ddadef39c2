/*
 * Maps the two administer frequencies of a GraphQL enum to constants, and safeValueOf compares the
 * raw string exactly and returns UNKNOWN__ when nothing matches.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.EnumValue

enum class MedicationAuthAdministerFrequency(override val rawValue: String) : EnumValue {
    AS_NEEDED("AS_NEEDED"),
    DAILY("DAILY"),
    /**
     * Used when a raw value matches no other constant */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): MedicationAuthAdministerFrequency {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
