/*
 * Holds a required identifier and its identifier type, neither nullable.
 */
package model.stargate

data class NewStargateCredentialsResponse(
    val identifier: String,
    val identifierType: String
)
