/*
 * Shows a paged list of document summaries as timeline cards, each with an optional date header, a
 * line built from child names and time, type-specific placeholder art, and image or video media.
 * PagedListAdapter feeds items into onBindViewHolder, which calls the private helpers for headers,
 * placeholders and media filtering. A card gets a header when its date differs from the previous
 * card's. DIFF_CALLBACK decides which rows change when a new page list arrives. Taps on the card
 * or on its media pager go to the single listener set through setItemClickListener.
 */
package com.ralvinia.home.features.learning.timeline

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.home.R
import com.ralvinia.home.common.append
import com.ralvinia.home.common.datetime.DateTimeDisplayUtilities
import com.ralvinia.home.model.classes.DocumentSummary
import model.enums.EnumDocumentType
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LearningDocumentsPagedListAdapter :
    PagedListAdapter<DocumentSummary, LearningDocumentsCardViewHolder>(DIFF_CALLBACK) {

    /**
     * Stays null until setItemClickListener is called, so taps made before then are ignored.
     */
    private var itemClickListener: DocumentItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningDocumentsCardViewHolder {
        val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_timeline_obervation, parent, false)

        return LearningDocumentsCardViewHolder(itemView)
    }

    override fun onViewRecycled(holder: LearningDocumentsCardViewHolder) {
        super.onViewRecycled(holder)
        holder.resetView()
    }

    override fun onBindViewHolder(holder: LearningDocumentsCardViewHolder, position: Int) {
        // getItem returns null for rows whose page is not loaded yet, and such rows are left
        // unbound.
        getItem(position)?.let { item ->

            val headerText =  if (isHeaderRequired(position)) getItemTitleText(holder.itemView.context, position) else null

            // getTimeWithDefaultTimezone is given insertedAt, and the result is combined with the
            // joined child names and the dot separator string to form the header's second text.
            val datetime = item.getTimeWithDefaultTimezone(item.insertedAt)
            val childNames = item.childNames.joinToString(", ")
            holder.setHeaderText(
                headerText,
                childNames.append(
                    datetime,
                    holder.itemView.context.resources.getString(R.string.dot_separator)
                )
            )
            holder.setDocumentType(holder.itemView.context, item.type)
            holder.setTitle(item.title ?: "")

            // The description is shown as preview only when it differs from the title, so the same
            // text is not shown twice on a card.
            if (item.title != item.description) {
                holder.setPreviewText(item.description ?: "")
            } else {
                holder.setPreviewText("")
            }
            holder.setCommentCount(item.responseCount)
            // The card counts as having details if it has a non-blank title, a non-blank
            // description or at least one response. For example, a blank title, null description
            // and zero responses give false.
            holder.setHasDetails(
                !item.title.isNullOrBlank() || !item.description.isNullOrBlank() || item.responseCount > 0
            )

            val placeholder = getLearningDocumentImagePlaceholder(item.type)
            // A null media list becomes empty. Only entries whose MIME type contains "image" or
            // "video" are kept, so "image/jpeg" passes while "application/pdf" and a null type are
            // dropped.
            val media = item.media?.filter { media -> isImageOrVideo(media.mimeType) } ?: emptyList()
            holder.setMediaItems(media, placeholder)

            holder.itemView.setOnClickListener {
                itemClickListener?.onTimelineItemClicked(item)
            }

            // The media pager uses its own click callback, so it is wired to the same listener;
            // imagePagerAdapter may be null, and then only the card itself is tappable.
            holder.imagePagerAdapter?.setOnViewClickListener {
                itemClickListener?.onTimelineItemClicked(item)
            }

        }
    }

    private fun isImageOrVideo(mimeType: String?): Boolean {
        return mimeType != null && (mimeType.contains("image") || mimeType.contains("video"))
    }

    fun setItemClickListener(itemClickListener: DocumentItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The first row always gets a header. Any other row gets one when its date differs from the
     * previous row's. If the previous row is not loaded yet, null is compared with the current
     * date, which also gives a header.
     */
    private fun isHeaderRequired(position: Int) =
        if (position == 0) true else getItem(position - 1)?.date != getItem(position)?.date

    private fun getItemTitleText(context: Context, position: Int): String? {
        // insertedAt is parsed as UTC time in "yyyy-MM-dd HH:mm:ss" form. It is formatted in the
        // device time zone and parsed back, and the resulting Date goes to the display helper. For
        // example, 10:00:00 UTC on a UTC+2 device becomes 12:00:00 local.
        val originalFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val targetFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
                timeZone = TimeZone.getDefault()
            }
        val date = (originalFormat.parse(getItem(position)?.insertedAt))?.let {
            targetFormat.format(
                it
            )
        }
        val dateString = date?.let { targetFormat.parse(it) }

        return dateString?.let { DateTimeDisplayUtilities.getDisplayDateForDateRelevantToToday(context, it) }
    }

    @DrawableRes
    private fun getLearningDocumentImagePlaceholder(type: EnumDocumentType): Int {
        // The when covers every EnumDocumentType value with no else branch, so adding a new type
        // stops compilation until a placeholder is chosen for it.
        return when(type){
            EnumDocumentType.LEARNING_STORY -> R.drawable.learning_story_placeholder
            EnumDocumentType.MOMENT, EnumDocumentType.OBSERVATION -> R.drawable.ic_text_observation
            EnumDocumentType.LEARNING_TABLE -> R.drawable.learning_table_placeholder
        }
    }

    interface DocumentItemClickListener {
        fun onTimelineItemClicked(document: DocumentSummary)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DocumentSummary>() {
            // Items are the same document when both id and document type match
            override fun areItemsTheSame(oldItem: DocumentSummary, newItem: DocumentSummary): Boolean {
                return oldItem.id == newItem.id
                        && oldItem.type == newItem.type
            }

            // Contents match when the summaries are equal
            override fun areContentsTheSame(oldItem: DocumentSummary, newItem: DocumentSummary): Boolean {
                return oldItem == newItem
            }
        }
    }
}
