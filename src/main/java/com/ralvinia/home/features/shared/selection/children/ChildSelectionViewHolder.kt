/*
 * Holds the views of one child row, each looked up once when the holder is built. setSelected
 * switches the row background between a highlight colour and transparent.
 */
package com.ralvinia.home.features.shared.selection.children

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.other.PillView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

open class ChildSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The image, pill and parent layout are nullable, so layouts without those ids still work. The
     * non-null TextLabel fields throw at construction if their id is missing.
     */
    var ivChildProfilePic: AppCompatImageView? = itemView.findViewById(R.id.ivChildSelectionItemChildImage)
    var tvChildName: TextLabel = itemView.findViewById(R.id.tvChildSelectionItemTitle)
    var tvServiceName: TextLabel = itemView.findViewById(R.id.tvChildSelectionItemSubtitle)
    var pvUpgrade: PillView? = itemView.findViewById(R.id.pvChildSelectionItemUpgrade)
    var tvUpgradeMessage: TextLabel = itemView.findViewById(R.id.tvChildSelectionItemMessage)
    var clParentLayout: ConstraintLayout? = itemView.findViewById(R.id.clChildSelectionItem)
    var tvChildStatus: TextLabel = itemView.findViewById(R.id.tvChildSelectionStatus)

    /**
     * Does nothing when the row has no parent layout.
     */
    fun setSelected(isSelected: Boolean) {
        if (isSelected) {
            clParentLayout?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_cosmic_shade_8))
        } else {
            clParentLayout?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.transparent))
        }
    }
}
