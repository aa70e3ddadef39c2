/*
 * Lists push notification categories, each carrying a name string that toString returns and that
 * fromCategoryName matches to turn incoming text back into a constant.
 */
package model.pushNotification

enum class EnumCategory(val categoryName: String) {
    EDUCATOR_OBSERVATION("EDUCATOR_OBSERVATION"),
    PARENT_OBSERVATION("PARENT_OBSERVATION"),
    CHILD_EVENT("CHILD_EVENT"),
    ATTENDANCE("ATTENDANCE"),
    BOOKING_REQUEST("BOOKING_REQUEST"),
    GUARDIAN_PROFILE("GUARDIAN_PROFILE"),
    NEWSFEED_POST("NEWSFEED_POST"),
    CCS("CCS"),
    LIVE_LEARNING("LIVE_LEARNING"),
    EDUCATOR_DOCUMENT("EDUCATOR_DOCUMENT"),
    COMMSCENTRE("COMMSCENTRE"),
    MESSAGE("MESSAGE");

    override fun toString(): String {
        return categoryName
    }

    companion object {
        /**
         * Matches ignoring case, so "message" yields MESSAGE; null or unrecognised names return
         * null.
         */
        fun fromCategoryName(name: String?): EnumCategory? {
            return EnumCategory.values().find { it.categoryName.equals(name, true) }
        }
    }
}
