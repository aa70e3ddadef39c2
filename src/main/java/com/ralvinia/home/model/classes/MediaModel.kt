/*
 * Tracks a media item's upload by local id, with the status starting at PENDING and the source
 * type defaulting to PHOTO_CAMERA.
 */
package com.ralvinia.home.model.classes

import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.model.enums.EnumUploadStatus
import java.io.Serializable
import model.Media

class MediaModel(
    val internalID: String,
    val media: Media,
    var uploadStatus: EnumUploadStatus = EnumUploadStatus.PENDING,
    var mediaSourceType: MediaSourceType? = MediaSourceType.PHOTO_CAMERA
) : Serializable {
    /**
     * True only with a nonzero media id and UPLOADED status.
     */
    fun isUploaded(): Boolean {
        return media.id != 0 && uploadStatus == EnumUploadStatus.UPLOADED
    }
}
