/*
 * Holds one serializable booking: child, service, start and end times, optional room and fee, plus
 * attendance entries, and shares part of its data through IBookingEventGraph.
 */
package com.velralin.model.bookings

import kotlinx.serialization.Serializable

/**
 * Because attendances has a default, kotlinx.serialization can decode input that lacks that field,
 * giving an empty list.
 */
@Serializable
class BookingGraph(
    var fkey: String,
    override var childFkey: String,
    override var childName: String,
    var type: EnumBookingFlag,
    override var startTime: String,
    override var endTime: String,
    override var serviceFkey: String,
    var roomFkey: String?,
    var roomName: String?,
    var feeFkey: String?,
    var fee: String?,
    var attendances: List<AttendancesGraph> = listOf()
) : IBookingEventGraph
