/*
 * Holds the views of one health timeline row, looked up by id from the item view once when the
 * holder is built, so binding code can set them without repeating the lookups. Each field is
 * nullable and stays null if the layout lacks that id.
 */
package com.ralvinia.home.features.health.summary

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class HealthEventSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var ivActionTypeIcon: AppCompatImageView? = itemView.findViewById(R.id.ivItemHealthTimelineIcon)
    var tvEventType: TextLabel? = itemView.findViewById(R.id.tvItemHealthTimelineTitle)
    var tvCreatorName: TextLabel? = itemView.findViewById(R.id.tvItemHealthTimelineSubtitle)
    var tvEventTime: TextLabel? = itemView.findViewById(R.id.tvItemHealthTimelineTime)
    var ivCommentIcon: IconImageView? = itemView.findViewById(R.id.ivItemHealthTimelineComments)
}
