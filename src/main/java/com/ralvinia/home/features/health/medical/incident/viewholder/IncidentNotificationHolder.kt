/*
 * Finds the sub header, a notifications layout and the status, name, relationship and time fields
 * of one notification when the holder is built. Every field is nullable, so the same holder class
 * works for rows whose layout holds only some of these ids, and whatever is absent stays null.
 */
package com.ralvinia.home.features.health.medical.incident.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R

/**
 * notifications of an incident:
 * a subheader, a container
 * and the fields of a notification.
 */
class IncidentNotificationHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    var tvIncidentSummarySubHeader: TextView? = itemView.findViewById(R.id.tvIncidentSummarySubHeader)
    var viewIncidentSummarySubHeaderNotifications: LinearLayout? = itemView.findViewById(R.id.viewIncidentSummarySubHeaderNotifications)

    /**
     * These four fields come from the same row as the sub header, so callers must check each for
     * null before setting its text.
     */
    var tvItemIncidentSummaryNotificationStatus: TextView? = itemView.findViewById(R.id.tvItemIncidentSummaryNotificationStatus)
    var tvItemIncidentSummaryNotificationName: TextView? = itemView.findViewById(R.id.tvItemIncidentSummaryNotificationName)
    var tvItemIncidentSummaryNotificationRelationship: TextView? = itemView.findViewById(R.id.tvItemIncidentSummaryNotificationRelationship)
    var tvItemIncidentSummaryNotificationTime: TextView? = itemView.findViewById(R.id.tvItemIncidentSummaryNotificationTime)
}
