/*
 * Mutable shape of a moment: who took part, where it happened, its caption, media, comments and
 * upload state, and the key needed to upload it.
 */
package com.ralvinia.home.features.learning.moments

import com.velralin.model.Child
import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.MediaModel
import com.ralvinia.home.model.enums.EnumUploadStatus
import model.Contributor

interface IMoment {
    var internalID: String?
    var contributors: List<Contributor>
    var children: List<Child>
    var location: String?
    var caption: String?
    var media: List<MediaModel>
    var comments: List<CommentModel>
    var uploadStatus: EnumUploadStatus
    /**
     * When this is null, MomentUpload only lists the moment and uploads nothing.
     */
    var serviceFkey: String?
}
