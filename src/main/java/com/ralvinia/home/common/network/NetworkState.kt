package com.ralvinia.home.common.network

/* A class representing the network state. The class provides an interface to query for the status
   of an operation, and also provides constant instances for commonly needed network states like
   LOADED/SUCCESS and RUNNING/LOADING.
*/
data class NetworkState(val status : Status, val msg : String? = null) {

    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        /**
         * Only error states carry a message; LOADED and LOADING leave msg null.
         */
        fun error(msg : String?) = NetworkState(Status.FAILED, msg)
    }

}
