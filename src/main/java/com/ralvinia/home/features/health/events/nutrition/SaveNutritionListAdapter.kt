/*
 * Shows a list of nutrition entries in a RecyclerView. Each row shows a name, an amount or an
 * offered label, an image and a remove icon. Assigning nutritionDetails replaces the list and
 * redraws every row. A tap on the remove icon passes the row's item to the listener; the adapter
 * itself never changes the list.
 */
package com.ralvinia.home.features.health.events.nutrition

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.model.classes.health.NutritionDetailModel
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class SaveNutritionListAdapter(
    private val clickListener: AddedNutritionItemClickListener
) :
    RecyclerView.Adapter<SaveNutritionListAdapter.ViewHolder>() {

    /**
     * The full refresh also matters for removal: each row's delete state depends on the item
     * count, so every row must be rebound when the list size changes.
     */
    var nutritionDetails: List<NutritionDetailModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface AddedNutritionItemClickListener {
        fun onRemoveNutritionItemSelected(item: NutritionDetailModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_nutrition, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return nutritionDetails.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = nutritionDetails[position]
        val context = holder.itemView.context
        val placeholder = context.getDrawable(R.drawable.ic_nutrition_default)

        // Falls back to name when commonName is null, empty or only whitespace.
        holder.nameView.text =
            if (!item.nutrition.commonName.isNullOrBlank()) item.nutrition.commonName else item.nutrition.name

        // When the entry was offered but not eaten, amount and unit are not shown.
        holder.amountView.text = if (item.offeredButNotEaten) {
            context.getString(R.string.nutrition_offered)
        } else {
            context.getString(R.string.amount_with_unit, item.amount, item.unit)
        }

        GlideImageUtilities.loadUrl(
            context,
            holder.iconView,
            item.nutrition.image,
            placeholder
        )
        holder.iconDelete.setImageDrawable(context.getDrawable(R.drawable.ic_minus_in_circle))

        // The lambda captures the item bound at this position, and the next bind replaces it.
        holder.iconDelete.setOnClickListener {
            clickListener.onRemoveNutritionItemSelected(item)
        }

        // The last remaining item cannot be removed, so its delete icon is greyed out
        if (itemCount > 1) {
            // Clearing the tint restores the normal look on a recycled row that was greyed out
            // while only one item was listed.
            holder.iconDelete.drawable.setTintList(null)
            holder.iconDelete.isClickable = true
        } else {
            val color = ContextCompat.getColor(context, R.color.color_cosmic_shade_3)
            holder.iconDelete.drawable.setTintList(ColorStateList.valueOf(color))
            // This must come after setOnClickListener, which makes the view clickable again.
            holder.iconDelete.isClickable = false
        }
    }

    /**
     * Looks up the row's child views once, so binding does not search the layout again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: AppCompatImageView = itemView.findViewById(R.id.ivNutritionIcon)
        val nameView: TextLabel = itemView.findViewById(R.id.tvNutritionName)
        val amountView: TextLabel = itemView.findViewById(R.id.tvNutritionAmount)
        val iconDelete: AppCompatImageView = itemView.findViewById(R.id.ivNutritionArrowIcon)
    }
}
