package com.ralvinia.home.common.graphics

import com.ralvinia.home.model.enums.EnumGeneralMimeType
import model.Media

class ImageUtilities {

    /**
     * Returns the thumbnail URL for video items and the full media URL for everything else.
     */
    fun getThumbnailForMedia (
        media: Media
    ): String? {
        // Uses the part before the slash, so "video/mp4" gives "video". A null MIME type gives ""
        // and counts as not video.
        val isConsoleVideoItem = getGeneralisedMimeType(media.mimeType).contains(EnumGeneralMimeType.Video.name, ignoreCase = true)

        if (isConsoleVideoItem) {
            return media.thumbURL
        } else {
            return media.url
        }
    }

    private fun getGeneralisedMimeType (mimeType: String?): String {

        return mimeType?.split("/")?.first() ?: ""
    }
}
