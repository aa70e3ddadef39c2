/*
 * Holds the category values of a GraphQL enum for child events as constants whose rawValue equals
 * their name.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.EnumValue

enum class ChildEventCategory(override val rawValue: String) : EnumValue {
    ATTENDANCE("ATTENDANCE"),
    EATING("EATING"),
    HEALTH("HEALTH"),
    NAPPY_CHANGE("NAPPY_CHANGE"),
    SLEEP("SLEEP"),
    SUNSCREEN("SUNSCREEN"),
    TOILET("TOILET"),
    /**
     * Used when a raw value matches no other constant */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ChildEventCategory {
            // Matches rawValue exactly, so an unlisted or new server value becomes UNKNOWN__
            // rather than an exception.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
