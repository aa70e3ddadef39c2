/*
 * Supplies the three base URLs for the chosen environment. Each getter evaluates its when
 * expression again on every access instead of caching the result. Staging and StagingBravo share
 * the auth and bookings hosts and differ only in the gateway host.
 */
package networking.config

import com.velralin.networking.NetworkEnvironment

class NetworkConfig(private val environment: NetworkEnvironment) : INetworkConfig {

    override val authenticationEndpoint: String get() {
        return when (this.environment) {
            NetworkEnvironment.Production -> "https://auth.app.example"
            NetworkEnvironment.Staging,
            NetworkEnvironment.StagingBravo -> "https://staging-auth.app.example"
        }
    }

    override val gatewayEndpoint: String get() {
        return when (this.environment) {
            NetworkEnvironment.Production -> "https://gateway.app.example"
            NetworkEnvironment.Staging -> "https://staging-gateway.app.example"
            // This is the only endpoint where StagingBravo gets a host of its own.
            NetworkEnvironment.StagingBravo -> "https://staging-golden-gateway-bravo.app.example"
        }
    }
    override val bookingsEndpoint: String get() {
        return when (this.environment){
            NetworkEnvironment.Production -> "https://office.app.example"
            NetworkEnvironment.Staging,
            NetworkEnvironment.StagingBravo -> "https://staging-office.app.example"
        }
    }
}
