/*
 * Contract for views that play automatically, with a toggle, duration and restart.
 */
package com.ralvinia.stardust.interfaces

interface IAutoPlayView {
    var autoPlayEnabled : Boolean
    var autoPlayDuration: Long
    fun restartPlayback()
}
