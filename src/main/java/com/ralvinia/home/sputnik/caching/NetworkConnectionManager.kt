package com.ralvinia.home.sputnik.caching

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velralin.INetworkConnectivityManager

object NetworkConnectionManager : INetworkConnectivityManager {

    private val connectionStatus = MutableLiveData(true)
    private var isNetworkActive = true

    override fun setHasNetworkConnection(isConnected: Boolean) {
        // postValue applies the value later on the main thread, so an immediate
        // getHasNetworkConnection may still return the previous value.
        connectionStatus.postValue(isConnected)
    }

    override fun getHasNetworkConnection(): Boolean {
        return connectionStatus.value ?: true
    }

    override fun setIsConnectedToActiveNetwork(isActiveNetwork: Boolean) {
        isNetworkActive = isActiveNetwork
    }

    /**
     * Returns the connection status, so setIsConnectedToActiveNetwork does not change this result.
     */
    override fun getIsConnectedToActiveNetwork(): Boolean {
        return getHasNetworkConnection()
    }

    fun getNetworkConnectionStatusLiveData() : LiveData<Boolean> {
        return connectionStatus
    }

}
