/*
 * Maps the GraphQL reference kinds to constants named as their raw strings, and safeValueOf scans
 * all of them and falls back to UNKNOWN__, so an unexpected value never throws.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.EnumValue

enum class ReferenceType(override val rawValue: String) : EnumValue {
    DRINK("DRINK"),
    FEELINGS("FEELINGS"),
    FOOD("FOOD"),
    INJURIES("INJURIES"),
    MEDICATION("MEDICATION"),
    /**
     * Used when a raw value matches no other constant */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ReferenceType {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
