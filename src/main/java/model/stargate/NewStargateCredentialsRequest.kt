/*
 * Serializable request with a required password and identifier type, plus an optional identifier.
 */
package model.stargate

import kotlinx.serialization.Serializable

@Serializable
data class NewStargateCredentialsRequest(
    val identifier: String? = null,
    val password: String,
    val identifier_type: String
)
