/*
 * Holds one moment's media, children, comments, caption and contributors, and works out an overall
 * upload state by combining the moment's own uploadStatus with the status of each media item.
 */
package com.ralvinia.home.model.classes

import com.velralin.model.Child
import com.ralvinia.home.features.learning.moments.IMoment
import com.ralvinia.home.model.enums.EnumUploadStatus
import java.io.Serializable
import java.util.Date
import model.Contributor

class MomentModel : IMoment, Serializable {

    var id: Int? = 0

    override var internalID: String? = ""

    override var media: List<MediaModel> = mutableListOf()

    override var children: List<Child> = mutableListOf()

    override var location: String? = null

    override var comments: List<CommentModel> = mutableListOf()

    override var serviceFkey: String? = null

    override var caption: String? = null

    override var uploadStatus: EnumUploadStatus = EnumUploadStatus.PENDING

    var createdAt: Long = Date().time

    override var contributors: List<Contributor> = emptyList()


    /**
     * Empty media passes the all check, so then only the moment's own status decides the result.
     */
    fun hasMomentSuccessfullyUploaded(): Boolean {
        return this.media.all { it.uploadStatus == EnumUploadStatus.UPLOADED }
                && this.uploadStatus == EnumUploadStatus.UPLOADED
    }

    fun hasMomentFailedToUpload(): Boolean {
        return when (this.uploadStatus) {
            EnumUploadStatus.FAILED -> true
            // An uploaded moment counts as failed only once no media item is still pending and at
            // least one has failed.
            EnumUploadStatus.UPLOADED -> {
                media.none { it.uploadStatus == EnumUploadStatus.PENDING }
                        && media.any { it.uploadStatus == EnumUploadStatus.FAILED }
            }
            EnumUploadStatus.PENDING -> false
        }
    }

    fun isMomentPendingUpload(): Boolean {
        return when (this.uploadStatus) {
            EnumUploadStatus.PENDING -> true
            // Any pending media keeps the moment pending, even after its own record uploaded or
            // failed; e.g. UPLOADED with media [UPLOADED, PENDING] returns true.
            EnumUploadStatus.UPLOADED, EnumUploadStatus.FAILED ->
                media.any { it.uploadStatus == EnumUploadStatus.PENDING }
        }
    }
}
