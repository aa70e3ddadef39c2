package networking.config

/**
 * Each method returns a host URL for the configured environment.
 */
interface INetworkConfig {
    fun getAuthenticationEndpoint(): String
    fun getGatewayEndpoint(): String
    fun getBookingsEndpoint(): String
}
