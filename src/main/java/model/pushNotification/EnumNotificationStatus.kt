/*
 * Read state of a notification, written as lowercase "read" or "unread" and parsed back ignoring
 * case, with null for unmatched input.
 */
package model.pushNotification

enum class EnumNotificationStatus(val status: String) {
    READ("read"),
    UNREAD("unread");

    override fun toString(): String {
        return status
    }

    companion object {
        fun fromStatusName(status: String?): EnumNotificationStatus? {
            return EnumNotificationStatus.values().find { it.status.equals(status, true) }
        }
    }
}
