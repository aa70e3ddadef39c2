/*
 * Models one booking request for JSON with kotlinx.serialization, mapping snake_case keys such as
 * start_date onto camelCase properties.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key absent from the input decodes to 0, false, an empty
 * string or null; comments has no SerialName, so its key is "comments".
 */
@Serializable
data class BookingRequest(
    @SerialName("id")               val requestId: Long                 = 0L,
    @SerialName("type")             val requestType: Int                = 0,
    @SerialName("type_description") val typeDescription: String         = "",
    val comments: String?                                               = null,
    @SerialName("start_date")       val startDate: String               = "",
    @SerialName("start_time")       val startTime: String?              = null,
    @SerialName("finish_date")      val finishDate: String?             = null,
    @SerialName("finish_time")      val finishTime: String?             = null,
    @SerialName("is_cleared")       val isCleared: Boolean              = false,
    @SerialName("is_actioned")      val isActioned: Boolean             = false
)
