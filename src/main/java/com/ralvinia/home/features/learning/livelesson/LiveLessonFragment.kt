/*
 * Shows the host's live video for a lesson, driven by LiveData in an activity-scoped
 * LiveLessonViewModel. Observers are added in onStart and removed in onStop. When a host is
 * emitted, a HostUpdateListener routes that participant's video track events back to
 * onVideoTrackAvailable and onVideoTrackUnavailable, which swap between the video renderer and an
 * initials placeholder. The loading indicator follows liveStreamState and is also hidden once the
 * first frame renders. The participants and stop buttons are forwarded to the hosting activity
 * only if it implements ILiveLessonView.
 */
package com.ralvinia.home.features.learning.livelesson

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.amulyakhare.textdrawable.TextDrawable
import com.google.android.material.snackbar.Snackbar
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.ralvinia.home.R
import com.ralvinia.home.common.getInitials
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticEventState
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.FragmentLiveLessonBinding
import com.ralvinia.home.integrations.twilio.HostUpdateListener
import tvi.webrtc.RendererCommon

class LiveLessonFragment : Fragment(), ITaggedFragment, ILiveLessonVideoView,
    HostUpdateListener.VideoUpdateListener {

    override val TAG = LiveLessonFragment::class.java.canonicalName as String

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentLiveLessonBinding? = null

    /**
     * Throws a NullPointerException if read outside the view's lifetime, for example from a late
     * track callback after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Obtained from the activity's ViewModel store, so the activity and this fragment share one
     * instance; it stays null if there is no activity.
     */
    private var viewModel: LiveLessonViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        _binding = FragmentLiveLessonBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.let {
            // onActivityCreated runs before onStart, so addDataObservers normally sees a non-null
            // viewModel.
            viewModel = ViewModelProviders.of(it).get(LiveLessonViewModel::class.java)
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the speakerphone is switched back on after returning to the
        // screen.
        setupAudioOutput()
    }

    override fun onStart() {
        super.onStart()

        addDataObservers()
    }

    override fun onStop() {
        super.onStop()

        removeDataObservers()
    }

    private fun setupView() {
        binding.vvHostVideo.setListener(object : RendererCommon.RendererEvents {

            override fun onFirstFrameRendered() {
                // Renderer callbacks may arrive off the main thread, so the view change is posted
                // to the UI thread.
                activity?.runOnUiThread {
                    setSessionLoading(false)
                }
            }

            override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
                forceChangeScreenOrientation(videoWidth, videoHeight)
            }
        })

        binding.btnParticipants.setOnClickListener { _ ->
            (activity as? ILiveLessonView)?.toggleParticipants()
        }

        binding.btnStop.setOnClickListener { _ ->
            (activity as? ILiveLessonView)?.exit()
        }
    }

    private fun forceChangeScreenOrientation(videoWidth: Int, videoHeight: Int) {
        activity?.run {
            // A 720x1280 frame gives portrait and 1280x720 gives landscape; a square frame, with
            // equal sides, also gives landscape.
            requestedOrientation = if(videoWidth < videoHeight){
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }else{
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

    }

    private fun addDataObservers() {
        // Observers are bound to viewLifecycleOwner, so they cannot outlive the view that the
        // binding points at.
        viewModel?.host
            ?.observe(viewLifecycleOwner) { remoteParticipant ->
                if (remoteParticipant != null) {
                    // A new listener is built for each non-null emission and bound to the
                    // fragment's lifecycle rather than the view's.
                    val listener = HostUpdateListener(lifecycle)
                    listener.attachVideoListener(this)
                    remoteParticipant.setListener(listener)
                } else {
                    // A null host means none has joined yet, so the user gets a waiting message
                    // instead.
                    showMessageAsToast(R.string.waiting_for_host)
                }
            }

        viewModel?.liveStreamState
            ?.observe(viewLifecycleOwner) { state ->
                setConnectionStatus(state)
            }

        // The initial empty list shows a badge of 0.
        viewModel?.participants
            ?.observe(viewLifecycleOwner) { list ->
                updateParticipantsCount(list.size)
            }
    }

    /**
     * Draws the count as text inside a round accent-coloured drawable; nothing is drawn when the
     * fragment has no context.
     */
    private fun updateParticipantsCount(count: Int) {
        context?.let {
            binding.ivParticipantCount.setImageDrawable(
                TextDrawable.builder().buildRound(
                    count.toString(), ContextCompat.getColor(it, R.color.colorAccent)
                )
            )
        }
    }

    // Observers are bound to the view lifecycle owner, so they are removed through it
    private fun removeDataObservers() {
        viewModel?.host?.removeObservers(viewLifecycleOwner)
        viewModel?.participants?.removeObservers(viewLifecycleOwner)
        viewModel?.liveStreamState?.removeObservers(viewLifecycleOwner)
    }

    private fun setupAudioOutput() {
        (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)
            ?.run {
                // Routes call audio to the loudspeaker rather than the earpiece.
                isSpeakerphoneOn = true
            }
    }

    override fun setSessionLoading(isLoading: Boolean) {
        binding.lvVideoLoading.run {
            visibility = (if (isLoading) View.VISIBLE else View.GONE)
        }
    }

    override fun setConnectionStatus(status: LiveStreamState) {
        // Only the in-progress states show the loading indicator; Connected, Disconnected and
        // Failure hide it.
        setSessionLoading(status.isLoading)
    }

    override fun onVideoTrackAvailable(videoTrack: RemoteVideoTrack) {
        // Logs "begin" each time a track becomes available, so a host whose video drops and
        // returns logs more than one begin.
        binding.ivNoVideoPlaceholder.visibility = View.GONE;

        logEvent("begin")

        binding.vvHostVideo.run {
            visibility = View.VISIBLE
            // The attach is skipped when this renderer is already a sink, so it is never added
            // twice to the same track.
            if (!videoTrack.sinks.contains(binding.vvHostVideo)) {
                videoTrack.addSink(binding.vvHostVideo)
            }
        }
    }

    private fun logEvent(state: String){
        activity?.run {
            val logger = AnalyticsEventLogger(this)
            logger.logState(AnalyticEventCategory("livelearning"), AnalyticEventState("watch", state))
        }
    }

    override fun onVideoTrackUnavailable(
        participant: RemoteParticipant,
        videoTrack: RemoteVideoTrack?,
        exception: Throwable?
    ) {
        logEvent("end")

        // A null track skips the detach, but the view is still switched to the placeholder.
        videoTrack?.removeSink(binding.vvHostVideo)

        binding.vvHostVideo.visibility = View.GONE;
        binding.ivNoVideoPlaceholder.visibility = View.VISIBLE;

        context?.let {
            // No image URL is given, so the placeholder shows the participant identity's initials
            // on a green background.
            GlideImageUtilities.loadProfileImage(
                context = it,
                imageView = binding.ivNoVideoPlaceholder,
                userImageUrl = null,
                userInitials = participant.identity.getInitials(),
                backgroundColorId = R.color.color_gaia_green_1
            )
        }

        // The error is passed on only when the activity implements ILiveLessonErrorHandler;
        // otherwise it is dropped.
        exception?.let {
            (activity as? ILiveLessonErrorHandler)?.onLiveLessonErrorRaised(exception)
        }
    }

    override fun showMessageAsToast(messageResID: Int) {
        // show a LONG snack bar
        // Set the LONG Snack bar message centre
        with(
            Snackbar.make(
                binding.clVideoContainer, getString(messageResID),
                Snackbar.LENGTH_LONG
            )
        ) {
            show()
            // snackbar_text is the message view inside the Material Snackbar layout, centred after
            // the Snackbar is shown.
            val tv = this.view.findViewById<View>(R.id.snackbar_text) as TextView
            tv.gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the binding so the fragment keeps no references to the destroyed views.
        _binding = null
    }
}
