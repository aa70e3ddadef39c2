/*
 * Holds the sub header label and a custom injury area view, both found once by id in the row.
 */
package com.ralvinia.home.features.health.medical.incident.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.features.health.medical.incident.view.InjuryAreaDetailsView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

/**
 * details regarding an incident.
 */
class IncidentNatureHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var tvIncidentSummarySubHeader: TextLabel = itemView.findViewById(R.id.tvIncidentSummarySubHeader)
    /**
     * It has a non-null type, so construction fails if the row has no view with this id or that
     * view is not an InjuryAreaDetailsView.
     */
    var injuryAreaDetails: InjuryAreaDetailsView = itemView.findViewById(R.id.injuryAreaDetails)

}
