/*
 * Serializable result of adding a standard booking, where only id is required.
 */
package com.velralin.model.bookings

import kotlinx.serialization.Serializable

import model.bookings.BookingFee

/**
 * Fields with null defaults may be absent when decoding; roomId, roomName and fee can be
 * reassigned afterwards.
 */
@Serializable
class BookingStandardAddResponse(
    val id: Long,
    val date: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    var roomId: Long? = null,
    var roomName: String? = null,
    var fee: BookingFee? = null
) {}
