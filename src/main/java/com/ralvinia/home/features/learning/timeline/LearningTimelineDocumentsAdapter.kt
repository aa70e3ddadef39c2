/*
 * Shows a horizontal list of document summaries in item views. The owner assigns documentItems,
 * and each assignment redraws the whole list. Each ViewHolder then writes one summary into the
 * layout's data-binding variables: header, preview image, placeholder, type label, title and
 * comment count. A tap on an item's root goes to the DocumentItemClickListener given to the
 * constructor.
 */
package com.ralvinia.home.features.learning.timeline

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.MediaUtilities
import com.ralvinia.home.common.append
import com.ralvinia.home.databinding.ItemLearningTimelineDocumentBinding
import com.ralvinia.home.extensions.models.isVideoContent
import com.ralvinia.home.features.health.getDisplayName
import com.ralvinia.home.model.classes.DocumentSummary
import model.Media
import model.enums.EnumDocumentType

class LearningTimelineDocumentsAdapter(
    private val itemClickListener: DocumentItemClickListener
) : RecyclerView.Adapter<LearningTimelineDocumentsAdapter.ViewHolder>() {

    /**
     * Each assignment rebinds every visible row, with no diffing. onBindViewHolder indexes
     * straight into whatever list is held here.
     */
    var documentItems: List<DocumentSummary> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLearningTimelineDocumentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = documentItems[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return documentItems.size
    }

    /**
     * The when has no else branch, so it must name every EnumDocumentType constant. A new document
     * type will not compile until it gets a placeholder here.
     */
    private fun getLearningDocumentImagePlaceholder(type: EnumDocumentType): Int {
        return when(type) {
            EnumDocumentType.LEARNING_STORY -> R.drawable.learning_story_placeholder
            EnumDocumentType.LEARNING_TABLE -> R.drawable.learning_table_placeholder
            // The `observation` and `moment` types share the `observation` illustration
            EnumDocumentType.OBSERVATION,
            EnumDocumentType.MOMENT -> R.drawable.ic_text_observation
        }
    }

    inner class ViewHolder(private val binding: ItemLearningTimelineDocumentBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DocumentSummary) {
            val context = binding.root.context

            val createdAt = item.getTimeWithDefaultTimezone(item.insertedAt)
            val childNames = item.childNames.joinToString(", ")

            // Only the first attachment whose MIME type MediaUtilities accepts as image or video
            // becomes the preview. Null media or no match leaves media null.
            val media = item.media?.firstOrNull { MediaUtilities.isImageOrVideo(it.mimeType) }

            binding.header = childNames.append(
                createdAt,
                context.resources.getString(R.string.dot_separator)
            )
            binding.isVideo = media?.isVideoContent() ?: false
            // Videos show their thumbURL and images their url. With no preview media, or a null
            // URL, the binding gets an empty string rather than null.
            binding.url = media?.let {
                (if (it.isVideoContent()) it.thumbURL else it.url).orEmpty()
            }.orEmpty();

            binding.placeholder = ContextCompat.getDrawable(
                context,
                getLearningDocumentImagePlaceholder(item.type)
            )

            binding.documentType = item.type.getDisplayName(context)

            binding.title = item.title.orEmpty()

            // responseCount is passed twice: once to pick the plural form and once as the format
            // argument. For example, 1 picks the singular string and fills in 1.
            binding.commentsCount = context.resources.getQuantityString(
                R.plurals.learning_timeline_summary_comment_count,
                item.responseCount,
                item.responseCount
            )

            // The listener is set again on every bind, so a recycled view always reports the
            // summary it currently shows.
            binding.root.setOnClickListener { itemClickListener.onTimelineItemClicked(item) }
        }
    }

    interface DocumentItemClickListener {
        fun onTimelineItemClicked(document: DocumentSummary)
    }
}
