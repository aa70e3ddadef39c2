/*
 * Describes one medicine as a serializable data class whose method and expiry fields use
 * snake_case keys when encoded.
 */
package model.childevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only reason and id have defaults, so only they may be absent when decoding; every other field is
 * required.
 */
@Serializable
data class Medicine(
    var name: String,
    var dosage: String,
    var unit: String,
    @SerialName("administration_method")
    var method: String,
    var reason: String = "",
    @SerialName("expiry_date")
    var expiry: String,
    var id: Int? = null
)
