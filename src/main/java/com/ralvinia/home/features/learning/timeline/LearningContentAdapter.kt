/*
 * Shows a plain, non-paged list of learning content assets with the same row layout, holder and
 * click listener as the paged adapter.
 */
package com.ralvinia.home.features.learning.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.databinding.ItemParentContentBinding
import com.ralvinia.home.features.learning.parentcontent.LearningContentViewHolder
import model.learningcontent.LearningContentAsset

class LearningContentAdapter(
    private val parentContentClickListener: LearningContentViewHolder.ParentContentClickListener
) : RecyclerView.Adapter<LearningContentViewHolder>() {

    /**
     * Assigning the list redraws every row with no diffing, and no rows are animated.
     */
    var learningContentList: List<LearningContentAsset> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearningContentViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemParentContentBinding.inflate(inflater, parent, false)
        return LearningContentViewHolder(binding, parentContentClickListener)
    }

    override fun onBindViewHolder(holder: LearningContentViewHolder, position: Int) {
        // The position comes from RecyclerView and stays within getItemCount, which is the list
        // size.
        holder.bind(learningContentList[position])
    }

    override fun getItemCount(): Int = learningContentList.size

    /**
     * The holder's own detach step runs before the superclass handling, the same as in the paged
     * adapter.
     */
    override fun onViewDetachedFromWindow(holder: LearningContentViewHolder) {
        holder.onDetach()
        super.onViewDetachedFromWindow(holder)
    }
}
