package com.ralvinia.home.features.account.commscentre.commslist

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateTimeDisplayUtilities
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.databinding.ItemCommsPostPreviewBinding
import com.ralvinia.home.databinding.ItemMessagesEmptyBinding
import com.ralvinia.home.model.mapper.setVisibility
import model.commscenter.CommsCenterPostPreview

/**
 * Paged list of comms post previews. Unloaded (null) items show as loading rows, and the view type
 * of each loaded row decides which sub-header, if any, it shows.
 */
class CommsPreviewsPagedListAdapter(private val itemClickListener: MessageItemClickListener? = null) :
    PagedListAdapter<CommsCenterPostPreview,
            RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object :
        DiffUtil.ItemCallback<CommsCenterPostPreview>() {
            // Identity is the fkey, so an updated post keeps its row and is redrawn rather than
            // removed and re-inserted.
            override fun areItemsTheSame(
                oldItem: CommsCenterPostPreview,
                newItem: CommsCenterPostPreview
            ): Boolean =
                oldItem.fkey == newItem.fkey

            override fun areContentsTheSame(
                oldItem: CommsCenterPostPreview, newItem: CommsCenterPostPreview
            ): Boolean =
                oldItem == newItem
        }

        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_LOADING = 1
        const val VIEW_TYPE_SUBHEADER_PINNED = 2
        const val VIEW_TYPE_SUBHEADER_POST = 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // These three types share one layout; the type only decides the sub-header in
            // getSectionHeader.
            VIEW_TYPE_ITEM, VIEW_TYPE_SUBHEADER_PINNED, VIEW_TYPE_SUBHEADER_POST -> {
                val binding =
                    ItemCommsPostPreviewBinding.inflate(inflater, parent, false)
                CommsPostPreviewViewHolder(binding)
            }
            else -> {
                val binding = ItemMessagesEmptyBinding.inflate(inflater, parent, false)
                CommsPostPreviewLoadingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // Placeholder positions bind nothing; the loading holder has no content to fill.
        getItem(position)?.let { postPreview ->
            when (holder) {
                is CommsPostPreviewViewHolder -> {
                    holder.bind(context, postPreview, position)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: pinned, pinned, plain, plain, null gives 2, 2, 3, 0, 1. Every pinned row shows
        // the pinned header.
        return when {
            getItem(position) == null -> VIEW_TYPE_LOADING
            getItem(position)?.isPinned == true -> VIEW_TYPE_SUBHEADER_PINNED
            // Only the first non-pinned row right after a pinned one gets the messages header; if
            // the previous item is still a placeholder, this row becomes a plain item.
            getItem(position)?.isPinned != true && position > 0 && getItem(position - 1)?.isPinned == true -> VIEW_TYPE_SUBHEADER_POST
            else -> VIEW_TYPE_ITEM
        }
    }

    inner class CommsPostPreviewViewHolder(private val binding: ItemCommsPostPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, postPreview: CommsCenterPostPreview, position: Int) {
            binding.tvItemMessageTitle.text = postPreview.title
            postPreview.lastUpdatedBy?.author?.let {
                val avatar =
                    GlideImageUtilities.getRoundDrawableForInitials(
                        context,
                        it.firstName,
                        it.lastName,
                    )
                binding.ivItemMessageServiceIcon.setImageDrawable(avatar)
            }

            // The unread indicator shows unless the post is known to be read
            binding.viewPostUnreadIndicator.setVisibility(postPreview.isRead?.not() ?: true)
            binding.tvItemMessageBody.text = postPreview.bodyTruncated

            // Starts as the raw timestamp so the row still shows a date when conversion or "time
            // ago" formatting returns null.
            var presentableTimestamp: String? = postPreview.lastUpdatedBy?.timestamp
            postPreview.lastUpdatedBy?.timestamp?.let { timestamp ->
                DateUtilities.convertUTCToLocal(
                    timestamp,
                    "yyyy-MM-dd'T'HH:mm:ss'Z'"
                )
            }?.let {
                val timeAgoFormatted =
                    DateTimeDisplayUtilities.getTimeAgoFormatted(context, it, "dd MMM yyyy")

                presentableTimestamp = timeAgoFormatted ?: presentableTimestamp
            }

            binding.tvItemMessageDate.text = presentableTimestamp ?: postPreview.lastUpdatedBy?.timestamp

            // itemViewType is this holder's current type, as set by getItemViewType for this
            // position.
            getSectionHeader(context.resources, itemViewType)?.let {
                binding.viewCommsMessagesSubHeader.visibility = View.VISIBLE
                binding.tvCommsMessagesSubHeader.text = it

            } ?: run {
                binding.viewCommsMessagesSubHeader.visibility = View.GONE
            }

            itemView.setOnClickListener {
                // Marks the item read and redraws its row before the listener runs, so the unread
                // indicator hides.
                markItemAsRead(position)
                itemClickListener?.onPreviewClick(postPreview.fkey)
            }
        }
    }

    private fun getSectionHeader(resources: Resources, itemViewType: Int): String? {
        return when (itemViewType) {
            VIEW_TYPE_SUBHEADER_PINNED -> {
                resources.getString(R.string.comms_messages_section_header_pinned)
            }
            VIEW_TYPE_SUBHEADER_POST -> {
                resources.getString(R.string.comms_messages_section_header_messages)
            }
            else -> {
                null
            }
        }
    }

    inner class CommsPostPreviewLoadingViewHolder(binding: ItemMessagesEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Changes the loaded item in place; does nothing if the position is still a placeholder.
     */
    private fun markItemAsRead(position: Int) {
        getItem(position)?.apply {
            isRead = true
            notifyItemChanged(position)
        }
    }

    interface MessageItemClickListener{
        fun onPreviewClick(postFkey: String)
    }
}
