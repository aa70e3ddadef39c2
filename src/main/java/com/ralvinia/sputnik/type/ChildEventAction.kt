/*
 * Maps the raw strings of a GraphQL enum of child event actions to Kotlin constants through
 * Apollo's EnumValue, and each constant's rawValue equals its own name. Lookups go through
 * safeValueOf, which returns UNKNOWN__ where the enum's standard valueOf would throw.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.EnumValue

enum class ChildEventAction(override val rawValue: String) : EnumValue {
    AFTERNOON_TEA("AFTERNOON_TEA"),
    APPLIED("APPLIED"),
    ATTEMPT("ATTEMPT"),
    BREAKFAST("BREAKFAST"),
    CHECK("CHECK"),
    DINNER("DINNER"),
    DRY("DRY"),
    FEEDING("FEEDING"),
    INCIDENT("INCIDENT"),
    LUNCH("LUNCH"),
    MEDICINE("MEDICINE"),
    MORNING_TEA("MORNING_TEA"),
    NAPPY_CREAM_APPLIED("NAPPY_CREAM_APPLIED"),
    OFFER_REJECTED("OFFER_REJECTED"),
    POO("POO"),
    REST_CHECK("REST_CHECK"),
    REST_END("REST_END"),
    REST_START("REST_START"),
    SLEEP("SLEEP"),
    SLEPT_POORLY("SLEPT_POORLY"),
    SLEPT_WELL("SLEPT_WELL"),
    SNACK("SNACK"),
    SOILED("SOILED"),
    SOILED_CLOTHING("SOILED_CLOTHING"),
    WAKE_UP("WAKE_UP"),
    WEE("WEE"),
    WET("WET"),
    WET_AND_SOILED("WET_AND_SOILED"),
    /**
     * Used when a raw value matches no other constant */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ChildEventAction {
            // Scans every constant for an exact, case-sensitive match, so "WEE" gives WEE while
            // "wee" or an empty string gives UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
