/*
 * Serializable booking payload naming a child, a date string and optional comments.
 */
package com.velralin.model.requests

import kotlinx.serialization.Serializable
import model.requests.ObjectIdBody

@Serializable
data class DailyBookingRequestBody(
    var child: ObjectIdBody,
    var date: String,
    var comments: String? = null
)
