/*
 * Serializable request body whose only field is a list of strategy strings.
 */
package model.stargate

import kotlinx.serialization.Serializable

@Serializable
data class StargateContextsRequest(
    val strategies: List<String>
)
