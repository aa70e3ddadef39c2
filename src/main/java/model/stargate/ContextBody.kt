/*
 * Serializable context record whose snake_case JSON keys map to camelCase properties.
 */
package model.stargate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding needs every key except services, which falls back to an empty list when absent.
 */
@Serializable
data class ContextBody(
    @SerialName("first_name") var firstName: String,
    @SerialName("last_name") var lastName: String,
    var identifier: String,
    @SerialName("services") var service: List<String> = emptyList(),
    @SerialName("strategy_type") var strategyType: String,
    @SerialName("user_ref") var userRef: String
)
