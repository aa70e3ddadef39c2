/*
 * Pairs each booking interval with the label that toString returns and the lookup matches.
 */
package model.bookings

enum class EnumBookingInterval(val intervalType: String) {
    HOURLY("hourly"),
    DAILY("daily");

    override fun toString(): String {
        return this.intervalType;
    }

    companion object {
        fun getBookingIntervalByType(type: String?): EnumBookingInterval? {
            // The match is exact and case-sensitive; null or unknown labels give null.
            return entries.find { it.intervalType == type }
        }
    }
}
