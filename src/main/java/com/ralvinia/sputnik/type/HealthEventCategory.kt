/*
 * Holds the category values of a GraphQL enum for health events, with UNKNOWN__ standing in for
 * any raw value not listed.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.EnumValue

enum class HealthEventCategory(override val rawValue: String) : EnumValue {
    EATING("EATING"),
    HEALTH("HEALTH"),
    /**
     * MEDICAL appears here but not in ChildEventCategory, which has ATTENDANCE instead.
     */
    MEDICAL("MEDICAL"),
    NAPPY_CHANGE("NAPPY_CHANGE"),
    SLEEP("SLEEP"),
    SUNSCREEN("SUNSCREEN"),
    TOILET("TOILET"),
    /**
     * Used when a raw value matches no other constant */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): HealthEventCategory {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
