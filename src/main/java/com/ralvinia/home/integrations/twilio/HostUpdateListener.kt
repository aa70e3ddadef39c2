/*
 * Turns a remote participant's video track events into two callbacks, available or unavailable,
 * for a single attached VideoUpdateListener. On construction it registers itself as an observer of
 * the given lifecycle. When that lifecycle is destroyed it drops the attached listener, so later
 * events are silently discarded. Events that arrive before a listener is attached are not queued
 * or replayed. Audio and data track events are accepted but have empty bodies.
 */
package com.ralvinia.home.integrations.twilio

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.TwilioException

class HostUpdateListener(lifecycle: Lifecycle): RemoteParticipant.Listener,
    DefaultLifecycleObserver {

    interface VideoUpdateListener {
        fun onVideoTrackAvailable(videoTrack: RemoteVideoTrack)

        /**
         * videoTrack is null for events that carry no track (disabled, unpublished, subscription
         * failure), and exception is set only when subscription failed.
         */
        fun onVideoTrackUnavailable(participant: RemoteParticipant,
            videoTrack: RemoteVideoTrack? = null, exception: Throwable? = null)
    }

    init {
        lifecycle.addObserver(this)
    }

    /**
     * Holds at most one listener, so each call to attachVideoListener replaces the previous one.
     */
    private var videoListener: VideoUpdateListener? = null

    fun attachVideoListener(listener: VideoUpdateListener) {
        videoListener = listener
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clearing the reference keeps the listener from being held or called after the owner is
        // destroyed.
        videoListener = null
    }

    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        // Only the participant is passed here, with neither the track nor an error.
        videoListener?.onVideoTrackUnavailable(remoteParticipant)
    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        // The publication's track is null while it is not subscribed, and in that case nothing is
        // reported.
        remoteVideoTrackPublication.remoteVideoTrack?.let {
            videoListener?.onVideoTrackAvailable(it)
        }
    }

    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        videoListener?.onVideoTrackUnavailable(remoteParticipant)
    }

    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
        // The SDK exception is converted with asError() before it is handed on, and no track is
        // available to pass.
        videoListener?.onVideoTrackUnavailable(remoteParticipant, null, twilioException.asError())
    }

    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        // A subscribed track can arrive already disabled, so its enabled flag picks the callback.
        // A disabled track is still passed so the receiver knows which one it is.
        if (remoteVideoTrack.isEnabled) {
            videoListener?.onVideoTrackAvailable(remoteVideoTrack)
        }
        else {
            videoListener?.onVideoTrackUnavailable(remoteParticipant, remoteVideoTrack)
        }
    }

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        // Reported as unavailable whatever the track's enabled state was.
        videoListener?.onVideoTrackUnavailable(remoteParticipant, remoteVideoTrack)
    }

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        // As in onVideoTrackEnabled, a null track means nothing is reported. When a track is
        // present, its enabled flag chooses between the two callbacks.
        remoteVideoTrackPublication.remoteVideoTrack?.let {
            if (it.isEnabled) {
                videoListener?.onVideoTrackAvailable(it)
            }
            else {
                videoListener?.onVideoTrackUnavailable(remoteParticipant, it)
            }
        }
    }

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {}

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {}

    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {}

    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) {}

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {}

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {}

    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {}

    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {}

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {}

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {}

    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) {}

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {}
}
