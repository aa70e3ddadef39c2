/*
 * Ktor client feature that sets a Bearer Authorization header on outgoing requests unless the URL
 * matches an unsecured endpoint. prepare builds the feature from a Config block. install adds a
 * Before-phase request interceptor that checks requiresAuthentication and reads the token from
 * authManager on every request.
 */
package networking

import com.velralin.IAuthenticationManager
import com.velralin.sharedmodule.authentication.UnsecuredEndpoint
import io.ktor.client.HttpClient
import io.ktor.client.features.HttpClientFeature
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders
import io.ktor.util.AttributeKey

class BearerAuthFeature(private val unsecuredEndpoints: List<UnsecuredEndpoint>, internal val authManager: IAuthenticationManager?) {

    /**
     * Uses a case-insensitive substring match, so any listed endpoint found anywhere in the URL
     * exempts it; with an empty list, every URL requires authentication.
     */
    fun requiresAuthentication(url: String): Boolean =
        !unsecuredEndpoints.any { url.contains(it.endpoint, ignoreCase = true) }

    class Config {
        var authManager: IAuthenticationManager? = null
        var unsecuredEndpoints: List<UnsecuredEndpoint> = listOf()
    }

    companion object Feature: HttpClientFeature<Config, BearerAuthFeature> {
        override val key: AttributeKey<BearerAuthFeature> =
            AttributeKey("BearerAuthFeature")

        override fun prepare(block: Config.() -> Unit): BearerAuthFeature {
            // Each field is read from a fresh Config, so the block runs twice.
            val unsecuredEndPoints = Config().apply(block).unsecuredEndpoints
            val authManager = Config().apply(block).authManager

            return BearerAuthFeature(unsecuredEndPoints, authManager)
        }

        override fun install(feature: BearerAuthFeature, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.Before) {
                if (feature.requiresAuthentication(context.url.buildString())) {
                    context.headers {
                        // If authManager or its token is null, the header value becomes the
                        // literal "Bearer null".
                        this.set(HttpHeaders.Authorization, "Bearer ${feature.authManager?.accessToken}")
                    }
                    proceed()
                } else {
                    proceed()
                }
            }
        }
    }
}
