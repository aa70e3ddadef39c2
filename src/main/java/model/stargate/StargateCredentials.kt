/*
 * Serializable credentials holding an identifier, password, strategy names and an optional service
 * id, which defaults to null.
 */
package model.stargate

import kotlinx.serialization.Serializable

@Serializable
data class StargateCredentials(val identifier: String,
                               val password: String,
                               val strategies: List<String>,
                               val service_id: Int? = null)
