/*
 * Wraps a provider switcher item as a RecyclerView row with full width and a standard start
 * margin.
 */
package com.ralvinia.home.features.shared.selection.children

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.home.R
import com.ralvinia.stardust.components.molecules.items.ProviderSwitcherItemView

class ProviderSwitcherViewHolder(
    itemView: View
): RecyclerView.ViewHolder(itemView) {

    /**
     * The cast throws ClassCastException if the row view is any other type.
     */
    val providerSwitcherView = itemView as ProviderSwitcherItemView

    init {
        val marginParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // setMargins takes pixels as left, top, right, bottom; getDimension returns pixels as
            // a float, truncated by toInt.
            setMargins(providerSwitcherView.context.resources.getDimension(R.dimen.margin_standard).toInt(),
                0,
                0,
                0)
        }
        // This replaces any layout params the item already had.
        providerSwitcherView.layoutParams = marginParams
    }
}
