package com.velralin.model.bookings

import com.velralin.model.Child
import com.velralin.model.Service

// Common properties shared by booking events.
interface IBookingEvent {
    /**
     * Nullable and settable, so implementers may assign eventId after creation.
     */
    var eventId: Long?
    val typeFlag: EnumBookingFlag
    val child: Child
    val service: Service
    var startDateTime: String
}
