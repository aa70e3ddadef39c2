/*
 * Holds process-wide settings in a mutable singleton: the environment defaults to Staging, and
 * each manager stays null until assigned.
 */
package com.velralin

import com.velralin.networking.NetworkEnvironment

object SputnikConfiguration {
    var networkEnvironment: NetworkEnvironment = NetworkEnvironment.Staging
    var authenticationManager: IAuthenticationManager? = null
    var networkConnectivityManager: INetworkConnectivityManager? = null
    var cacheManager: ICacheManager? = null
}
