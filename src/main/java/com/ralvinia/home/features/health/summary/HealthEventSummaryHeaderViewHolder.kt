/*
 * Holds the header row's icon view and two labels, each found by ID once when the holder is
 * created. A view whose ID is missing from the layout stays null, which is why the adapter writes
 * to them through safe calls.
 */
package com.ralvinia.home.features.health.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.components.molecules.HealthEventDetailHeaderView

class HealthEventSummaryHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var headerView: HealthEventDetailHeaderView?
    var tvTitle: TextLabel?
    var tvDate: TextLabel?

    init {
        headerView = itemView.findViewById(R.id.hvHealthEventSummary)
        tvTitle = itemView.findViewById(R.id.tvHealthEventSummaryEventCount)
        tvDate = itemView.findViewById(R.id.tvHealthEventSummaryDate)
    }
}
