package com.ralvinia.home.features.learning.timeline

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.EnumViewTransitions
import com.ralvinia.home.common.graphics.addTransition
import com.ralvinia.home.common.media.MediaViewPagerAdapter
import com.ralvinia.home.common.media.VideoPlaybackPageChangeListener
import com.ralvinia.home.features.health.getDisplayName
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.components.molecules.ViewHolderSectionHeader
import model.Media
import model.enums.EnumDocumentType
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * View references are looked up once in init. They are nullable, so a layout lacking one of the
 * ids just skips that update.
 */
class LearningDocumentsCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /***
     * A media view pagination adapter.
     */
    var imagePagerAdapter: MediaViewPagerAdapter? = null

    /***
     * A top header for the observation.
     */
    private var header: ViewHolderSectionHeader? = null

    /***
     * A pager to display observation associated media files.
     */
    private var mediaViewPager: ViewPager? = null

    /***
     * Indicator for media view pager.
     */
    private var mediaPagingIndicator: ScrollingPagerIndicator? = null

    /***
     * A text label to display an observation title.
     */
    private var titleTextView: TextLabel? = null

    /***
     * A text label to display an observation description/note.
     */
    private var previewTextView: TextLabel? = null

    /**
     * A text label that shows the number of comments.
     */
    private var commentsTextView: TextLabel? = null

    private var typeTextView: TextLabel? = null

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /***
     * Resets elements views to their initial state.
     */
    fun resetView() {
        // Videos must be flushed before setMediaItems, which replaces the adapter and drops the
        // only reference to the old one.
        resetDocumentType();
        setTitle("")
        setPreviewText("")
        // An empty, non-null title keeps the header title visible, only blank.
        setHeaderText("", "")
        //flush videos from memory and reset view
        imagePagerAdapter?.flushMemory()
        setMediaItems(listOf())
    }

    /***
     * Sets header text and subtitle text.
     */
    fun setHeaderText(headerTitle: CharSequence? = null, headerSubtitle: CharSequence) {
        // The title is hidden only for null; an empty string still shows the title view.
        header?.setTitleVisibility(headerTitle != null)
        headerTitle?.let {
            header?.setTitleText(headerTitle)
        }
        header?.setSubtitle(headerSubtitle)
    }


    /**
     * A helper function that binds a list of media to the view pager adapter.
     * @param media - the list of media to be utilized.
     * @param placeholderId - the placeholder to show when an item is loading/failed to load.
     */
    fun setMediaItems(media: List<Media>, @DrawableRes placeholderId: Int = R.drawable.ic_text_observation) {
        val config = MediaViewPagerAdapter.Config(
            zoomEnabled = false,
            videoAutoplayEnabled = false,
        )

        // A new adapter is built on every call, including for an empty list.
        imagePagerAdapter = MediaViewPagerAdapter(
            itemView.context,
            media,
            showFullScreen = true,
            config = config
        ).apply {
            // set placeholder image
            placeholderDrawableRes = placeholderId
        }
        // The placeholder sits behind the pages, so it shows while media loads and when there is
        // no media.
        mediaViewPager?.background = ContextCompat.getDrawable(itemView.context, placeholderId)
        mediaViewPager?.adapter = imagePagerAdapter

        pageChangeListener?.let { mediaViewPager?.removeOnPageChangeListener(it) }
        imagePagerAdapter?.let {
            pageChangeListener = VideoPlaybackPageChangeListener(it)
            mediaViewPager?.addOnPageChangeListener(
                pageChangeListener!!
            )
        }

        // Re-attached so the indicator follows the page count of the new adapter.
        mediaViewPager?.let { viewPager -> mediaPagingIndicator?.attachToPager(viewPager) }

        // The shared transition is only added when there is more than one media item.
        if (media.size > 1) mediaViewPager?.addTransition(EnumViewTransitions.LearningTimelineHeroImage.name)
    }

    /***
     * Sets observation title
     */
    fun setTitle(title: String) {
        // Blank text, including whitespace only, hides the label.
        titleTextView?.visibility = if (!title.isBlank()) View.VISIBLE else View.GONE
        titleTextView?.text = title
    }

    /***
     * Sets description of observation
     */
    fun setPreviewText(previewText: String) {
        previewTextView?.text = null
        previewTextView?.invalidate()
        previewTextView?.visibility = if (!previewText.isBlank()) View.VISIBLE else View.GONE
        previewTextView?.setText(previewText)
    }

    fun setCommentCount(commentCount: Int) {
        // A count of zero hides the label. The plural text is still set, using the count as both
        // quantity and format argument.
        setHasComments(commentCount > 0)
        commentsTextView?.text = itemView.resources.getQuantityString(
            R.plurals.learning_timeline_summary_comment_count,
            commentCount,
            commentCount
        )
    }

    fun setDocumentType(context: Context, type: EnumDocumentType) {
        typeTextView?.text = type.getDisplayName(context)
    }

    private fun resetDocumentType() {
        typeTextView?.text = ""
    }

    fun setHasDetails(hasDetails: Boolean) {
        // Looked up on every call; a layout without this container makes the call do nothing.
        itemView.findViewById<LinearLayout>(R.id.llTitleDescriptionContainer)?.isVisible =
            hasDetails
    }

    private fun setHasComments(hasComments: Boolean) {
        commentsTextView?.isVisible = hasComments
    }

    init {
        //setup all the views
        header = itemView.findViewById(R.id.hvItemTimelineObservationDateHeader)
        mediaViewPager = itemView.findViewById(R.id.vpObservationMedia)
        mediaPagingIndicator = itemView.findViewById(R.id.piItemTimelineObservation)
        titleTextView = itemView.findViewById(R.id.tvItemTimelineObservationTitle)
        previewTextView = itemView.findViewById(R.id.tvItemTimelineObservationDescription)
        commentsTextView = itemView.findViewById(R.id.tvItemTimelineObservationResponseCount)
        typeTextView = itemView.findViewById(R.id.tvItemTimelineDocumentType)
        // The comments label starts hidden until setCommentCount receives a positive count.
        setHasComments(false)
    }
}
