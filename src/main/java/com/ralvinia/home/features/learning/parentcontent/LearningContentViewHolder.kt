/*
 * Binds one LearningContentAsset into a parent-content list row. bind sets the data-binding item
 * and builds a tagged label from the asset's age groups and the name of its first category. It
 * also sends row taps to the ParentContentClickListener and fades the row in over 500 ms. onDetach
 * clears that fade, so the adapter should call it when the holder's view is detached.
 */
package com.ralvinia.home.features.learning.parentcontent

import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.append
import com.ralvinia.home.databinding.ItemParentContentBinding
import model.learningcontent.LearningContentAsset

private const val TRANSITION_ANIMATION_DURATION = 500L

class LearningContentViewHolder(
    private val binding: ItemParentContentBinding,
    private val parentContentClickListener: ParentContentClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LearningContentAsset) {
        binding.item = item

        // Empty when there are no categories or the first one has no name.
        val categoryName = item.categories?.firstOrNull()?.name.orEmpty()
        // Because of the safe call, the label is null when ageGroups is null.
        val append = item.ageGroups?.append(
            categoryName,
            binding.root.context.resources.getString(R.string.dot_separator)
        )
        binding.taggedLabelText = append

        binding.root.setOnClickListener { parentContentClickListener.onParentContentItemClicked(item) }

        setFadeAnimation()
    }

    private fun setFadeAnimation() {
        val animation = AlphaAnimation(0.0f, 1.0f)
        animation.duration = TRANSITION_ANIMATION_DURATION
        binding.clParentContentItem.startAnimation(animation)
    }

    fun onDetach() {
        binding.clParentContentItem.clearAnimation()
    }

    interface ParentContentClickListener {
        fun onParentContentItemClicked(item: LearningContentAsset)
    }
}
