/*
 * Maps the three asset kinds of learning content from their GraphQL raw strings, and safeValueOf
 * returns UNKNOWN__ for anything else, including lowercase spellings.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.EnumValue

enum class LearningContentAssetType(override val rawValue: String) : EnumValue {
    ARTICLE("ARTICLE"),
    PODCAST("PODCAST"),
    VIDEO("VIDEO"),
    /**
     * Used when a raw value matches no other constant */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): LearningContentAssetType {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
