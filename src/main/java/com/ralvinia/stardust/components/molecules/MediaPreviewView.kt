/*
 * Displays one media item, either an image loaded by Glide into a zoomable image view or a video
 * played by ExoPlayer in a PlayerView. The public setters only store settings in fields.
 * onAttachedToWindow reads them to pick and build one path, so they must be set before the view is
 * attached. For video, visibility changes pause or auto-play, and detaching releases the player.
 * The isPlaying flag gates play and pause and is kept in line with playWhenReady by the player
 * listener. Playback errors can show an error label and call a listener.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.images.ZoomImageView
import com.ralvinia.stardust.extensions.isVisibleOnScreen
import com.ralvinia.stardust.interfaces.IAutoPlayView
import com.ralvinia.stardust.interfaces.IVideoPlaybackView
import com.ralvinia.stardust.utilities.setVisibility
import java.io.FileNotFoundException
import kotlin.math.roundToLong

class MediaPreviewView : ConstraintLayout, IAutoPlayView, IVideoPlaybackView {

    /**
     * Is sound enabled for Video Playback, by default it is disabled
     */
    private var isAudioEnabled = false

    /**
     * Decide if the video should play automatically on reaching on certain
     * screen visibility
     */
    override var autoPlayEnabled = false

    /**
     * In seconds; the default auto-play duration is 3.0 × 1000 = 3000 ms.
     */
    private val defaultAutoPlayDuration = 3.0f

    /**
     * Auto-play duration in milliseconds
     */
    override var autoPlayDuration: Long = (defaultAutoPlayDuration * 1000).toLong()

    /**
     * Read in onAttachedToWindow to choose between setupExoplayer and setupImageView, and in
     * onVisibilityChanged and onPlayerError to gate video handling; changing it after attach has
     * no effect until the next attach.
     */
    private var isVideoContent = false
    private var isZoomEnabled = false
    private var colorAccent: Int? = null

    /**
     * Passed to playerView.useController when the player is bound, so false hides the ExoPlayer
     * controls.
     */
    private var showMediaControls = true

    /**
     * Called from onPlayerError only when the view holds video content and the error message view
     * is enabled.
     */
    interface PlaybackErrorListenerInterface {
        fun onPlayerError()
    }

    /**
     * Panel for showing the image
     */
    private lateinit var imageView: ZoomImageView

    /**
     * Panel for Playing Video
     */
    private lateinit var videoView: VideoView

    /**
     * Panel for Playing Video with ExoPlayer
     */
    private lateinit var playerView: PlayerView

    /**
     * Panel for Video Play Button
     */
    private lateinit var playButton: ImageButton

    /**
     * URI of the media to show
     */
    private var uri: Uri? = null

    /**
     * Player instance for EXO Player UI Kit
     **/
    private var player: SimpleExoPlayer? = null

    /**
     * Show Full screen video config
     */
    private var showFullScreen = false

    /**
     * Background resource of the image view
     */
    private var backgroundResId: Int? = null

    /**
     * Lets play and pause skip repeated calls. It is reset to false for each new player and
     * overwritten by the listener on every player state change.
     */
    private var isPlaying = false

    /**
     * Gates both showing errorPlaybackView and notifying playbackErrorListener; when false, player
     * errors are silent here.
     */
    private var isErrorMessageViewEnabled: Boolean = false

    private lateinit var errorPlaybackView: TextView

    private var playbackErrorListener: PlaybackErrorListenerInterface? = null

    /**
     * Without attributes, every setting keeps its field default.
     */
    constructor(context: Context) : super(context) {
        setup()
    }

    /**
     * Attributes are read before setup so auto-play and fullscreen values are set before the
     * layout is inflated.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        populateFromAttributeSet(attrs)
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        populateFromAttributeSet(attrs)
        setup()
    }

    /**
     * The duration attribute is in seconds and is rounded to milliseconds, for example 2.5 gives
     * 2500. Any exception is only printed, so the defaults stay, and arr is recycled in finally
     * either way.
     */
    private fun populateFromAttributeSet(attributeSet: AttributeSet) {
        val arr = context.theme
            .obtainStyledAttributes(attributeSet, R.styleable.MediaPreviewView, 0, 0)
        try {
            autoPlayEnabled = arr.getBoolean(R.styleable.MediaPreviewView_videoAutoPlayEnabled, false)
            autoPlayDuration =
                (arr.getFloat(R.styleable.MediaPreviewView_autoPlayDuration, defaultAutoPlayDuration) * 1000).roundToLong()
            showFullScreen = arr.getBoolean(R.styleable.MediaPreviewView_showFullscreen, false)
            val typedValue = TypedValue()
            val accentArray = context.obtainStyledAttributes(
                typedValue.data,
                intArrayOf(R.attr.colorAccent)
            )
            // Defaults to 0 if the accent attribute cannot be resolved.
            colorAccent = accentArray.getColor(0, 0)
            accentArray.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            arr.recycle()
        }
    }


    /**
     * Inflates the layout into this view and binds the lateinit views. Setters such as
     * setOnVideoClickListener and setOnViewLongPressListener depend on this having run, which
     * every constructor ensures.
     */
    private fun setup() {
        val root = View.inflate(context, R.layout.molecule_media_preview, this)

        videoView = root.findViewById(R.id.vvVideo)
        playerView = root.findViewById(R.id.expVideo)
        imageView = root.findViewById(R.id.ivPhoto)
        playButton = root.findViewById(R.id.btnPlayVideo)
        errorPlaybackView = root.findViewById(R.id.tvErrorPlayback)
    }

    /**
     * Like the other setters below, this only stores a value, which takes effect at the next
     * onAttachedToWindow.
     */
    fun setIsVideoContent(
        isVideo: Boolean
    ) {
        this.isVideoContent = isVideo
    }

    fun setAudioEnabled(
        isAudioEnabled: Boolean
    ) {
        this.isAudioEnabled = isAudioEnabled
    }

    fun setFullscreen(
        isFullScreen: Boolean
    ) {
        this.showFullScreen = isFullScreen
    }

    fun setZoomEnabled(
        isZoomEnabled: Boolean
    ) {
        this.isZoomEnabled = isZoomEnabled
    }

    fun setBackgroundDrawable(
        backgroundResId: Int
    ) {
        this.backgroundResId = backgroundResId
    }

    fun setShowMediaControls(
        showMediaControls: Boolean
    ) {
        this.showMediaControls = showMediaControls
    }

    fun setUri(
        uri: Uri
    ) {
        this.uri = uri
    }

    /**
     * Only the play button gets this listener, not the video surface.
     */
    fun setOnVideoClickListener(clickListener: OnClickListener) {
        this.playButton.setOnClickListener(clickListener)
    }

    fun setOnViewClickListener(clickListener: OnClickListener) {
        this.setOnClickListener(clickListener)
    }

    /**
     * The long press goes to the container, the image and the video surface. A tap on the surface
     * toggles the controller. If the surface view is null, both surface listeners are skipped.
     */
    fun setOnViewLongPressListener(listener: OnLongClickListener) {
        this.setOnLongClickListener(listener)
        this.imageView.setOnLongClickListener(listener)
        this.playerView.videoSurfaceView?.setOnLongClickListener(listener)
        this.playerView.videoSurfaceView?.setOnClickListener {
            if (this.playerView.isControllerVisible) playerView.hideController()
            else playerView.showController()
        }
    }

    fun setIsErrorMessageViewEnabled(isEnabled : Boolean) {
        this.isErrorMessageViewEnabled = isEnabled
    }

    fun setOnPlayerPlaybackErrorListener(listener: PlaybackErrorListenerInterface) {
        this.playbackErrorListener = listener
    }

    /**
     * stop() keeps the media source, prepare() loads it again, and the position is then set to
     * 1 ms. The isPlaying flag is left unchanged.
     */
    override fun restartPlayback() {
        this.player?.apply {
            this.stop()
            this.prepare()
            this.seekTo(1)
        }
    }

    /**
     * Each attach builds a new player or starts a new image load from the current field values.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isVideoContent) setupExoplayer() else setupImageView()
    }

    /**
     * Image content ignores visibility. Hidden video pauses, and visible video plays only when
     * auto-play is on and the view is actually on screen.
     */
    override fun onVisibilityChanged(
        changedView: View,
        visibility: Int
    ) {
        super.onVisibilityChanged(changedView, visibility)
        if (isVideoContent) {
            if (visibility != VISIBLE) {
                pause()
            } else if (autoPlayEnabled && this.isVisibleOnScreen()) {
                play()
            }
        }
    }

    /**
     * The player is released before the field is nulled, so later play or pause calls become
     * no-ops through the safe calls.
     */
    override fun onDetachedFromWindow() {
        releasePlayer()
        this.player = null
        super.onDetachedFromWindow()
    }

    private fun releasePlayer() {
        this.player?.stop()
        this.player?.release()
    }

    /**
     * Setup the ExoPlayer Components
     */
    private fun setupExoplayer() {
        // A fresh player is created on every attach; the previous one was released in
        // onDetachedFromWindow.
        player = ExoPlayerFactory.newSimpleInstance(context)
        // A new player starts paused, so the next play call must set playWhenReady on it.
        isPlaying = false
        val dataSourceFactory =
            DefaultDataSourceFactory(context, Util.getUserAgent(context, context.applicationInfo.packageName))

        // With no uri, the player exists but gets no source and is never bound to playerView.
        uri?.let {
            val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(it)
            player?.run {
                // Prepares without resetting position or state. Playback starts only when play
                // sets playWhenReady.
                prepare(videoSource, false, false)
                // Mute the player in case sound is not enabled
                if (!isAudioEnabled)
                    volume = 0f
                addListener(ExoPlayerEventListener())
                // In fullscreen mode, the resize mode from the layout is kept.
                if (!showFullScreen)
                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                playerView.setShutterBackgroundColor(Color.TRANSPARENT)
                playerView.player = player
                playerView.useController = showMediaControls
                playerView.requestFocus()
            }
        }

        // Auto-play needs no button, so it is hidden whether or not a uri was set.
        if (autoPlayEnabled) {
            playButton.setVisibility(View.GONE)
        }
    }

    /**
     * Setup the Image View component
     */
    private fun setupImageView() {
        // Hiding the ExoPlayer
        playerView.setVisibility(View.GONE)
        backgroundResId?.let {
            this.imageView.setBackgroundResource(it)
        }

        // setupImageView runs only when isVideoContent is false, so this branch hides the play
        // button on every image load.
        if (!isVideoContent) {
            playButton.setVisibility(View.GONE)
        }

        this.imageView.setZoomable(isZoomEnabled)

        // Fullscreen crops to fill the view; otherwise the whole image fits inside it.
        this.imageView.scaleType = if (showFullScreen) {
            ImageView.ScaleType.CENTER_CROP
        } else {
            ImageView.ScaleType.FIT_CENTER
        }

        // The progress bar is shown while Glide loads. Both callbacks hide it and return false, so
        // Glide still applies the result or failure to the target itself.
        this.uri?.let {
            this.findViewById<ProgressBar>(R.id.pbLoadingBar)?.setVisibility(View.VISIBLE)
            try {
                Glide.with(context)
                    .load(it)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            this@MediaPreviewView.findViewById<ProgressBar>(R.id.pbLoadingBar)
                                ?.setVisibility(View.GONE)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            this@MediaPreviewView.findViewById<ProgressBar>(R.id.pbLoadingBar)
                                ?.setVisibility(View.GONE)
                            return false
                        }
                    })
                    .into(this.imageView)
            } catch (e: com.bumptech.glide.load.engine.GlideException) {
                e.logRootCauses("GLIDE")
                e.printStackTrace()
                this.findViewById<ProgressBar>(R.id.pbLoadingBar)?.setVisibility(View.GONE)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                this.findViewById<ProgressBar>(R.id.pbLoadingBar)?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Cancels any pending Glide load and clears the image, for example before the view is reused
     * for another item.
     */
    fun recycle() {
        Glide.with(context).clear(this.imageView)
    }

    /**
     * Pause the video playback
     */
    override fun pause() {
        // If the player is null, the flag is still cleared, so the next play call retries.
        if (this.isPlaying) {
            this.player?.playWhenReady = false
            this.isPlaying = false
        }
    }

    /**
     * Play the video
     */
    override fun play() {
        // When no player exists yet, this only sets the flag; setupExoplayer resets it to false
        // for the new player.
        if (!this.isPlaying) {
            this.player?.playWhenReady = true
            this.isPlaying = true
        }
    }

    /**
     * Added once per player in setupExoplayer, so it always refers to the current player field.
     */
    inner class ExoPlayerEventListener : Player.EventListener {

        override fun onPlayerStateChanged(
            playWhenReady: Boolean,
            playbackState: Int
        ) {
            // Only auto-play reacts to the playback state.
            if (autoPlayEnabled) {

                // With auto-play, a finished video seeks to 0 and starts again, so it loops.
                if (playbackState == Player.STATE_ENDED) {
                    player?.run {
                        seekTo(0)
                        this.playWhenReady = autoPlayEnabled
                    }
                }
            }

            // With or without auto-play, isPlaying follows playWhenReady, also when the player's
            // own controls change it, so pause stops a video that was started there.
            isPlaying = playWhenReady
        }

        /**
         * Errors on image content, or with the error view disabled, neither show the label nor
         * reach the listener.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
            if (isVideoContent && isErrorMessageViewEnabled) {
                errorPlaybackView.setVisibility(true)
                playbackErrorListener?.onPlayerError()
            }
        }
    }
}
