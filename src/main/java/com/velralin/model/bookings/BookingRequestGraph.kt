/*
 * Holds one serializable booking request for a child's service between a start and end time, with
 * a flag type, a status that starts as PENDING, optional timestamps, a comment and an interval.
 */
package com.velralin.model.bookings

import kotlinx.serialization.Serializable
import model.bookings.EnumBookingInterval

/**
 * With default serialization settings, only fields with defaults may be missing from input;
 * interval may be null but has no default, so it must still be present.
 */
@Serializable
class BookingRequestGraph(
    var fkey: String,
    override var childFkey: String,
    override var childName: String,
    var type: EnumBookingFlag,
    override var startTime: String,
    override var endTime: String,
    override var serviceFkey: String,
    var action: EnumBookingStatus = EnumBookingStatus.PENDING,
    var actionAt: String? = null,
    var createdAt: String? = null,
    var comment : String? = null,
    var interval: EnumBookingInterval?
) : IBookingEventGraph
