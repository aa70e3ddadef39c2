/*
 * Serializable request body that carries only a month, stored as an unparsed string.
 */
package model.requests

import kotlinx.serialization.Serializable

@Serializable
data class CalendarSummaryByMonthRequestBody(
    var month: String
)
