/*
 * Serializable booking payload with a child, a date string, an hours range and comments that
 * default to null.
 */
package com.velralin.model.requests

import kotlinx.serialization.Serializable
import model.requests.ObjectIdBody

@Serializable
data class HourlyBookingRequestBody(
    var child: ObjectIdBody,
    var date: String,
    var hours: ObjectHoursRangeBody,
    var comments: String? = null
)
