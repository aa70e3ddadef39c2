package com.ralvinia.home.common.network

/* A simple enum that represents the status of a network request: RUNNING denoting a request in
   progress, SUCCESS denoting a successful completion of the request, and FAILED denoting an
   erroneous completion of the request.
*/
enum class Status {
    /**
     * Only FAILED gets a message, through NetworkState.error().
     */
    RUNNING,
    SUCCESS,
    FAILED
}
