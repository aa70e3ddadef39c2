/*
 * Updates the shared NetworkConnectionManager.hasNetworkConnection flag from the active network
 * whenever a connectivity broadcast arrives.
 */
package com.ralvinia.home.network.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager

class NetworkBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts lacking a context, intent or extras are ignored, leaving the flag unchanged.
        if (context != null && intent != null && intent.extras != null) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // A missing service or no active network counts as disconnected, so the flag becomes
            // false.
            val hasNetworkConnection = connectivityManager?.activeNetworkInfo?.isConnected ?: false
            NetworkConnectionManager.hasNetworkConnection = hasNetworkConnection
        }
    }

}
