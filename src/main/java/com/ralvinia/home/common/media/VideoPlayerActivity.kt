package com.ralvinia.home.common.media

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.FileUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.databinding.ActivityVideoPlayerBinding
import com.ralvinia.home.sputnik.SputnikClient

/**
 * Responsible for handling the playback of video content, either from a local file or from a
 * a remote file via http.
 */
class VideoPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityVideoPlayerBinding
    // The url of the resource that will be played back
    private var mediaURL: String? = null
    // The title of the observation the media belongs to.
    private var observationTitle: String? = null
    // The current position during playback.
    private var playbackPosition: Long = 0L
    // Indicates whether the player should play what it has just loaded.
    private var playWhenReady: Boolean = false
    // The player that will do all the magic :)
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player)

        setSupportActionBar(binding.tbVideoPlayer)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without this extra, mediaURL stays null and onResume never builds a player.
        if (intent.hasExtra(ARG_MEDIA_URL)) {
            mediaURL = intent.getStringExtra(ARG_MEDIA_URL)
        }

        if (intent.hasExtra(ARG_OBSERVATION_TITLE)) {
            observationTitle = intent.getStringExtra(ARG_OBSERVATION_TITLE)
            supportActionBar?.title = observationTitle
        }

        // The same key is reused for saved state, so a restored value replaces this one before
        // onResume.
        playWhenReady = intent.getBooleanExtra(TAG_WHEN_READY, false)

        // The toolbar follows the player controls, so both show and hide together.
        binding.videoPlayer.setControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) supportActionBar?.show() else supportActionBar?.hide()
        }

        intent.getStringExtra(TAG_PLACEHOLDER_URL)?.let { placeholderUrl ->
            binding.placeholderUrl = placeholderUrl
        }
    }

    /**
     * This runs after onCreate and before onResume, so the restored position and play state are in
     * place before the player is built.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        playWhenReady = savedInstanceState.getBoolean(TAG_WHEN_READY)
        playbackPosition = savedInstanceState.getLong(TAG_PLAYBACK_POSITION)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The token is fetched off the main thread; the player and its view are then set up on the
     * main thread.
     */
    private fun setupMediaPlayerForURL() {
        mediaURL?.let { url ->
            doAsync {
                // Retrieve the authentication token for this user so the playback request can be
                // fully authorized.
                val authorizationToken = SputnikClient.authenticationManager?.accessToken
                runOnUiThread {
                    // Back on the main thread; skip if no longer in front or a player already exists.
                    if (player != null || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@runOnUiThread
                    player = ExoPlayerFactory.newSimpleInstance(this@VideoPlayerActivity).also { player ->
                        // Link the player to the view responsible for rendering
                        binding.videoPlayer.player = player
                        // Set the initial play state.
                        player.playWhenReady = playWhenReady
                        // Seek to position, in case the activity restores to a previous position.
                        player.seekTo(playbackPosition)
                        // Get the agent for this application
                        val agent = Util.getUserAgent(this@VideoPlayerActivity, packageName)

                        val dataSourceFactory = DefaultHttpDataSourceFactory(agent)
                        dataSourceFactory.defaultRequestProperties.set("Authorization", "Bearer $authorizationToken")
                        val mediaSource = buildMediaSource(Uri.parse(url), dataSourceFactory)

                        // Finally prepare the player, finishing setup
                        player.prepare(mediaSource, false, false)
                    }
                }
            }
        }
    }

    /**
     * Build the appropriate [MediaSource] object that exoplayer will use
     * to play a remote file
     * @param uri                 the url or Uri of the file
     * @param dataSourceFactory   the http source that sends the authorization header
     * @return a progressive source for mp3 and mp4 files, otherwise an HLS source
     */
    private fun buildMediaSource(uri: Uri, dataSourceFactory: HttpDataSource.Factory): MediaSource {
        val mediaItem = MediaItem.fromUri(uri)
        // A URL with no path segment throws here.
        val lastSegment = uri.lastPathSegment!!
        return when {
            // The match is a substring test on the last segment. If it contains the MP3 or MP4
            // extension string, the source is progressive; any other URL is treated as HLS.
            lastSegment.contains(FileUtilities.FileType.MP3.extension) -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            lastSegment.contains(FileUtilities.FileType.MP4.extension) -> ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            else -> HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        }
    }

    private fun setupMediaPlayerForLocalFile() {
        mediaURL?.let { url ->
            player = ExoPlayerFactory.newSimpleInstance(this@VideoPlayerActivity).also { player ->
                // Link the player to the view responsible for rendering
                binding.videoPlayer.player = player
                // Set the initial play state.
                player.playWhenReady = playWhenReady
                // Seek to position, in case the activity restores to a previous position.
                player.seekTo(playbackPosition)
                // Get the agent for this application
                val agent = Util.getUserAgent(this@VideoPlayerActivity, packageName)
                // Provides instances for the player to use when accessing resources
                val mediaDataSourceFactory = DefaultDataSourceFactory(this@VideoPlayerActivity, agent)
                // This is the MediaSource representing the media to be played.
                val mediaSource = ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(url))
                // Finally prepare the player, finishing setup
                player.prepare(mediaSource, false, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume because the system can bring the bars back while the activity is
        // paused.
        hideSystemUi()
        // The player is null after each pause, so every resume builds a new one from the saved
        // position.
        if (player == null) {
            mediaURL?.let { url ->
                when {
                    // Both http and https go through the token-fetching path; anything else, such
                    // as a file path, is played as local.
                    URLUtil.isHttpUrl(url) -> setupMediaPlayerForURL()
                    URLUtil.isHttpsUrl(url) -> setupMediaPlayerForURL()
                    else -> setupMediaPlayerForLocalFile()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The player is released on every pause, so no decoder is kept while the activity is not
        // in front.
        releasePlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These are the fields last captured by releasePlayer, not read from a live player.
        outState.putBoolean(TAG_WHEN_READY, playWhenReady)
        outState.putLong(TAG_PLAYBACK_POSITION, playbackPosition)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // These flags are deprecated, hence the suppressions; sticky immersive mode lets the bars
        // reappear briefly on a swipe.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun releasePlayer() {
        player?.let { player ->
            playbackPosition = player.currentPosition
            playWhenReady = player.playWhenReady
            player.release()
            // Clearing the field lets onResume build a fresh player; if the player is already
            // null, this method does nothing.
            this.player = null
        }
    }

    companion object {
        // Intent extra holding the url or path of the media to be played.
        const val ARG_MEDIA_URL = "MEDIA_URL"
        // Intent extra holding the title shown in the tool bar
        const val ARG_OBSERVATION_TITLE = "OBSERVATION_TITLE"
        /**
         * Used both as an intent extra and as the saved-state key.
         */
        const val TAG_WHEN_READY = "WHEN_READY"
        const val TAG_PLAYBACK_POSITION = "PLAYBACK_POSITION"
        const val TAG_PLACEHOLDER_URL = "PLACEHOLDER_URL"
    }
}
