/*
 * Uploads a captured photo and then files a medication authorisation that references it. execute
 * looks up the parent/guardian, the child by key and that child's first service. If any of these
 * is missing, or the service has no key, it returns false before any media work. Otherwise the URI
 * becomes a PENDING media item and the upload use case returns the resulting item. The
 * authorisation is created, with that item's media id attached, only if the item counts as
 * uploaded.
 */
package com.ralvinia.home.usecases.health.medicationAuth

import android.content.Context
import android.net.Uri
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.model.classes.MediaModel
import com.ralvinia.home.model.enums.EnumUploadStatus
import com.ralvinia.home.model.mapper.MediaMapper
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.UploadPhotoUseCase
import java.util.UUID
import model.Media

class CreateMedicationAuthService(
    private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase,
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val createMedicationAuthUseCase: CreateMedicationAuthUseCase
) {

    suspend fun execute(
        context: Context, model: MedicationAuthServiceModel
    ):Boolean {
        val parentGuardian = getParentGuardianObjectUseCase.execute()

        return parentGuardian?.getChildByFkey(model.childFkey)?.let { child ->

            child.services?.firstOrNull()?.let { service ->

                service.fkey?.let { serviceFkey ->
                    val mediaItem = getMediaItem(
                        context = context,
                        capturedMediaUri = model.capturedMediaUri,
                        mediaSourceType = model.mediaSourceType
                    )

                    // The item returned here, not the PENDING one built above, is what gets
                    // checked for upload success.
                    val uploadedMediaItem = uploadPhoto(
                        context = context,
                        serviceFkey = serviceFkey,
                        mediaItem = mediaItem
                    )

                    // This result becomes the return value of execute, so a failed upload or a
                    // failed create both surface as false.
                    createMedicationAuth(
                        serviceFkey = serviceFkey,
                        uploadedMediaItem = uploadedMediaItem,
                        model = model
                    )
                } ?: false
            } ?: false
        } ?: false
    }

    private suspend fun createMedicationAuth(
        serviceFkey: String,
        uploadedMediaItem: MediaModel,
        model: MedicationAuthServiceModel
    ): Boolean {

        return if (uploadedMediaItem.isUploaded()) {
            // This mutates the caller's model. Its authorisation now holds only the uploaded media
            // id, replacing any ids it had before.
            model.medicationAuthorisation.mediaIds = listOf(uploadedMediaItem.media.id)

            createMedicationAuthUseCase.execute(
                childFkey = model.childFkey,
                serviceFkey = serviceFkey,
                event = model.medicationAuthorisation
            )
        } else false
    }

    /**
     * Passes the media and service key straight to the upload use case and returns the item it
     * gives back.
     */
    private suspend fun uploadPhoto(
        context: Context,
        serviceFkey: String,
        mediaItem: MediaModel
    ): MediaModel {
        return uploadPhotoUseCase.execute(
            context = context,
            media = mediaItem,
            serviceFkey = serviceFkey
        )
    }

    /**
     * Builds the media from the URI through MediaMapper and wraps it with the source type supplied
     * by the caller.
     */
    private fun getMediaItem(
        context: Context,
        capturedMediaUri: Uri, mediaSourceType: MediaSourceType
    ): MediaModel {
        val media: Media = MediaMapper.createFromUri(context, capturedMediaUri,0)
        // Each call makes a new random internalID and starts the item as PENDING.
        val mediaModel = MediaModel(
            internalID = UUID.randomUUID().toString(),
            media = media,
            uploadStatus = EnumUploadStatus.PENDING,
            mediaSourceType = mediaSourceType
        )

        return mediaModel
    }
}
