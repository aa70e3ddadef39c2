/*
 * Converts Twilio video types into the app's own terms: a participant's tracks decide whether it
 * is host, each room state maps to one LiveStreamState, and known exception codes become app
 * errors while other codes pass through unchanged.
 */
package com.ralvinia.home.integrations.twilio

import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.ralvinia.home.features.learning.livelesson.LiveStreamState

/**
 * False when either track list is null or empty, so an audio-only participant is not host.
 */
fun RemoteParticipant.isHost(): Boolean {
    return !remoteAudioTracks.isNullOrEmpty() && !remoteVideoTracks.isNullOrEmpty()
}

fun Room.State.toInternalStatus(): LiveStreamState = when (this) {
    Room.State.CONNECTING -> LiveStreamState.Connecting
    Room.State.CONNECTED -> LiveStreamState.Connected
    Room.State.DISCONNECTED -> LiveStreamState.Disconnected
    Room.State.RECONNECTING -> LiveStreamState.Reconnecting
}

/**
 * Map TwilioException to library friendly error. Any unknown exception will be returned as is.
 */
fun TwilioException.asError(): Throwable = when (this.code) {
    53000,
    53001,
    53002 -> RoomConnectionError(this.message)
    53100,
    53104 -> RoomConnectionError(this.message)
    53106,
    53118 -> RoomCompletedError(this.explanation)
    53205 -> DuplicateParticipantError(this.message)
    else -> this
}
