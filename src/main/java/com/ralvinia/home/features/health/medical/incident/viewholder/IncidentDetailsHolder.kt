/*
 * Finds the sub header, a nested media list and a container for added views once by id. Each is
 * left null if the row lacks it.
 */
package com.ralvinia.home.features.health.medical.incident.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R

/**
 * a sub header, a media list and a container to add views
 */
class IncidentDetailsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tvIncidentSummarySubHeader: TextView? = itemView.findViewById(R.id.tvIncidentSummarySubHeader)
    /**
     * This is a nested RecyclerView, so it needs its own adapter and layout manager set before it
     * shows anything.
     */
    var rvItemIncidentSummaryMedia: RecyclerView?  = itemView.findViewById(R.id.rvItemIncidentSummaryMedia)
    var llItemIncidentSummaryDetailsContainer: LinearLayout? = itemView.findViewById(R.id.llItemIncidentSummaryDetailsContainer)
}
