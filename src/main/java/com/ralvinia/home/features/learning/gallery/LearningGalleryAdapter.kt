/*
 * Feeds a paged RecyclerView that mixes month section labels with media tiles and supports
 * selecting several tiles. Each item goes to one of two view holder types, and binding happens
 * only in the payload overload of onBindViewHolder. Selection state lives in the adapter. The host
 * sets it through setSelectedItems, which redraws every row, or through updateSingleItem, which
 * redraws one row. Taps and long presses on tiles go back out through OnItemClickListener.
 */
package com.ralvinia.home.features.learning.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.databinding.ItemLearningGalleryBinding
import com.ralvinia.home.databinding.ItemSectionLabelBinding
import com.ralvinia.home.extensions.models.isVideoContent
import com.ralvinia.home.model.classes.LearningGalleryItem
import model.learning.ChildMediaDocument

class LearningGalleryAdapter(private val itemClickListener: LearningGalleryAdapter.OnItemClickListener) :
    PagedListAdapter<LearningGalleryItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<LearningGalleryItem>() {

            override fun areItemsTheSame(
                oldItem: LearningGalleryItem,
                newItem: LearningGalleryItem
            ): Boolean {
                // Media entries count as the same item only when document id, media id and type
                // all match, so two entries sharing a document id but holding different media stay
                // distinct rows. A label never matches a media entry, and two labels match by
                // equality.
                return when (oldItem) {
                    is LearningGalleryItem.Media -> when (newItem) {
                        is LearningGalleryItem.Media -> oldItem.childMediaDocument.id == newItem.childMediaDocument.id &&
                                oldItem.childMediaDocument.media.id == newItem.childMediaDocument.media.id &&
                                oldItem.childMediaDocument.type == newItem.childMediaDocument.type
                        is LearningGalleryItem.DateLabel -> false
                    }
                    is LearningGalleryItem.DateLabel -> when (newItem) {
                        is LearningGalleryItem.DateLabel -> oldItem == newItem
                        is LearningGalleryItem.Media -> false
                    }
                }
            }

            override fun areContentsTheSame(
                oldItem: LearningGalleryItem,
                newItem: LearningGalleryItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    ) {

    companion object {
        const val LABEL = 0
        const val MEDIA = 1
    }

    // setSelectedItems sets this true exactly when the selected list is non-empty, and that
    // switches a tap from opening a tile to selecting it.
    var isInSelectionMode = false
    var selectedMedia = emptyList<ChildMediaDocument>()
        private set

    interface OnItemClickListener {
        fun onItemClicked(item: ChildMediaDocument)
        fun onItemSelected(item: ChildMediaDocument)
    }

    fun setSelectedItems(selectedMedia: List<ChildMediaDocument>) {
        this.selectedMedia = selectedMedia
        isInSelectionMode = selectedMedia.isNotEmpty()

        // Every row is rebound because each tile's selection overlay depends on the mode flag and
        // on the selected list.
        notifyDataSetChanged()
    }

    // Unlike setSelectedItems, this leaves isInSelectionMode unchanged. The row is found by
    // document id plus media id, which are the keys areItemsTheSame uses except type. If no loaded
    // row matches, nothing is redrawn.
    fun updateSingleItem(selectedMedia: List<ChildMediaDocument>, item: ChildMediaDocument) {
        this.selectedMedia = selectedMedia
        currentList?.let { list ->

            val itemToChange = list.filterIsInstance<LearningGalleryItem.Media>().firstOrNull {
                item.id == it.childMediaDocument.id && item.media.id == it.childMediaDocument.media.id
            }

            itemToChange?.let {
                // The index counts label rows too, which matches the adapter positions that
                // notifyItemChanged expects.
                val index = list.indexOf(it)
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LearningGalleryItem.Media -> MEDIA
            is LearningGalleryItem.DateLabel -> LABEL
            // A null item is a paging placeholder that is not yet loaded. It gets a media holder,
            // and the bind step leaves that holder's fields untouched.
            null -> MEDIA
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LABEL -> LabelViewHolder(ItemSectionLabelBinding.inflate(inflater, parent, false))
            else -> MediaViewHolder(ItemLearningGalleryBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The safe casts skip binding when a holder's type does not match the item at this
        // position.
        when (val currentItem = getItem(position)) {
            is LearningGalleryItem.Media -> {
                (holder as? MediaViewHolder)?.apply {
                    bind(currentItem)
                }
            }
            is LearningGalleryItem.DateLabel -> {
                (holder as? LabelViewHolder)?.apply {
                    bind(currentItem)
                }
            }
            null -> {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Do nothing here. It won't be called as we have overridden the other onBindViewHolder()
    }

    inner class LabelViewHolder(private val binding: ItemSectionLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LearningGalleryItem.DateLabel?) {

            item?.date?.let {
                // Formats as the full month name followed by the four-digit year.
                binding.tvSectionLabel.text = it.toString("MMMM yyyy")
            }
        }
    }

    inner class MediaViewHolder(private val binding: ItemLearningGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LearningGalleryItem.Media?) {
            item?.childMediaDocument?.media?.let {
                binding.isVideo = it.isVideoContent()
                binding.url = it.coverURL
            }

            item?.childMediaDocument?.media?.isLiked?.let {
                binding.isLiked = it
            }

            // isInSelectionMode is read when the tap happens, not when the row is bound, so a mode
            // change takes effect even on rows that have not been rebound.
            itemView.setOnClickListener {
                item?.childMediaDocument?.let {
                    if (isInSelectionMode) itemClickListener.onItemSelected(it)
                    else itemClickListener.onItemClicked(it)
                }
            }
            // A long press always reports a selection, even outside selection mode, and returning
            // true consumes the event so no click follows.
            itemView.setOnLongClickListener {
                item?.childMediaDocument?.let { itemClickListener.onItemSelected(it) }
                true
            }

            binding.isInSelectionMode = isInSelectionMode
            // Whether a tile shows as selected depends on ChildMediaDocument equality with the
            // entries in selectedMedia.
            item?.childMediaDocument?.let { binding.isItemSelected = selectedMedia.contains(it) }
        }
    }
}
