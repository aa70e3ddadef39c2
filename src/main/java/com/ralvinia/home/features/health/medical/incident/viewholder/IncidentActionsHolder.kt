/*
 * Finds the sub header text and a linear layout, which callers can add views to, once by id when
 * the holder is built.
 */
package com.ralvinia.home.features.health.medical.incident.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R

/**
 * a sub header and a container to add views
 */
class IncidentActionsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tvIncidentSummarySubHeader: TextView? = itemView.findViewById(R.id.tvIncidentSummarySubHeader)
    /**
     * This is null when the inflated row has no view with this id, so callers must null-check it
     * before adding children.
     */
    var llItemIncidentSummaryActionsContainer: LinearLayout? = itemView.findViewById(R.id.llItemIncidentSummaryActionsContainer)
}
