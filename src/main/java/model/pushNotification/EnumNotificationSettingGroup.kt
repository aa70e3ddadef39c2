/*
 * Sections that each notification setting item belongs to, for filtering with byGroup.
 */
package model.pushNotification

enum class EnumNotificationSettingGroup {
    GENERAL,
    LEARNING,
    HEALTH,
    SIGN_IN,
    BOOKINGS,
    ACCOUNT,
    COMMUNICATIONS
}
