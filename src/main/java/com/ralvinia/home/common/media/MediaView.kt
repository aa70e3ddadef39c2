package com.ralvinia.home.common.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.viewpager.widget.ViewPager.OnPageChangeListener

import com.ralvinia.home.R

import model.Media

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Media Gallery view shows images and videos in the observation
 */
class MediaView : RelativeLayout {

    /**
     * All Media properties associated with the observation
     */
    var mediaItems: ArrayList<Media> = ArrayList()

    /**
     * Pager media indicator dot
     */
    private var pageIndicator: ScrollingPagerIndicator? = null

    /**
     * Pager for media gallery
     */
    lateinit var vpObservationMedia: MediaViewPager

    /**
     * [View.OnLongClickListener], associate with [MediaViewPagerAdapter]
     */
    var onViewLongClickListener: View.OnLongClickListener? = null

    /**
     * Constructor
     * @param context
     */
    constructor(context: Context) : super(context) {
        // Every constructor calls setupViews, so vpObservationMedia is always set before any other
        // member can use it.
        setupViews()
    }

    /**
     * Constructor
     * @param context
     * @param attributeSet
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setupViews()
    }

    /**
     * Constructor
     * @param context
     * @param attributeSet
     * @param defStyle
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        setupViews()
    }

    /**
     * Constructor
     * @param context
     * @param pageIndicator [ScrollingPagerIndicator] to attach to the view pager as page indicator
     */
    @Suppress("unused")
    constructor(context: Context, pageIndicator: ScrollingPagerIndicator) : super(context) {
        // This is the only constructor that supplies a page indicator; with the others it stays
        // null and setValues attaches no dots.
        this.pageIndicator = pageIndicator
        setupViews()
    }

    /**
     * [OnPageChangeListener] variable
     */
    private var onPageChangeListener: OnPageChangeListener? = null

    /**
     * Get [OnPageChangeListener] from [MediaView]
     * @return [OnPageChangeListener]
     */
    fun getOnPageChangeListener(): OnPageChangeListener? {
        return onPageChangeListener
    }

    /**
     * Set [OnPageChangeListener] to [MediaView]
     * @param listener [OnPageChangeListener]
     */
    @Suppress("unused")
    fun setOnPageChangeListener(listener: OnPageChangeListener?) {
        // The listener is only added to the pager inside setValues, so setting it after that call
        // has no effect until setValues runs again.
        onPageChangeListener = listener
    }

    /**
     * Initiate views
     */
    private fun setupViews() {

        // Inflate the layout XML
        inflate(context, R.layout.view_media_gallery, this)

        // Get the media view pager
        vpObservationMedia = findViewById<View>(R.id.vpViewObservation) as MediaViewPager
    }

    /**
     * Set [MediaView] properties
     * @param media [ArrayList]<[Media]>
     */
    fun setValues(media: ArrayList<Media>) {

        // Media gallery values
        mediaItems = media

        // Media config
        val mediaViewPagerConfig: MediaViewPagerAdapter.Config =
            MediaViewPagerAdapter.Config().apply {
                zoomEnabled = true
                videoAutoplayEnabled = true
                playAudio = true
                isErrorMessageViewEnabled = true
            }

        // Initiate pager adapter with media view pager config
        val pagerAdapter = MediaViewPagerAdapter(context, mediaItems, false, mediaViewPagerConfig)
        // Read only when setValues runs, so onViewLongClickListener must be assigned before
        // setValues to reach the adapter.
        onViewLongClickListener?.let {

            // Set on long press listener
            pagerAdapter.onViewLongClickListener = it
        }

        // Attach adapter to pager
        vpObservationMedia.adapter = pagerAdapter

        // Attach the dot indicator with the media
        pageIndicator?.attachToPager(vpObservationMedia)

        // Add video playback listener for page changes
        vpObservationMedia.addOnPageChangeListener(VideoPlaybackPageChangeListener(pagerAdapter))

        // The video playback listener is added first, so it gets each page change before the
        // caller's listener.
        onPageChangeListener?.let {

            // Set on page change listener provided using setter method
            vpObservationMedia.addOnPageChangeListener(it)
        }
    }
}
