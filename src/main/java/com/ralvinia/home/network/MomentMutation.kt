/*
 * Uploads a moment's media and then creates the moment through SputnikClient, reporting outcomes
 * by setting uploadStatus on the models and invoking caller callbacks. uploadMedia works on a
 * doAsync task, turns a MediaModel into either in-memory bytes or a File, and hands it to
 * MediaUploader, whose result passes through handleMediaUploadResponse. createMoment is meant to
 * follow the uploads, because it sends only ids of media already marked uploaded.
 */
package com.ralvinia.home.network

import android.content.Context
import android.net.Uri
import com.velralin.IAuthenticationManager
import com.ralvinia.home.common.utilities.FileUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.extensions.models.requiresByteDataConversion
import com.ralvinia.home.extensions.models.toFile
import com.ralvinia.home.model.classes.MediaModel
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.enums.EnumUploadStatus
import com.ralvinia.home.sputnik.SputnikClient
import java.util.UUID

class MomentMutation(val context: Context) {

    fun uploadMedia(
        media: MediaModel,
        serviceFkey: String,
        authManager: IAuthenticationManager,
        uploadMediaCompletedCallback: (MediaModel) -> Unit,
        progressListener: MultiPartUploadProgressRequestBody.Listener? = null
    ) {

        doAsync {
            val mediaUploader = MediaUploader(authManager, progressListener)
            // The item is either read from its content URI as bytes or resolved to a File; if the
            // source cannot be read, the item is marked FAILED and the callback still fires, so
            // the caller is not left waiting.
            if (media.requiresByteDataConversion()) {
                // Content URIs are read into memory and uploaded as raw bytes
                val uri = Uri.parse(media.media.url)

                val fileBytes = FileUtilities.getInputStreamFromContentUri(context.contentResolver, uri)?.use { it.readBytes() }
                if (fileBytes != null) {
                    mediaUploader.uploadFile(
                        serviceFkey,
                        fileBytes,
                        uri.lastPathSegment ?: UUID.randomUUID().toString(),
                        media.media.mimeType ?: ""
                    ) { tenantMediaId, error ->
                        handleMediaUploadResponse(media, tenantMediaId, error, uploadMediaCompletedCallback)
                    }
                } else {
                    media.uploadStatus = EnumUploadStatus.FAILED
                    uploadMediaCompletedCallback(media)
                }
            } else {
                val mediaFile = media.toFile(context.contentResolver)
                if (mediaFile == null) {
                    media.uploadStatus = EnumUploadStatus.FAILED
                    uploadMediaCompletedCallback(media)
                }
                // Runs only when the File was resolved, because the null case was already reported
                // above.
                mediaFile?.let { file ->


                    mediaUploader.uploadFile(
                        serviceFkey,
                        file,
                        file.name ?: UUID.randomUUID().toString(),
                        media.media.mimeType ?: ""
                    ) { tenantMediaId, error ->
                        handleMediaUploadResponse(media, tenantMediaId, error, uploadMediaCompletedCallback)
                    }
                }
            }
        }
    }

    fun createMoment(moment: MomentModel, media: List<MediaModel>, callback: (MomentModel) -> Unit) {
    doAsync {
        // Media that are not uploaded are dropped from the id list, so failed items are left out
        // of the moment.
        SputnikClient.createMoment(
            moment,
            media.filter { it.isUploaded() }.map { it.media.id }
        ) { error ->
            val status = if (error == null) EnumUploadStatus.UPLOADED else EnumUploadStatus.FAILED
            // A null error marks the moment UPLOADED and any error marks it FAILED, before the
            // callback sees it.
            moment.uploadStatus = status

            callback(moment)
        }
    }
    }

    private fun handleMediaUploadResponse(
        mediaItem: MediaModel,
        id: Int?,
        error: Error?,
        uploadMediaCompletedCallback: (MediaModel) -> Unit
    ) {

        // The id and the error are checked separately, so an id with an error keeps the id but
        // ends FAILED, and neither leaves the status unchanged.
        if (id != null) {
            mediaItem.uploadStatus = EnumUploadStatus.UPLOADED
            mediaItem.media.id = id
        }

        if (error != null) {
            mediaItem.uploadStatus = EnumUploadStatus.FAILED
        }

        uploadMediaCompletedCallback(mediaItem)
    }
}
