/*
 * Declares an active-network flag with getter and setter, plus a separate hasNetworkConnection
 * flag.
 */
package com.velralin

interface INetworkConnectivityManager {
    fun getIsConnectedToActiveNetwork(): Boolean
    fun setIsConnectedToActiveNetwork(isActiveNetwork: Boolean)
    var hasNetworkConnection: Boolean
}
