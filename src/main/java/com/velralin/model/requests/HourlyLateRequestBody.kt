/*
 * Carries a child reference, a date and an arrival time as strings, with comments left null unless
 * given.
 */
package com.velralin.model.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.requests.ObjectIdBody

@Serializable
data class HourlyLateRequestBody(
    var child: ObjectIdBody,
    var date: String,
    @SerialName("arrival_time")
    var arrivalTime: String,
    var comments: String? = null
)
