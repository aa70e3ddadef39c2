/*
 * Finds the sub header, a signatures layout, the signature date and text, and an image view once
 * by id when the holder is created. All are nullable and stay null for any id the row's layout
 * lacks.
 */
package com.ralvinia.home.features.health.medical.incident.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R

/**
 * details about a signature on the incident.
 */
class IncidentSignatureHolder (itemView: View): RecyclerView.ViewHolder(itemView) {

    var tvIncidentSummarySubHeader: TextView? =  itemView.findViewById(R.id.tvIncidentSummarySubHeader)
    var viewIncidentSummarySubHeaderSignatures: LinearLayout? = itemView.findViewById(R.id.viewIncidentSummarySubHeaderSignatures)
    var tvItemIncidentSummarySignatureDate: TextView? = itemView.findViewById(R.id.tvItemIncidentSummarySignatureDate)
    var tvItemIncidentSummarySignature: TextView? = itemView.findViewById(R.id.tvItemIncidentSummarySignature)
    /**
     * This holds only a view reference, and the signature image must be loaded into it by whatever
     * binds the row.
     */
    var ivItemIncidentSummarySignatureImage: ImageView? =itemView.findViewById(R.id.ivItemIncidentSummarySignatureImage)
}
