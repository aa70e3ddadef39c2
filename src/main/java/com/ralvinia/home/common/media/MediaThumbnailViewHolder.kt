/*
 * Holds one recycler item's thumbnail and play-icon image views, each looked up by id once when
 * the holder is created.
 */
package com.ralvinia.home.common.media

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.home.R

class MediaThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * If the inflated item layout lacks this id, the lookup yields null and construction fails on
     * this non-null property.
     */
    var ivThumbnail: ImageView = itemView.findViewById(R.id.ivIncidentSummaryMediaThumbnail)
    var ivPlay: ImageView = itemView.findViewById(R.id.ivIncidentSummaryMediaPlay)
}
