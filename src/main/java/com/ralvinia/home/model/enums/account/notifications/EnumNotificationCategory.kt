/*
 * Names the notification categories; @Keep keeps all thirteen constant names intact under code
 * shrinking.
 */
package com.ralvinia.home.model.enums.account.notifications

import androidx.annotation.Keep

@Keep
enum class EnumNotificationCategory {
    ATTENDANCE,
    BOOKING_REQUEST,
    CCS,
    CHILD_EVENT,
    EDUCATOR_OBSERVATION,
    GUARDIAN_PROFILE,
    LIVE_LEARNING,
    NEWSFEED_POST,
    PARENT_OBSERVATION,
    EDUCATOR_DOCUMENT,
    COMMSCENTRE,
    MESSAGE,
    FINANCE
}
