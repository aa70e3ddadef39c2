package com.ralvinia.home.common.utilities

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtilities {

    fun isConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isConnected ?: false
}
