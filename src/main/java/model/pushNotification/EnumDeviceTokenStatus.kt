/*
 * Device token status with lowercase strings; toString emits them and fromStatusName parses them
 * back ignoring case, returning null when nothing matches.
 */
package model.pushNotification

enum class EnumDeviceTokenStatus(val status: String) {
    ACTIVE("active"),
    ARCHIVED("archived");

    override fun toString(): String {
        return status
    }

    companion object {
        fun fromStatusName(status: String?): EnumDeviceTokenStatus? {
            return EnumDeviceTokenStatus.values().find { it.status.equals(status, true) }
        }
    }
}
