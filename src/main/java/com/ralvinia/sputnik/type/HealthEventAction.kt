/*
 * Maps the raw strings of a GraphQL enum of health event actions to Kotlin constants, each
 * rawValue equal to its name, with UNKNOWN__ as the fallback in safeValueOf.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.EnumValue

enum class HealthEventAction(override val rawValue: String) : EnumValue {
    AFTERNOON_TEA("AFTERNOON_TEA"),
    APPLIED("APPLIED"),
    BREAKFAST("BREAKFAST"),
    CHECK("CHECK"),
    DINNER("DINNER"),
    DRY("DRY"),
    FEEDING("FEEDING"),
    INCIDENT("INCIDENT"),
    LUNCH("LUNCH"),
    MEDICINE("MEDICINE"),
    MORNING_TEA("MORNING_TEA"),
    POO("POO"),
    SLEEP("SLEEP"),
    SNACK("SNACK"),
    SOILED("SOILED"),
    /**
     * TEMPERATURE is not in ChildEventAction, so converting a HealthEventAction to a
     * ChildEventAction by name fails for this value.
     */
    TEMPERATURE("TEMPERATURE"),
    WAKE_UP("WAKE_UP"),
    WEE("WEE"),
    WET("WET"),
    WET_AND_SOILED("WET_AND_SOILED"),
    /**
     * Used when a raw value matches no other constant */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): HealthEventAction {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
