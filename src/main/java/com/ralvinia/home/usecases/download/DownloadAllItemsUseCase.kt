package com.ralvinia.home.usecases.download

import android.content.Context
import com.ralvinia.home.repositories.DownloadMediaService
import model.Media

class DownloadAllItemsUseCase() {

    /**
     * This method is for downloading all items of a Media list
     * @param mediaItems List of Media objects to be downloaded
     * @param context Context
     * @param sessionId Id of session
     * @param downloadForSharing If should be downloaded for sharing
     */
    fun execute(
        mediaItems: List<Media>,
        context: Context,
        sessionId: Int,
        downloadForSharing: Boolean = false
    ) {

        // execute declares no return type, so downloadMedia must return Unit and results are not
        // reported through this call. An empty list is passed on unchecked.
        return DownloadMediaService.downloadMedia(mediaItems, context, sessionId, downloadForSharing)
    }

}
