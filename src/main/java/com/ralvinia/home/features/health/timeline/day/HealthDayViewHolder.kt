/*
 * Holds the icon, title, subtitle, time and comment-icon views of one health timeline row, each
 * looked up once by id when the holder is created so binding code can set them directly.
 */
package com.ralvinia.home.features.health.timeline.day

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.home.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class HealthDayViewHolder(itemView: View, private val adapter: HealthDayViewAdapter?) :
    RecyclerView.ViewHolder(itemView) {
    var ivActionTypeIcon: AppCompatImageView? = null
    var tvEventType: TextLabel? = null
    var tvCreatorName: TextLabel? = null
    var tvEventTime: TextLabel? = null
    var ivCommenticon: ImageView? = null

    /**
     * The fields are nullable, so binding code has to handle a row layout that lacks one of these
     * ids.
     */
    init {
        ivActionTypeIcon = itemView.findViewById(R.id.ivItemHealthTimelineIcon)
        tvEventType = itemView.findViewById(R.id.tvItemHealthTimelineTitle)
        tvCreatorName = itemView.findViewById(R.id.tvItemHealthTimelineSubtitle)
        tvEventTime = itemView.findViewById(R.id.tvItemHealthTimelineTime)
        ivCommenticon = itemView.findViewById(R.id.ivItemHealthTimelineComments)
    }
}
