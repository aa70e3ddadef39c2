/*
 * Lists child statuses, each tied to a lowercase string that toString returns and fromStatusString
 * parses.
 */
package com.velralin.model

enum class EnumChildStatus(private val status: String) {

    ACTIVE("active"),
    INACTIVE("inactive"),
    WAITLISTED("waitlisted");

    fun getStatus(): String { return status }


    override fun toString(): String {
        return status
    }

    companion object{
        /**
         * Matching ignores case, so "Waitlisted" yields WAITLISTED, while null or an unknown
         * string yields null.
         */
        fun fromStatusString(status: String?): EnumChildStatus? = values().firstOrNull{it.status.equals(status, true)}
    }
}
