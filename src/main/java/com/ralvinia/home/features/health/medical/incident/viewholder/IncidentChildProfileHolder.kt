/*
 * Finds the child's name, reminder, date of birth, age and gender labels and a reminder layout
 * once by id when the holder is built. Binding code can then set them on each reuse without
 * searching the row again.
 */
package com.ralvinia.home.features.health.medical.incident.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

/**
 *  Information related to a child.
 */
class IncidentChildProfileHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * These are declared non-null, so a row lacking any of these ids makes construction throw
     * rather than leave a null field.
     */
    var tvIncidentSummaryChildName: TextLabel =  itemView.findViewById(R.id.tvIncidentSummaryChildName)
    var tvIncidentSummaryReminder: TextLabel = itemView.findViewById(R.id.tvIncidentSummaryReminder)
    var tvIncidentSummaryDoB: TextLabel = itemView.findViewById(R.id.tvIncidentSummaryDoB)
    var tvIncidentSummaryAge: TextLabel = itemView.findViewById(R.id.tvIncidentSummaryAge)
    var tvIncidentSummaryGender: TextLabel = itemView.findViewById(R.id.tvIncidentSummaryGender)
    var llIncidentSummaryReminder: LinearLayout = itemView.findViewById(R.id.llIncidentSummaryReminder)
}
