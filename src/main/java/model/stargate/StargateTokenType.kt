/*
 * Enumerates two token kinds, hodor and stargate, declared in lowercase.
 */
package model.stargate

enum class StargateTokenType {

    hodor,

    stargate

}
