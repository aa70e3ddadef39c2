/*
 * Lists six connection states; isLoading is true only for EstablishingConnection, Connecting and
 * Reconnecting, and the exhaustive when must cover any new state.
 */
package com.ralvinia.home.features.learning.livelesson

sealed class LiveStreamState {
    object EstablishingConnection: LiveStreamState()
    object Connecting: LiveStreamState()
    object Connected: LiveStreamState()
    object Disconnected: LiveStreamState()
    object Reconnecting: LiveStreamState()
    object Failure: LiveStreamState()

    val isLoading
        get() = when(this) {
            Reconnecting, Connecting, EstablishingConnection -> true
            Connected, Disconnected, Failure -> false
        }
}
