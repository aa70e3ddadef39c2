/*
 * Uploads one media item on the IO dispatcher and returns the same MediaModel, updated in place
 * with its upload status and, on success, its server id. execute builds a MediaUploader from the
 * client's authentication manager and takes one of two paths: a file resolved through the content
 * resolver, or the raw bytes read from the media URL when requiresByteDataConversion is true. Both
 * paths turn MediaUploader's callback into a suspend result with suspendCoroutine and apply the
 * outcome through handleMediaUploadResponse. A missing authentication manager, or a null result
 * from either path, returns the media marked FAILED.
 */
package com.ralvinia.home.usecases

import android.content.Context
import android.net.Uri
import com.ralvinia.home.common.utilities.FileUtilities
import com.ralvinia.home.extensions.models.requiresByteDataConversion
import com.ralvinia.home.extensions.models.toFile
import com.ralvinia.home.model.classes.MediaModel
import com.ralvinia.home.model.enums.EnumUploadStatus
import com.ralvinia.home.network.MediaUploader
import com.ralvinia.home.network.MultiPartUploadProgressRequestBody
import com.ralvinia.home.sputnik.SputnikClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.io.readBytes

class UploadPhotoUseCase {
    suspend fun execute(
        context: Context,
        media: MediaModel,
        serviceFkey: String,
        progressListener: MultiPartUploadProgressRequestBody.Listener? = null
    ): MediaModel = withContext(Dispatchers.IO) {

        val authenticationManager = SputnikClient.authenticationManager

        // With no authentication manager no uploader can be built, so the media fails without any
        // network call.
        if (authenticationManager == null) {
            media.uploadStatus = EnumUploadStatus.FAILED
            return@withContext media
        }

        val mediaUploader = MediaUploader(authenticationManager, progressListener)

        // A null result means nothing could be read to upload, so the elvis below returns the
        // media marked FAILED.
        return@withContext if (!media.requiresByteDataConversion()) {
            upload(media, context, mediaUploader, serviceFkey)
        } else {
            uploadWithConversion(media, context, mediaUploader, serviceFkey)
        } ?: media.apply { uploadStatus = EnumUploadStatus.FAILED }
    }

    /**
     * Suspends until MediaUploader reports back, then resumes with the model updated from the
     * returned id or error.
     */
    private suspend fun upload(
        media: MediaModel,
        context: Context,
        mediaUploader: MediaUploader,
        serviceFkey: String
    ): MediaModel? = suspendCoroutine { continuation: Continuation<MediaModel?> ->

        // Without a file there is nothing to upload; the caller marks the media as failed
        val file = media.toFile(context.contentResolver)
            ?: return@suspendCoroutine continuation.resume(null)

        // A random UUID is used as the upload name when the file has none.
        val fileName: String = file.name ?: UUID.randomUUID().toString()

        mediaUploader.uploadFile(
            consumerToken = serviceFkey,
            file = file,
            fileName = fileName,
            mimeType = media.media.mimeType ?: ""
        ) { id, error ->

            val updatedMediaModel: MediaModel = handleMediaUploadResponse(media, id, error)

            // Once the file check passes, the callback is the only place that resumes the
            // suspended coroutine and returns to execute.
            continuation.resume(updatedMediaModel)
        }
    }


    /**
     * Reads the whole content behind media.media.url into memory and uploads it as a byte array
     * instead of a file.
     */
    private suspend fun uploadWithConversion(
        media: MediaModel,
        context: Context,
        mediaUploader: MediaUploader,
        serviceFkey: String
    ): MediaModel? = suspendCoroutine { continuation: Continuation<MediaModel?> ->

        val uri = Uri.parse(media.media.url)

        // Without readable content there is nothing to upload; the caller marks the media as failed
        val byteArray = FileUtilities.getInputStreamFromContentUri(
            context.contentResolver,
            uri
        )?.use { it.readBytes() } ?: return@suspendCoroutine continuation.resume(null)

        // The name is the last URI segment, so a URI ending in /photos/IMG_1.jpg uploads as
        // IMG_1.jpg.
        val fileName = uri.lastPathSegment ?: UUID.randomUUID().toString()

        mediaUploader.uploadFile(
            consumerToken = serviceFkey,
            byteArray = byteArray,
            fileName = fileName,
            mimeType = media.media.mimeType ?: ""
        ) { id, error ->
            val updatedMediaModel = handleMediaUploadResponse(media, id, error)
            continuation.resume(updatedMediaModel)
        }
    }

    /**
     * The error is checked after the id, so if both arrive the status ends as FAILED, with the id
     * still stored. If neither arrives, the status is left unchanged.
     */
    private fun handleMediaUploadResponse(mediaItem: MediaModel, id: Int?, error: Error?): MediaModel {
        id?.let { id ->
            mediaItem.uploadStatus = EnumUploadStatus.UPLOADED
            mediaItem.media.id = id
        }

        error?.let {
            mediaItem.uploadStatus = EnumUploadStatus.FAILED
        }

        return mediaItem
    }
}
