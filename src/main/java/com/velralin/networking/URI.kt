/*
 * Lists the endpoints the client calls, each with a path, an HTTP method and a base URL. The
 * baseURL getters build a new NetworkConfig from SputnikConfiguration.networkEnvironment on every
 * read, so the environment is read again at each access and nothing is cached. Graph resolves
 * against the gateway endpoint; every other entry uses the authentication endpoint.
 */
package com.velralin.networking

import com.velralin.SputnikConfiguration
import io.ktor.http.HttpMethod
import networking.config.NetworkConfig

enum class URI {
    Graph {
        // Graph's path is a getter, while the other entries store theirs in a field; both give a
        // fixed string.
        override val path: String get() = "/graph"
        override val method: HttpMethod get() = HttpMethod.Post
        override val baseURL: String
            get() {
                return NetworkConfig(SputnikConfiguration.networkEnvironment).gatewayEndpoint
            }
    },
    StargateAuth {
        override val path: String = "/stargate/api/v1/auth/first"
        override val method: HttpMethod get() = HttpMethod.Post
        override val baseURL: String
            get() {
                // Both the /stargate paths and the /api/v1 paths resolve against this same
                // authentication endpoint.
                return NetworkConfig(SputnikConfiguration.networkEnvironment).authenticationEndpoint
            }
    },
    StargateContexts {
        override val path: String = "/stargate/api/v1/contexts"
        override val method: HttpMethod get() = HttpMethod.Post
        override val baseURL: String
            get() {
                return NetworkConfig(SputnikConfiguration.networkEnvironment).authenticationEndpoint
            }
    },
    StargateContext {
        override val path: String = "/stargate/api/v1/auth/context"
        override val method: HttpMethod get() = HttpMethod.Post
        override val baseURL: String
            get() {
                return NetworkConfig(SputnikConfiguration.networkEnvironment).authenticationEndpoint
            }
    },
    StargateResetPassword {
        override val path: String = "/stargate/api/v1/send-password-reset"
        override val method: HttpMethod get() = HttpMethod.Post
        override val baseURL: String
            get() {
                return NetworkConfig(SputnikConfiguration.networkEnvironment).authenticationEndpoint
            }
    },
    Login {
        override val path: String = "/api/v1/auth"
        override val method: HttpMethod get() = HttpMethod.Post
        override val baseURL: String
            get() {
                return NetworkConfig(SputnikConfiguration.networkEnvironment).authenticationEndpoint
            }
    },
    Impersonation {
        override val path: String = "/api/v1/impersonate"
        override val method: HttpMethod get() = HttpMethod.Post
        override val baseURL: String
            get() {
                return NetworkConfig(SputnikConfiguration.networkEnvironment).authenticationEndpoint
            }
    },
    Refresh {
        override val path: String = "/api/v1/refresh"
        override val method: HttpMethod get() = HttpMethod.Post
        override val baseURL: String
            get() {
                return NetworkConfig(SputnikConfiguration.networkEnvironment).authenticationEndpoint
            }
    },
    StargateCredentials {
        override val path: String = "/stargate/api/v1/credentials"
        override val method: HttpMethod get() = HttpMethod.Post
        override val baseURL: String
            get() {
                return NetworkConfig(SputnikConfiguration.networkEnvironment).authenticationEndpoint
            }
    },
    ResetStargateCredentials {
        override val path: String = "/stargate/api/v1/credentials"
        // Shares StargateCredentials' path and differs only in using PATCH instead of POST, so the
        // entry chosen decides the operation, not the URL.
        override val method: HttpMethod get() = HttpMethod.Patch
        override val baseURL: String
            get() {
                return NetworkConfig(SputnikConfiguration.networkEnvironment).authenticationEndpoint
            }
    };

    /**
     * Each entry supplies its own path; only the two credentials entries share one.
     */
    abstract val path: String
    /**
     * Default is POST, but every entry overrides it: nine with POST and only
     * ResetStargateCredentials with PATCH.
     */
    open val method: HttpMethod get() = HttpMethod.Post
    /**
     * Abstract, so a new entry will not compile until it names its base URL.
     */
    abstract val baseURL: String
}
