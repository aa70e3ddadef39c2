/*
 * Catalogue of notification preference items, each pairing a key string with a group. fromKey maps
 * text to an item and byGroup lists the items of one group. Both scan the constants in declaration
 * order, so reordering entries changes their results.
 */
package model.pushNotification

enum class EnumNotificationSettingItem(val key: String, val group: EnumNotificationSettingGroup) {
    // General
    ALL_NOTIFICATIONS("all_notifications", EnumNotificationSettingGroup.GENERAL),

    // Learning
    OBSERVATION("observation", EnumNotificationSettingGroup.LEARNING),
    OBSERVATION_COMMENT("observation_comment", EnumNotificationSettingGroup.LEARNING),
    MOMENT("moment", EnumNotificationSettingGroup.LEARNING),
    MOMENT_COMMENT("moment_comment", EnumNotificationSettingGroup.LEARNING),
    DOCUMENT("document", EnumNotificationSettingGroup.LEARNING),
    DOCUMENT_COMMENT("document_comment", EnumNotificationSettingGroup.LEARNING),

    // Health
    INCIDENT_REPORT("incident_report", EnumNotificationSettingGroup.HEALTH),
    MEDICAL_RECORD("medical_record", EnumNotificationSettingGroup.HEALTH),
    TOILETING_EVENT("toileting_event", EnumNotificationSettingGroup.HEALTH),
    NUTRITION_EVENT("nutrition_event", EnumNotificationSettingGroup.HEALTH),
    SUNSCREEN_EVENT("sunscreen_event", EnumNotificationSettingGroup.HEALTH),
    SLEEP_EVENT("sleep_event", EnumNotificationSettingGroup.HEALTH),
    SLEEP_CHECK("sleep_check", EnumNotificationSettingGroup.HEALTH),

    // Sign In
    GUARDIAN_ATTENDANCE_EVENT("guardian_attendance_event", EnumNotificationSettingGroup.SIGN_IN),
    EDUCATOR_ATTENDANCE_EVENT("educator_attendance_event", EnumNotificationSettingGroup.SIGN_IN),

    // Bookings
    BOOKING_REQUEST("booking_request", EnumNotificationSettingGroup.BOOKINGS),
    BOOKING_UPDATE("booking_update", EnumNotificationSettingGroup.BOOKINGS),
    ABSENCE_REQUEST("absence_request", EnumNotificationSettingGroup.BOOKINGS),
    HOLIDAY_REQUEST("holiday_request", EnumNotificationSettingGroup.BOOKINGS),
    LATE_REQUEST("late_request", EnumNotificationSettingGroup.BOOKINGS),

    // Account
    NEW_HUB_GUEST("new_guardian", EnumNotificationSettingGroup.ACCOUNT),
    ADMIN_POST("admin_post", EnumNotificationSettingGroup.ACCOUNT),
    SUBSIDY_PERCENTAGE_CHANGE("ccs_subsidy_percentage_change", EnumNotificationSettingGroup.ACCOUNT),
    NEW_AGREEMENT("ccs_new_cwa", EnumNotificationSettingGroup.ACCOUNT),

    // Communications
    COMMSCENTRE_POST("commscentre_post", EnumNotificationSettingGroup.COMMUNICATIONS),
    COMMSCENTRE_COMMENT("commscentre_comment", EnumNotificationSettingGroup.COMMUNICATIONS),

    /**
     * These two keys share the "message_" prefix, so fromKey("message") resolves to
     * EDU_COMMS_CREATE, the first of them.
     */
    EDU_COMMS_CREATE("message_create", EnumNotificationSettingGroup.COMMUNICATIONS),
    EDU_COMMS_COMMENT("message_comment", EnumNotificationSettingGroup.COMMUNICATIONS);

    companion object {
        /**
         * Substring test, not equality: returns the first item whose key contains the argument,
         * ignoring case. "observation" gives OBSERVATION because it is declared before
         * OBSERVATION_COMMENT, while "comment" gives OBSERVATION_COMMENT, the first key containing
         * it. Text found in no key gives null.
         */
        fun fromKey(key: String): EnumNotificationSettingItem? {
            return values().firstOrNull { it.key.contains(key, ignoreCase = true) }
        }

        /**
         * Keeps declaration order; each of the seven groups has at least one item here, so no
         * group yields an empty list.
         */
        fun byGroup(group: EnumNotificationSettingGroup): List<EnumNotificationSettingItem> {
            return values().filter { it.group == group }
        }
    }
}
