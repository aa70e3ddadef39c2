/*
 * Registers a NetworkBroadcastReceiver for connectivity broadcasts when the observed lifecycle
 * starts and unregisters it when it stops, so the connection flag updates only between those
 * events. Each stop must follow a matching start.
 */
package com.ralvinia.home.network.connection

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class NetworkConnectionLifecycleObserver(private val context: Context) : LifecycleObserver {

    /**
     * One receiver instance is kept because unregisterReceiver needs the same object that was
     * registered.
     */
    private val connectionBroadcastReceiver = NetworkBroadcastReceiver()

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        Log.d("NetworkConnection", "Started monitoring network connection")
        context.registerReceiver(
            connectionBroadcastReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        Log.d("NetworkConnection", "Started monitoring network connection")
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on ON_START having run first.
        context.unregisterReceiver(connectionBroadcastReceiver)
    }
}
