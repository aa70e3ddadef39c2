/*
 * Backs a ViewPager with one inflated gallery page per Media item, configuring each page's
 * MediaPreviewView from Config and the constructor flags. instantiateItem inflates a page, tags it
 * with its position and records it in views, while destroyItem and removeItemAtIndex drop it
 * again. Play, pause and removal find a page by that tag, and flushMemory walks the whole list.
 * Because getItemPosition always returns POSITION_NONE, every notifyDataSetChanged rebuilds all
 * pages. A click either restarts an autoplaying video, opens VideoPlayerActivity, or, with
 * galleryViewEnabled, hands the whole list to MediaPreviewActivity through its static mediaList.
 */
package com.ralvinia.home.common.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.viewpager.widget.PagerAdapter
import com.ralvinia.home.R
import com.ralvinia.home.extensions.models.isVideoContent
import com.ralvinia.stardust.components.molecules.MediaPreviewView
import model.Media
import java.io.File

class MediaViewPagerAdapter(
    val context: Context,
    var mediaItems: List<Media>,
    val showFullScreen: Boolean = false,
    private var config: Config = Config(),
    private val sessionId: Int? = null,
    val showSharingNotPermitted: Boolean = false
) : PagerAdapter() {

    /**
     * Every page currently instantiated, once each; destroyItem removes entries.
     */
    var views = ArrayList<View>()
    /**
     * Applied as each preview's autoPlayDuration only when videoAutoplayEnabled is set, and passed
     * through unchanged.
     */
    private var defaultAutoPlayDuration = 3000L
    var onViewLongClickListener: View.OnLongClickListener? = null
    var placeholderDrawableRes: Int? = null
    /**
     * Holds the most recently instantiated video page.
     */
    private var videoMediaView: MediaPreviewView? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj as View
    }

    override fun getCount(): Int = mediaItems.size

    /**
     * Throws NoSuchElementException when no tracked page carries this position tag, for example
     * after it was destroyed; mediaPreviewAt is the null-returning variant.
     */
    private fun getViewAtPosition(position: Int): View {
        return views.first { it.tag == position }
    }

    private fun mediaPreviewAt(position: Int): MediaPreviewView? =
        views.firstOrNull { it.tag == position }?.findViewById(R.id.mpvMediaPreview)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.item_media_gallery, container, false)

        val mediaPreviewView: MediaPreviewView? = layout.findViewById(R.id.mpvMediaPreview)
        val mediaItem = mediaItems[position]
        val isVideoContent = mediaItem.isVideoContent()

        //For video content when auto-play is disabled then use thumbUrl for MediaPreviewView.
        val mediaQuery: String? = if (isVideoContent && !config.videoAutoplayEnabled) {
            mediaItem.thumbURL
        } else {
            mediaItem.url
        }

        // Overwritten by every video page built, so after swiping it holds whichever video page
        // was instantiated last, not necessarily the visible one.
        if (isVideoContent) {
            videoMediaView = mediaPreviewView
        }

        mediaPreviewView?.autoPlayEnabled = config.videoAutoplayEnabled
        mediaPreviewView?.setFullscreen(showFullScreen)
        mediaPreviewView?.setIsVideoContent(isVideoContent)
        mediaPreviewView?.setZoomEnabled(config.zoomEnabled)
        mediaPreviewView?.setShowMediaControls(config.showMediaControls)
        mediaPreviewView?.setIsErrorMessageViewEnabled(isVideoContent && config.isErrorMessageViewEnabled)
        // The listener and placeholder are read here at instantiation, so pages built before they
        // are set keep the old values.
        onViewLongClickListener?.let { mediaPreviewView?.setOnViewLongPressListener(it) }
        placeholderDrawableRes?.let { mediaPreviewView?.setBackgroundDrawable(it) }

        //If Video Auto-Play is enabled then below configuration will apply.
        if (config.videoAutoplayEnabled) {
            mediaPreviewView?.setAudioEnabled(config.playAudio)
            mediaPreviewView?.autoPlayDuration = defaultAutoPlayDuration
            mediaPreviewView?.setOnVideoClickListener {
                // mediaPreviewView cannot be null inside this lambda, because the listener was
                // only registered through a safe call on it.
                mediaPreviewView.restartPlayback()
            }
        } else {
            mediaPreviewView?.setOnVideoClickListener {
                val intent = Intent(context, VideoPlayerActivity::class.java)
                // Passes url rather than mediaQuery, so the player gets the video itself even when
                // the page shows thumbURL.
                intent.putExtra("MEDIA_URL", mediaItem.url)
                context.startActivity(intent)
            }
        }
        viewOnClickListener?.let { mediaPreviewView?.setOnViewClickListener(it) }
        /**
         * Here config.galleryViewEnabled is used to decide whether we want to open MediaPreviewActivity or not.
         */
        if (config.galleryViewEnabled) {
            mediaPreviewView?.setOnClickListener {
                val intent = Intent(layout.context, MediaPreviewActivity::class.java)
                // The intent carries only the selected id, so the list travels in the activity's
                // static field and is copied from mediaItems as it stands at click time.
                MediaPreviewActivity.mediaList = ArrayList(mediaItems)
                intent.putExtra(MediaPreviewActivity.KEY_SELECTED_MEDIA_ITEM_ID, mediaItem.id)
                sessionId?.let {
                    intent.putExtra(MediaPreviewActivity.KEY_SELECTED_MEDIA_SESSION_ID, it)
                }
                intent.putExtra(
                    MediaPreviewActivity.KEY_SHOW_SHARING_NOT_PERMITTED, showSharingNotPermitted
                )
                layout.context.startActivity(intent)
            }
        }

        mediaQuery?.let {
            mediaPreviewView?.setUri(getUri(it))
        }

        // Only page 0 auto-starts. The post defers play until after the tag is set and the layout
        // is added to views below, because playVideoAtIndex looks the page up by tag in views.
        if (isVideoContent && position == 0 && config.videoAutoplayEnabled) {
            layout.post {
                playVideoAtIndex(position)
            }
        }
        layout.tag = position
        container.addView(layout)
        if (!views.contains(layout)) {
            views.add(layout)
        }
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Keeps views limited to live pages, so later lookups by tag do not find a detached
        // layout.
        views.remove(obj)
    }

    /**
     * Destroys the page inside a startUpdate/finishUpdate pair, refreshes, then drops that
     * page from views.
     */
    fun removeItemAtIndex(container: ViewGroup, position: Int) {
        // The lookup must come before destroyItem, which removes the view from views; the later
        // views.remove is then a no-op for this view.
        val view = getViewAtPosition(position)
        startUpdate(container)
        destroyItem(container, position, view)
        finishUpdate(container)
        // mediaItems is not changed here, so getCount stays the same and, with POSITION_NONE,
        // every page is destroyed and rebuilt from the current list.
        notifyDataSetChanged()
        views.remove(view)
    }

    private fun getUri(url: String): Uri {
        return if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
            Uri.parse(url)
        } else if (url.contains("content")) {
            Uri.parse(url)
        } else {
            Uri.fromFile(File(url))
        }
    }

    /**
     * Read only when a page is instantiated, so it must be set before pages are built to reach
     * them.
     */
    private var viewOnClickListener: View.OnClickListener? = null
    fun setOnViewClickListener(viewClickListener: View.OnClickListener?){
        this.viewOnClickListener = viewClickListener
    }

    /**
     * Recycles previews of all tracked pages.
     */
    fun flushMemory() {
        for (view in views) {
            val mediaPreviewView: MediaPreviewView? = view.findViewById(R.id.mpvMediaPreview)
            mediaPreviewView?.recycle();
        }
    }

    /**
     * Pause the current video media view.
     */
    fun pauseVideoAtIndex(position: Int) {
        // Does nothing when no page with this position is currently instantiated.
        mediaPreviewAt(position)?.pause()
    }

    fun playVideoAtIndex(position: Int) {
        mediaPreviewAt(position)?.play()
    }

    /**
     * Returning POSITION_NONE for every page makes notifyDataSetChanged discard and recreate all
     * pages rather than keep existing ones.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    /**
     * Flags are read when a page is instantiated. videoAutoplayEnabled switches a video page's
     * source from thumbURL to url, applies audio and duration, and changes what a video click
     * does.
     */
    data class Config(
        var videoAutoplayEnabled: Boolean = false,
        var galleryViewEnabled: Boolean = false,
        var showMediaControls: Boolean = true,
        var playAudio: Boolean = false,
        var zoomEnabled: Boolean = false,
        var isErrorMessageViewEnabled: Boolean = false
    )
}
