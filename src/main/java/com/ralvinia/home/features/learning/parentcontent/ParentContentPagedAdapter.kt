/*
 * Shows learning content assets from a paged list, building each row from the parent-content item
 * layout and giving each holder the shared click listener. The diff callback treats two assets as
 * the same item when their ids match, and as unchanged only when the whole objects are equal, so
 * paged updates rebind just the rows that really changed.
 */
package com.ralvinia.home.features.learning.parentcontent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ralvinia.home.databinding.ItemParentContentBinding
import model.learningcontent.LearningContentAsset

class ParentContentPagedAdapter(
    private val parentContentClickListener: LearningContentViewHolder.ParentContentClickListener
) : PagedListAdapter<LearningContentAsset, LearningContentViewHolder>(
    object : DiffUtil.ItemCallback<LearningContentAsset>() {
        override fun areItemsTheSame(old: LearningContentAsset, new: LearningContentAsset) = old.id == new.id
        override fun areContentsTheSame(old: LearningContentAsset, new: LearningContentAsset) = old == new
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemParentContentBinding.inflate(inflater, parent, false)
        return LearningContentViewHolder(binding, parentContentClickListener)
    }

    override fun onBindViewHolder(holder: LearningContentViewHolder, position: Int) {
        // For a placeholder position whose page has not loaded yet, getItem returns null, so bind
        // is skipped and the holder keeps its previous content.
        getItem(position)?.let { parentContent ->
            holder.bind(parentContent)
        }
    }

    override fun onViewDetachedFromWindow(holder: LearningContentViewHolder) {
        // The holder is told about the detach before the superclass handles it.
        holder.onDetach()
        super.onViewDetachedFromWindow(holder)
    }
}
