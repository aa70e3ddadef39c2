/*
 * Serializable request payload for a standard booking, referencing child, room and fee as
 * ObjectIdBody values.
 */
package com.velralin.model.requests

import kotlinx.serialization.Serializable
import model.requests.ObjectIdBody

/**
 * Decoding fails if child, room or fee is missing, while date and geolocation default to null.
 */
@Serializable
data class StandardBookingRequestBody(
    var child: ObjectIdBody,
    var date: String? = null,
    var room: ObjectIdBody,
    var fee: ObjectIdBody,
    var geolocation: String? = null
)
