/*
 * Lists learning content categories as selectable filter items and marks the one whose id equals
 * selectedItemId. Setting either selectedItemId or categoryList rebinds every row through
 * notifyDataSetChanged. A tap only reports the category to the listener, so selection changes only
 * when the caller sets selectedItemId.
 */
package com.ralvinia.home.features.learning.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.databinding.ItemCategoryBinding
import model.learningcontent.LearningContentCategory
import java.util.Locale

class LearningTimelineCategoryAdapter(
    private val selectCategoryListener: SelectCategoryListener,
    preselectedCategoryId: Int? = null
) : RecyclerView.Adapter<LearningTimelineCategoryAdapter.ViewHolder>() {

    /**
     * A null value, or an id that matches no category, leaves every row unselected.
     */
    var selectedItemId: Int? = preselectedCategoryId
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var categoryList: List<LearningContentCategory> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(categoryList[position])
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    inner class ViewHolder(private val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LearningContentCategory) {
            // isSelected is captured when the row is bound, which stays correct because any
            // selection change rebinds all rows.
            val isSelected = item.id == selectedItemId
            binding.apply {
                // A null category name gives a null label, and capitalization follows the device
                // locale.
                categoryName = item.name?.capitalize(Locale.getDefault())
                this.isSelected = isSelected
            }
            binding.tbSelectableFilter.setOnClickListener {
                // Tapping the category that is already selected does nothing, so the listener only
                // hears about changes.
                if (!isSelected) {
                    selectCategoryListener.onCategorySelected(item)
                }
            }
        }
    }

    interface SelectCategoryListener {
        fun onCategorySelected(category: LearningContentCategory)
    }
}
