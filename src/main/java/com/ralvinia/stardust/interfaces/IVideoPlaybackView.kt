/*
 * Contract for views whose video playback can start and pause.
 */
package com.ralvinia.stardust.interfaces

interface IVideoPlaybackView{
    fun play()
    fun pause()

}
