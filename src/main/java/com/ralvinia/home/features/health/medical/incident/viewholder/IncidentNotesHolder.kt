/*
 * Keeps the notes label and notes text, found once by id. Both are non-null, so a layout missing
 * either id fails when the holder is built.
 */
package com.ralvinia.home.features.health.medical.incident.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

/**
 * Notes of an incident.
 */
class IncidentNotesHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    var tvIncidentSummaryNotesLabel: TextLabel =  itemView.findViewById(R.id.tvIncidentSummaryNotesLabel)
    var tvIncidentSummaryNotes: TextLabel = itemView.findViewById(R.id.tvIncidentSummaryNotes)
}
