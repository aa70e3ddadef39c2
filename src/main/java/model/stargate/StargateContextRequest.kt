package model.stargate

import kotlinx.serialization.Serializable

// Request models
@Serializable
data class StargateContextRequest(
    val user_ref: String,
    val strategy_type: String
)
