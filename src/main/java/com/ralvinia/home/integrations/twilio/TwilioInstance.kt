/*
 * Manages one video room connection built from an access token. Room state changes and errors go
 * to one ConnectionListener, and the remote participant list goes to one ParticipantsListener.
 * Each callback reaches whichever listener is set at the moment it fires, and nothing is buffered.
 * The room reference is set from connect() and again in onConnected. disconnect() does nothing
 * until a room reference exists.
 */
package com.ralvinia.home.integrations.twilio

import android.content.Context
import com.twilio.video.ConnectOptions
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.ralvinia.home.features.learning.livelesson.LiveStreamState

class TwilioInstance(private val context: Context, accessToken: String) {
    interface ParticipantsListener {
        fun onParticipantListUpdated(participants: List<RemoteParticipant>)
    }

    interface ConnectionListener {
        fun onRoomStateUpdated(state: LiveStreamState)

        fun onConnectionExceptionRaised(exception: Throwable)
    }

    private val connectOptions: ConnectOptions

    private var participantsListener: ParticipantsListener? = null

    private var connectionListener: ConnectionListener? = null

    private var room: Room? = null

    init {
        // Dominant speaker detection is turned on. The token is used only here and is not kept.
        connectOptions = ConnectOptions.Builder(accessToken)
            .enableDominantSpeaker(true)
            .build()
    }

    fun setParticipantsListener(listener: ParticipantsListener) {
        participantsListener = listener
    }

    fun setRoomStateListener(listener: ConnectionListener) {
        connectionListener = listener
    }

    fun connect() {
        room = Video.connect(context, connectOptions, RoomConnectionListener())
        // This is sent after Video.connect returns, so a listener set later misses this state.
        connectionListener?.onRoomStateUpdated(LiveStreamState.EstablishingConnection)
    }

    fun disconnect() {
        room?.disconnect()
    }

    private inner class RoomConnectionListener: Room.Listener {
        override fun onConnected(room: Room) {
            // This replaces the reference stored by connect() with the room the SDK passes back.
            this@TwilioInstance.room = room
            connectionListener?.onRoomStateUpdated(room.state.toInternalStatus())

            // If nobody is in the room at connect time, no participant update is sent, and the
            // first one comes when someone joins.
            if (room.remoteParticipants.isNotEmpty()) {
                participantsListener?.onParticipantListUpdated(room.remoteParticipants)
            }
        }

        override fun onReconnecting(room: Room, twilioException: TwilioException) {
            connectionListener?.onRoomStateUpdated(room.state.toInternalStatus())
            connectionListener?.onConnectionExceptionRaised(twilioException.asError())
        }

        override fun onReconnected(room: Room) {
            connectionListener?.onRoomStateUpdated(room.state.toInternalStatus())
        }

        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            // Failure is reported directly instead of being mapped from the room's state.
            connectionListener?.onRoomStateUpdated(LiveStreamState.Failure)
            connectionListener?.onConnectionExceptionRaised(twilioException.asError())
        }

        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            // A plain disconnect reports only the state, and an exception is raised only when the
            // SDK supplies one.
            connectionListener?.onRoomStateUpdated(room.state.toInternalStatus())

            twilioException?.let {
                connectionListener?.onConnectionExceptionRaised(it.asError())
            }
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            // The room's whole current participant list is sent each time, not just the
            // participant who joined or left.
            participantsListener?.onParticipantListUpdated(room.remoteParticipants)
        }

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            participantsListener?.onParticipantListUpdated(room.remoteParticipants)
        }

        override fun onRecordingStarted(room: Room) {}

        override fun onRecordingStopped(room: Room) {}
    }
}
