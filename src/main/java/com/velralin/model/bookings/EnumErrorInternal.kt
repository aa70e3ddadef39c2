/*
 * Internal error kinds, each mapped by exhaustive when expressions to a readable message and a
 * numeric code.
 */
package com.velralin.model.bookings

enum class EnumErrorInternal {
    GENERIC,
    JSON_PARSING,
    JSON_GENERIC,
    ;

    val messageForError: String
        get() = when (this) {
            GENERIC -> "Generic  error"
            JSON_PARSING -> "JSON parsing error"
            JSON_GENERIC -> "Generic JSON error"
        }

    /**
     * Codes run 1001 to 1003 in declaration order, so JSON_PARSING gives 1002.
     */
    val codeForError: Int
        get() = when (this) {
            GENERIC -> 1001
            JSON_PARSING -> 1002
            JSON_GENERIC -> 1003
        }
}
