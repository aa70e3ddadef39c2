/*
 * Serializable booking suggestion that carries the child, time and service fields required by
 * IBookingEventGraph, plus an availability count and room and fee keys with their names.
 */
package com.velralin.model.bookings

import kotlinx.serialization.Serializable

@Serializable
class BookingSuggestionGraph(
    override var childFkey: String,
    override var childName: String,
    override var endTime: String,
    override var startTime: String,
    override var serviceFkey: String,
    val availabilityCount: Int,
    var roomFkey: String,
    var roomName: String,
    var feeFkey: String,
    var fee: String,
) :
    IBookingEventGraph
