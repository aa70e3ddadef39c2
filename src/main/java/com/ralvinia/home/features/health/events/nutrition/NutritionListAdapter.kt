/*
 * Shows a RecyclerView list of nutrition items, one row per NutritionDetailModel, and passes taps
 * to a listener. Each bind sets the label, the amount, the icon, the background, the dimming and
 * the click handling from the model. Every branch sets each of these explicitly because rows are
 * recycled. Selected rows show an amount and a check icon, and unselected rows load an image.
 * Disabled rows are dimmed and ignore taps.
 */
package com.ralvinia.home.features.health.events.nutrition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvinia.home.R
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.model.classes.health.NutritionDetailModel
import com.ralvinia.home.model.enums.NutritionItemType
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class NutritionListAdapter(
    private val clickListener: NutritionItemClickListener,
) :
    RecyclerView.Adapter<NutritionListAdapter.ViewHolder>() {

    /**
     * Assigning a new list redraws every row through notifyDataSetChanged; there is no diffing, so
     * replace the whole list to refresh.
     */
    var nutritionDetails = listOf<NutritionDetailModel>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_nutrition, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return nutritionDetails.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        val nutritionDetailModel = nutritionDetails[position]
        val context = holder.itemView.context
        val placeholderImage = context.getDrawable(R.drawable.ic_nutrition_default)

        // Set name
        if (nutritionDetailModel.nutrition.type == NutritionItemType.CUSTOM &&
            !nutritionDetailModel.isSelected
        ) {
            holder.nameView.text =
                context.resources.getString(R.string.custom_nutrition, nutritionDetailModel.nutrition.name)
        } else {
            val commonName = nutritionDetailModel.nutrition.commonName
            holder.nameView.text =
                if (!commonName.isNullOrBlank()) {
                    nutritionDetailModel.nutrition.commonName
                } else {
                    nutritionDetailModel.nutrition.name
                }
        }

        // Cancels any Glide load still pending for this recycled view, so an older image cannot
        // land on the row after the new icon is set.
        Glide.with(holder.iconView).clear(holder.iconView)
        // Selected rows show "offered" when offeredButNotEaten is set, otherwise amount and unit
        // (for example 120 and ml through amount_with_unit). They also get the check icon and the
        // highlight color.
        if (nutritionDetailModel.isSelected) {
            holder.amountView.setVisibility(true)
            val shouldShowOffered = nutritionDetailModel.offeredButNotEaten

            holder.amountView.text =
                if (shouldShowOffered) {
                    context.getString(R.string.nutrition_offered)
                } else {
                    context.getString(
                        R.string.amount_with_unit,
                        nutritionDetailModel.amount,
                        nutritionDetailModel.unit,
                    )
                }

            holder.iconView.setImageDrawable(context.getDrawable(R.drawable.ic_new_event_item_selected))
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(context, R.color.selected_item_color),
            )
        } else {
            // Unselected rows clear the background. PHOTO items get a fixed icon, and the rest
            // load nutrition.image with the default nutrition drawable as placeholder.
            holder.amountView.setVisibility(false)
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            if (nutritionDetailModel.nutrition.type == NutritionItemType.PHOTO) {
                holder.iconView.setImageDrawable(context.getDrawable(R.drawable.ic_photo))
            } else {
                GlideImageUtilities.loadUrl(
                    context,
                    holder.iconView,
                    nutritionDetailModel.nutrition.image,
                    placeholderImage,
                )
            }
        }

        if (nutritionDetailModel.isDisabled) {
            // Dim the item
            holder.iconView.alpha = 0.5f
            // mutate() below gives this row's drawable its own state, so the tint does not spread
            // to other rows sharing the same drawable.
            holder.nameView.alpha = 0.5f
            holder.narrowIcon.alpha = 0.5f
            DrawableCompat.setTint(
                holder.narrowIcon.drawable.mutate(),
                ContextCompat.getColor(context, R.color.color_cosmic_shade_3),
            ) // Change the icon color.

            // A null listener makes a disabled row ignore taps, even if its recycled view had a
            // listener before.
            holder.itemView.setOnClickListener(null)
        } else {
            // Restore opacity and icon color
            holder.iconView.alpha = 1f
            // Opacity and tint are reset on every bind, because a recycled holder may still carry
            // the dimmed state of a disabled row.
            holder.nameView.alpha = 1f
            holder.narrowIcon.alpha = 1f
            DrawableCompat.setTint(
                holder.narrowIcon.drawable.mutate(),
                ContextCompat.getColor(context, R.color.color_hull_orange_4),
            )

            // The lambda captures this bind's model, so a tap reports the item shown at bind time.
            holder.itemView.setOnClickListener {
                clickListener.onNutritionItemSelected(nutritionDetailModel)
            }
        }
    }

    /**
     * Looks up the row's views once per inflated row and reuses them on each later bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: AppCompatImageView = itemView.findViewById(R.id.ivNutritionIcon)
        val nameView: TextLabel = itemView.findViewById(R.id.tvNutritionName)
        val amountView: TextLabel = itemView.findViewById(R.id.tvNutritionAmount)
        val narrowIcon: AppCompatImageView = itemView.findViewById(R.id.ivNutritionArrowIcon)
    }

    /**
     * Implemented by the owner of the adapter; it is called only for rows that are not disabled.
     */
    interface NutritionItemClickListener {
        fun onNutritionItemSelected(item: NutritionDetailModel)
    }
}
