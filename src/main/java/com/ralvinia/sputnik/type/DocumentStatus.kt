package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.EnumValue

enum class DocumentStatus(override val rawValue: String) : EnumValue {
    ARCHIVED("ARCHIVED"),
    DRAFT("DRAFT"),
    PUBLISHED("PUBLISHED"),
    /**
     * Used when a raw value matches no other constant */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Returns UNKNOWN__ for any unrecognised raw value instead of throwing like valueOf.
         */
        fun safeValueOf(rawValue: String): DocumentStatus {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
