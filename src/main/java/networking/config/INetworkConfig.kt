/*
 * Declares the base URLs that a network configuration must supply.
 */
package networking.config

interface INetworkConfig {
    val authenticationEndpoint: String
    val gatewayEndpoint: String
    val bookingsEndpoint: String
}
