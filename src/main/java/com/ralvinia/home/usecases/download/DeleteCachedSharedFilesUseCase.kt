/*
 * Clears cached shared files through a direct DownloadMediaService call, so no dependency is
 * injected.
 */
package com.ralvinia.home.usecases.download

import com.ralvinia.home.repositories.DownloadMediaService

class DeleteCachedSharedFilesUseCase {

    fun execute() {
        return DownloadMediaService.deleteCachedSharedFiles()
    }
}
