/*
 * Turns a captured photo into a nutrition event in three steps that must run in order. The URI is
 * wrapped in a pending media model, that model is uploaded, and the event is created only when the
 * returned model reports it was uploaded. The event needs the id of the uploaded media, so it
 * cannot be created before the upload finishes. If the upload does not succeed, the result is
 * false and no event is created.
 */
package com.ralvinia.home.usecases.health.nutrition

import android.content.Context
import android.net.Uri
import com.ralvinia.home.common.media.MediaSourceType
import com.ralvinia.home.model.classes.MediaModel
import com.ralvinia.home.model.enums.EnumUploadStatus
import com.ralvinia.home.model.mapper.MediaMapper
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.UploadPhotoUseCase
import java.util.UUID

class CreatePhotoNutritionEventService(
    private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase,
    private val uploadPhotoUseCase: UploadPhotoUseCase,
    private val createNutritionEventUseCase: CreateNutritionEventUseCase,
) {

    suspend fun execute(context: Context, model: PhotoNutritionModel): Boolean {
        val mediaItem =
            getMediaItem(context, model.capturedMediaUri, model.mediaSourceType)

        val uploadedMediaItem = uploadPhoto(context, model.serviceFkey, mediaItem)

        return createEvent(uploadedMediaItem, model)

    }

    private suspend fun createEvent(
        uploadedMediaItem: MediaModel,
        model: PhotoNutritionModel
    ): Boolean {
        // The check is made on the model returned by the upload, not on the pending one built
        // before it.
        return if (uploadedMediaItem.isUploaded()) {

            // Exactly one media id is attached, so the event carries a single photo.
            val mediaIds = listOf(uploadedMediaItem.media.id)
            createNutritionEventUseCase.execute(
                model.childFkey,
                model.serviceFkey,
                model.mealType,
                model.nutritionDetails,
                model.time,
                mediaIds
            )
        } else {
            false
        }
    }

    private suspend fun uploadPhoto(
        context: Context,
        serviceFkey: String,
        mediaItem: MediaModel,
    ): MediaModel {
        // The argument order differs from this method's own: the media item comes before
        // serviceFkey.
        return uploadPhotoUseCase.execute(context, mediaItem, serviceFkey)

    }

    private fun getMediaItem(
        context: Context,
        capturedMediaUri: Uri,
        mediaSourceType: MediaSourceType
    ): MediaModel {
        val media = MediaMapper.createFromUri(context, capturedMediaUri, 0)
        // A fresh random UUID gives each attempt its own internal id, and the status stays PENDING
        // until the upload returns its own model.
        return MediaModel(
            internalID = UUID.randomUUID().toString(),
            media = media,
            uploadStatus = EnumUploadStatus.PENDING,
            mediaSourceType = mediaSourceType
        )
    }
}
