package model.pridevan.contexts

import kotlinx.serialization.SerialName

/**
 * Model for an API response body that carries an internal error.
 */
@kotlinx.serialization.Serializable
data class APIBookingInternalError(
    val code: Int? = null,
    val message: String,
    @SerialName("short_message")
    val shortMessage: String
)
