/*
 * Account features with numeric ids; only CONTACTS carries a non-empty home feature string.
 */
package com.ralvinia.home.model.enums.account

import androidx.annotation.Keep

@Keep
enum class EnumAccountFeature(
    val id: Int,
    val homeFeature: String,
) {
    INBOX(3, ""),
    CONTACTS(4, "contacts"),
    SETTINGS(5, ""),
    HELP(6, ""),
    FEEDBACK(7, ""),
    ATTENDANCE_VERIFICATION(10, "")
}
