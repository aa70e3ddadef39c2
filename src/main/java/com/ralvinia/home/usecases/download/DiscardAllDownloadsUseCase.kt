/*
 * Asks DownloadMediaService to discard its download items; the class itself holds no state.
 */
package com.ralvinia.home.usecases.download

import com.ralvinia.home.repositories.DownloadMediaService

class DiscardAllDownloadsUseCase() {

    fun execute() {
        DownloadMediaService.discardAllDownloadsItems()
    }

}
