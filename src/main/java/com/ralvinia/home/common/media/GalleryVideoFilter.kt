/*
 * Rejects MP4 videos picked in the Matisse gallery picker when they run longer than the configured
 * number of seconds, and returns a dialog cause that shows the limit in its message. The duration
 * is read from the file's metadata, and the retriever is released before any exception from
 * reading propagates.
 */
package com.ralvinia.home.common.media

import android.content.Context
import android.media.MediaMetadataRetriever
import com.ralvinia.home.R
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item
import java.util.Collections

class GalleryVideoFilter(private val maxVideoDurationInSeconds: Int) : Filter() {
    override fun constraintTypes(): Set<MimeType> = Collections.singleton(MimeType.MP4)

    override fun filter(context: Context, item: Item): IncapableCause? {
        if (!needFiltering(context, item)) return null
        val metadataRetriever = MediaMetadataRetriever()
        val durationInMs = try {
            metadataRetriever.setDataSource(context, item.uri)

            metadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull()
        } finally {
            metadataRetriever.release()
        }
        // Whole seconds are compared after truncation, so with a 60-second limit a 60,900 ms clip
        // passes; an unreadable duration also passes.
        return if (durationInMs != null && durationInMs / 1000 > maxVideoDurationInSeconds) {
            IncapableCause(
                IncapableCause.DIALOG,
                context.getString(
                    R.string.video_length_error,
                    maxVideoDurationInSeconds.toString()
                )
            )
        } else {
            null
        }
    }

}
