/*
 * Holds a start and a finish date as plain strings, serialized under the keys start_date and
 * finish_date.
 */
package com.velralin.model.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObjectDatesRangeBody(
    @SerialName("start_date")
    var startDate: String,
    @SerialName("finish_date")
    var finishDate: String
)
