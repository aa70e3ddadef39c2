package com.ralvinia.home.common.media

import androidx.viewpager.widget.ViewPager
import com.ralvinia.home.extensions.models.isVideoContent

/**
 * Basic implementation of the [ViewPager.OnPageChangeListener]. Pauses videos on the neighbouring
 * pages when moving to another page in the [ViewPager] and starts playback on the selected page.
 *
 * @param adapter An instance of [MediaViewPagerAdapter] to be used when controlling media playback
 */
class VideoPlaybackPageChangeListener(val adapter: MediaViewPagerAdapter) : ViewPager.OnPageChangeListener {
    /**
     * Required by the interface; only page selection drives playback.
     */
    override fun onPageScrollStateChanged(state: Int) { /* Not Supported */ }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { /* Not Supported */ }

    override fun onPageSelected(position: Int) {
        // Positions past the end of mediaItems are ignored.
        if (position < adapter.mediaItems.size) {
            // If the current page isn't the first page, and the previous page contains video content,
            // ensure that the video isn't playing when moving to the current page
            if (!isFirstPage(position) && adapter.mediaItems[position - 1].isVideoContent()) {
                adapter.pauseVideoAtIndex(position - 1)
            }

            // If the current page isn't the last page, and the next page contains any video content,
            // ensure that the video isn't playing when moving to the current page.
            if (!isLastPage(position) && adapter.mediaItems[position + 1].isVideoContent()) {
                adapter.pauseVideoAtIndex(position + 1)
            }

            // If this is the page with video content, begin playback
            if (adapter.mediaItems[position].isVideoContent()) {
                adapter.playVideoAtIndex(position)
            }
        }
    }

    // Convenience method to determine if current position is last page
    private fun isLastPage(position: Int): Boolean = (position == adapter.mediaItems.size - 1)

    // Convenience method to determine if current position is the first page
    private fun isFirstPage(position: Int): Boolean = (position == 0)
}
