/*
 * Maps the three transaction statuses of a GraphQL enum to constants, and safeValueOf returns
 * UNKNOWN__ for any raw value outside them rather than throwing.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.EnumValue

enum class TransactionStatus(override val rawValue: String) : EnumValue {
    CLEARED("CLEARED"),
    PENDING("PENDING"),
    SCHEDULED("SCHEDULED"),
    /**
     * Used when a raw value matches no other constant */
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): TransactionStatus {
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
