/*
 * Holds start and finish times as unparsed strings, serialized under the keys start_time and
 * finish_time.
 */
package com.velralin.model.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ObjectHoursRangeBody(
    @SerialName(value = "start_time") var startTime: String,
    @SerialName(value = "finish_time") var finishTime: String
)
