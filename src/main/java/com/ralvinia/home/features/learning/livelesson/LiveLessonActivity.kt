/*
 * Runs a live lesson screen that shows either an onboarding fragment or the live video fragment
 * with a participants list, depending on a stored preference. The session token from the launching
 * intent builds a TwilioInstance that is kept in LiveLessonViewModel. The activity registers
 * itself as that instance's room-state and participant listener and then connects. Provider
 * callbacks post into view-model LiveData, and an observer on liveStreamState switches between the
 * video container and an error view. Connection errors pass through onLiveLessonErrorRaised, which
 * records them and picks the message to show.
 */
package com.ralvinia.home.features.learning.livelesson

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import androidx.preference.PreferenceManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.twilio.video.RemoteParticipant
import com.ralvinia.home.R
import com.ralvinia.home.databinding.ActivityLiveLessonBinding
import com.ralvinia.home.features.learning.livelesson.participants.ParticipantsFragment
import com.ralvinia.home.features.learning.onboarding.LiveLessonOnboardingFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.integrations.twilio.DuplicateParticipantError
import com.ralvinia.home.integrations.twilio.RoomCompletedError
import com.ralvinia.home.integrations.twilio.RoomConnectionError
import com.ralvinia.home.integrations.twilio.TwilioInstance
import com.ralvinia.home.integrations.twilio.isHost

/**
 * Implements both TwilioInstance listener interfaces so the provider can call back into this
 * activity. ILiveLessonView and ILiveLessonErrorHandler are served by the toggleParticipants,
 * setSession*, exit and onLiveLessonErrorRaised overrides.
 */
class LiveLessonActivity : AppCompatActivity(), TwilioInstance.ConnectionListener,
    TwilioInstance.ParticipantsListener, ILiveLessonView, ILiveLessonErrorHandler {

    private lateinit var viewModel: LiveLessonViewModel
    /**
     * One instance serves both the persistent side container and the overlay added over the video
     * container. Its isAdded flag decides whether toggle and back add it or remove it.
     */
    private val participantsFragment = ParticipantsFragment()

    companion object {
        const val SESSION_TOKEN_KEY = "SESSION_TOKEN"
        const val ERROR_CODE_KEY = "ERROR_CODE"
    }

    private lateinit var binding: ActivityLiveLessonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveLessonBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        // Keeps the display awake while the lesson activity is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel = ViewModelProviders.of(this).get(LiveLessonViewModel::class.java)

        this.intent.extras?.let {
            loadExtras(it)
        }
        selectFragment()
    }

    /**
     * A provider is created only when a token is present. getInt returns 0 when ERROR_CODE is
     * missing, and setUpErrorState treats 0 as an unstable connection rather than a session that
     * has ended.
     */
    private fun loadExtras(bundle: Bundle) {
        bundle.getString(SESSION_TOKEN_KEY)?.let {
            viewModel.token = it
            viewModel.provider = TwilioInstance(this, it)
        }

        viewModel.errorCode = bundle.getInt(ERROR_CODE_KEY)
    }

    /**
     * In onboarding mode the participants container is hidden and no connection is made.
     * Connecting waits until showLiveLessonFragment is called.
     */
    private fun selectFragment() {
        val displayOnboarding =
            SharedPreferencesHelpers(PreferenceManager.getDefaultSharedPreferences(this)).getDisplayLiveLessonOnboarding()

        if (displayOnboarding) {
            val container = findViewById<FrameLayout>(R.id.flParticipantsContainer)
            container?.visibility = View.GONE
            showFragment(LiveLessonOnboardingFragment())
        } else {
            showLiveLessonFragment()
        }
    }

    private fun showFragment(selectedFragment: Fragment) {
        FragmentHelpers(supportFragmentManager).addFragment(
            containerId = R.id.flVideoContainer,
            fragment = selectedFragment,
            shouldAddToBackStack = false
        )
    }

    /**
     * Without a token nothing connects, and the error code read from the extras picks the message
     * to show.
     */
    fun showLiveLessonFragment() {
        val container = findViewById<FrameLayout>(R.id.flParticipantsContainer)
        container?.visibility = View.VISIBLE
        showFragment(LiveLessonFragment())
        addPersistentParticipantsFragment()
        setupToolbar()
        if (viewModel.token != null) {
            setupLiveStreamObservers()
        } else {
            setUpErrorState()
        }
    }

    /**
     * The listeners are set before connect() so that state and participant updates from the
     * connection have a receiver. Connected and EstablishingConnection show the video. Failure
     * shows the session-ended message. Any other state leaves the views unchanged.
     */
    private fun setupLiveStreamObservers() {
        viewModel.token?.let {
            setupLiveStreamProvider()
            viewModel.provider?.connect()
            viewModel.liveStreamState.observe(this) {
                when (it) {
                    LiveStreamState.Connected, LiveStreamState.EstablishingConnection -> setSessionActive(
                        true
                    )
                    LiveStreamState.Failure -> setSessionEnded()
                    else -> {}
                }
            }
        }
    }

    /**
     * Called from onDestroy. It disconnects and drops this activity's observers from
     * liveStreamState.
     */
    private fun teardownLiveStreamObservers() {
        viewModel.provider?.disconnect()
        viewModel.liveStreamState.removeObservers(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back first closes the participants view if it is showing, and otherwise leaves the lesson.
     */
    override fun onBackPressed() {
        if (isParticipantsVisible()) {
            hideParticipants()
        } else {
            hideLiveLesson()
        }
    }

    /**
     * super.onBackPressed runs first, then exit() disconnects the provider and calls finish().
     */
    private fun hideLiveLesson() {
        super.onBackPressed()
        exit()
    }

    /**
     * Checks the fragment in whichever container getContainerId returns. With the persistent
     * container this stays true after the container is set to GONE, which is why hideParticipants
     * checks visibility as well.
     */
    private fun isParticipantsVisible(): Boolean {
        return supportFragmentManager.findFragmentById(getContainerId()) is ParticipantsFragment
    }

    /**
     * Example with the side container: the first back press while it is visible sets it to GONE. A
     * second press finds it GONE and leaves the lesson. Without the side container, the overlay
     * fragment is removed if it is added.
     */
    private fun hideParticipants() {
        val container = findViewById<FrameLayout>(R.id.flParticipantsContainer)
        if (container != null) {
            if (container.visibility == View.VISIBLE) {
                container.visibility = View.GONE
            } else {
                hideLiveLesson()
            }
        } else {
            if (participantsFragment.isAdded) {
                hideParticipantsFragment()
            } else {
                hideLiveLesson()
            }
        }
    }

    /**
     * Layouts that have no participants container place the participants over the video container
     * instead.
     */
    private fun getContainerId(): Int {
        val container = findViewById<FrameLayout>(R.id.flParticipantsContainer)
        return if (container == null) R.id.flVideoContainer
        else R.id.flParticipantsContainer
    }

    override fun onDestroy() {
        super.onDestroy()
        teardownLiveStreamObservers()
    }

    /**
     * The toolbar starts hidden. Only setSessionActive(false) makes it visible, so the back
     * navigation appears in error states. Its navigation click follows the same path as the back
     * button.
     */
    private fun setupToolbar() {
        val toolbar = binding.tbLiveStreaming
        toolbar?.let {
            toolbar.visibility = View.GONE
            (this as? AppCompatActivity)?.run {
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayShowHomeEnabled(true)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }

            toolbar.title = resources.getString(R.string.live_learning_title)
            toolbar.setNavigationIcon(R.drawable.ic_nav_back)
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }

    }

    private fun setupLiveStreamProvider() {
        viewModel.provider?.setRoomStateListener(this)
        viewModel.provider?.setParticipantsListener(this)
    }

    /**
     * Adds the fragment only when the layout has a side container. Otherwise toggleParticipants
     * adds it later as an overlay.
     */
    private fun addPersistentParticipantsFragment() {
        val container = findViewById<FrameLayout>(R.id.flParticipantsContainer)
        if (container != null) {
            FragmentHelpers(supportFragmentManager).addFragment(
                containerId = R.id.flParticipantsContainer,
                fragment = participantsFragment,
                shouldAddToBackStack = false
            )
        }
    }

    /**
     * The "Modal" suffix on TAG sets the overlay's tag apart from the persistent one. The fragment
     * is added over the video container.
     */
    private fun showParticipantsFragment() {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.flVideoContainer,
                participantsFragment,
                participantsFragment.TAG + "Modal"
            )
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    private fun hideParticipantsFragment() {
        supportFragmentManager
            .beginTransaction()
            .remove(participantsFragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    /**
     * When the side container exists, only its visibility flips. When it does not, the overlay
     * fragment is added or removed based on isAdded.
     */
    override fun toggleParticipants() {
        val container = findViewById<FrameLayout>(R.id.flParticipantsContainer)
        if (container != null) {
            container?.apply {
                visibility = if (visibility == View.VISIBLE) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        } else {
            if (participantsFragment.isAdded) {
                hideParticipantsFragment()
            } else {
                showParticipantsFragment()
            }
        }
    }

    private fun setUpErrorState() {
        // Error code -1001 shows the session-ended state; anything else an unstable connection
        when (viewModel.errorCode) {
            -1001 -> setSessionEnded()
            else -> setUnstableConnectionErrorState()
        }
    }

    /**
     * Sets only the text. Each caller then calls setSessionActive(false) to make the error view
     * visible.
     */
    private fun showErrorMessage(title: String, message: String) {
        binding.viewEmpty.title = title
        binding.viewEmpty.description = message
    }

    override fun setSessionEnded() {
        val title = resources.getString(R.string.live_learning_ended_title)
        val description = resources.getString(R.string.live_learning_ended_description)
        showErrorMessage(title, description)
        setSessionActive(false)
    }

    override fun setParticipantDisconnected() {
        val title = resources.getString(R.string.live_learning_duplicate_participant_title)
        val description =
            resources.getString(R.string.live_learning_duplicate_participant_description)
        showErrorMessage(title, description)
        setSessionActive(false)
    }

    private fun setUnstableConnectionErrorState() {
        val title = resources.getString(R.string.live_learning_unstable_connection_title)
        val description = resources.getString(R.string.live_learning_unstable_connection_description)
        showErrorMessage(title, description)
        setSessionActive(false)
    }

    override fun setSessionDisconnected() {
        val title = resources.getString(R.string.live_learning_disconnected_title)
        val description = resources.getString(R.string.live_learning_disconnected_description)
        showErrorMessage(title, description)
        setSessionActive(false)
    }

    /**
     * true shows the video and hides the error view and toolbar. false does the reverse, so the
     * user can read the message and navigate back.
     */
    override fun setSessionActive(isActive: Boolean) {
        binding.evLiveLearning.visibility = if (!isActive) View.VISIBLE else View.GONE
        binding.flVideoContainer.visibility = if (isActive) View.VISIBLE else View.GONE
        binding.tbLiveStreaming.visibility = if (isActive) View.GONE else View.VISIBLE
    }

    /**
     * Disconnects before finishing. teardownLiveStreamObservers in onDestroy calls disconnect
     * again.
     */
    override fun exit() {
        viewModel.provider?.disconnect()
        finish()
    }

    /**
     * postValue lets this callback run on any thread. host becomes the first participant for which
     * isHost() is true, or null if there is none.
     */
    override fun onParticipantListUpdated(participants: List<RemoteParticipant>) {
        viewModel.host.postValue(participants.find { it.isHost() })
        viewModel.participants.postValue(participants)
    }

    override fun onRoomStateUpdated(state: LiveStreamState) {
        viewModel.liveStreamState.postValue(state)
    }

    override fun onConnectionExceptionRaised(exception: Throwable) {
        onLiveLessonErrorRaised(exception)
    }

    /**
     * Every throwable is recorded to Crashlytics. Only the three listed error types change the
     * screen, and any other throwable leaves the current view as it is.
     */
    override fun onLiveLessonErrorRaised(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        when (throwable) {
            is RoomConnectionError -> setUnstableConnectionErrorState()
            is RoomCompletedError -> setSessionEnded()
            is DuplicateParticipantError -> setParticipantDisconnected()
        }
    }
}
