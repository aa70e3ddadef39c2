/*
 * Serializable span whose start and end times are optional strings defaulting to null, while
 * correlationId is required.
 */
package model.childevents

import kotlinx.serialization.Serializable

@Serializable
data class SleepDetail(
    var startDateTime: String? = null,
    var endDateTime: String? = null,
    var correlationId: String
)
