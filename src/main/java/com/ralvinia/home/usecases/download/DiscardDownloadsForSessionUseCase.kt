/*
 * Discards the download items of one session through DownloadMediaService.
 */
package com.ralvinia.home.usecases.download

import com.ralvinia.home.repositories.DownloadMediaService

class DiscardDownloadsForSessionUseCase() {

    /**
     * stopRunning is forwarded unchanged, and DownloadMediaService decides what it does.
     */
    fun execute(sessionId: Int, stopRunning: Boolean) {
        DownloadMediaService.discardDownloadsItemsForSession(sessionId, stopRunning)
    }

}
