/*
 * Enumerates booking flags, each with a lowercase display name and a distinct integer type code
 * from 1 to 7, with companion lookups by either value.
 */
package com.velralin.model.bookings

enum class EnumBookingFlag {
    ABSENT {
        override var displayName: String = "absent"
        override val typeCode: Int = 3
    },
    HOLIDAY {
        override var displayName: String = "holiday"
        override val typeCode: Int = 5
    },
    BOOKING {
        override var displayName: String = "booking"
        override val typeCode: Int = 4
    },
    LATE_PICKUP {
        override var displayName: String = "late_pickup"
        override val typeCode: Int = 2
    },
    LATE_DROPOFF {
        override var displayName: String = "late_dropoff"
        override val typeCode: Int = 1
    },
    ATTENDANCE {
        override var displayName: String = "attendance"
        override val typeCode: Int = 6
    },
    EXTRA_DAY {
        override var displayName: String = "extra_day"
        override val typeCode: Int = 7
    },
    ;

    abstract val displayName: String
    abstract val typeCode: Int

    companion object {
        /**
         * Matches displayName ignoring case, so "Late_Pickup" gives LATE_PICKUP; first() throws
         * NoSuchElementException when nothing matches, unlike fromCode.
         */
        fun fromDisplayName(name: String): EnumBookingFlag {
            return entries.first { it.displayName.equals(name, true) }
        }

        /**
         * Returns null for an unknown code; as codes are unique, fromCode(4) yields only BOOKING.
         */
        fun fromCode(code: Int): EnumBookingFlag? {
            return entries.find { it.typeCode == code }
        }
    }
}
