/*
 * Binds a list of media to thumbnail rows: videos show a play icon and their thumbnail URL, other
 * types their own URL, and tapping a thumbnail reports the item's id to the click listener. Until
 * setMediaList is called the list is null and the adapter shows no rows.
 */
package com.ralvinia.home.common.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.R
import com.ralvinia.home.common.MediaUtilities
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.features.health.medical.incident.IncidentSummaryClickListener
import com.ralvinia.home.model.enums.EnumGeneralMimeType
import model.Media

class MediaThumbnailAdapter(
    private val clickListener: IncidentSummaryClickListener
) : RecyclerView.Adapter<MediaThumbnailViewHolder>() {

    private var mediaList: List<Media>? = null

    /**
     * Replaces the whole list and rebinds every row; no diffing is done.
     */
    fun setMediaList(mediaList: List<Media>) {
        this.mediaList = mediaList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaThumbnailViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_incident_summary_details_media, parent, false)
        return MediaThumbnailViewHolder(view)
    }

    override fun getItemCount(): Int = mediaList?.size ?: 0

    override fun onBindViewHolder(holder: MediaThumbnailViewHolder, position: Int) {

        val item = mediaList?.get(position)
        if (item != null) {

            val mimeType = item.mimeType
            // Items without a mime type show only the placeholder here but are still clickable.
            if (mimeType != null) {
                var url: String?
                val mediaType: EnumGeneralMimeType = MediaUtilities.getMediaMIMEType(mimeType)
                // Video rows load thumbURL and show the play icon; every other type loads url
                // directly.
                if (mediaType === EnumGeneralMimeType.Video) {
                    holder.ivPlay.visibility = View.VISIBLE
                    url = item.thumbURL
                } else {
                    // The play icon is hidden explicitly because recycled holders may still show
                    // it from a video row.
                    holder.ivPlay.visibility = View.GONE
                    url = item.url
                }

                // The placeholder drawable is passed along with the URL, which may be null.
                GlideImageUtilities.loadMediaItem(
                    holder.itemView.context,
                    holder.ivThumbnail,
                    url,
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.ic_media_placeholder
                    )
                )
            } else {
                holder.ivPlay.visibility = View.GONE
                GlideImageUtilities.loadMediaItem(
                    holder.itemView.context,
                    holder.ivThumbnail,
                    null,
                    ContextCompat.getDrawable(
                        holder.itemView.context,
                        R.drawable.ic_media_placeholder
                    )
                )
            }
            // The listener is rebound on each bind, so it reports the id of the item now in this
            // row.
            holder.ivThumbnail.setOnClickListener {
                clickListener.onMediaPreviewClicked(
                    item.id
                )
            }
        }
    }
}
