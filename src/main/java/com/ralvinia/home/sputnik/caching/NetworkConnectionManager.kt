package com.ralvinia.home.sputnik.caching

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velralin.INetworkConnectivityManager

object NetworkConnectionManager : INetworkConnectivityManager {

    private val connectionStatus = MutableLiveData(true)
    private var isNetworkActive = true

    override var hasNetworkConnection: Boolean
        get() = connectionStatus.value ?: true
        set(isConnected) {
            // postValue applies the value later on the main thread, so an immediate read of
            // hasNetworkConnection may still return the previous value.
            connectionStatus.postValue(isConnected)
        }

    override fun setIsConnectedToActiveNetwork(isActiveNetwork: Boolean) {
        isNetworkActive = isActiveNetwork
    }

    /**
     * Returns the connection status, and false once setIsConnectedToActiveNetwork has set no active network.
     */
    override fun getIsConnectedToActiveNetwork(): Boolean {
        return hasNetworkConnection && isNetworkActive
    }

    val networkConnectionStatusLiveData: LiveData<Boolean> @JvmName("networkConnectionStatusLiveData") get() = connectionStatus

    fun getNetworkConnectionStatusLiveData() : LiveData<Boolean> {
        return connectionStatus
    }

}
