package com.ralvinia.home.usecases.download

import com.ralvinia.home.repositories.DownloadMediaService
import com.ralvinia.home.repositories.DownloadMediaStatus

class DiscardDownloadsUseCase() {
    /**
     * This method is for removing downloaded media items by providing their status and
     * session id.
     * @param status Status of download media item
     * @param sessionId Id of session to remove the items from. Can be null if we need to delete items from all sessions
     */
    fun execute(status: DownloadMediaStatus, sessionId: Int? = null) {
        // The default null is forwarded as is, so callers that omit sessionId get the service's
        // null handling.
        DownloadMediaService.discardDownloadsItems(status, sessionId)
    }

}
