/*
 * Holds a serializable date range read from the start_date and finish_date keys, with optional,
 * mutable type and units.
 */
package model.pridevan

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DateRangeConfiguration(
    @SerialName("start_date")
    val startDate: String = "",
    @SerialName("finish_date")
    val endDate: String = "",
    var type: String? = null,
    var units: Int? = null
)
