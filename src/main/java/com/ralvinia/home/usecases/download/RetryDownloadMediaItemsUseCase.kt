/*
 * Retries downloads through DownloadMediaService for one session, or with a null sessionId when
 * none is given.
 */
package com.ralvinia.home.usecases.download

import android.content.Context
import com.ralvinia.home.repositories.DownloadMediaService

class RetryDownloadMediaItemsUseCase() {

    fun execute(context: Context, sessionId: Int? = null) {
        DownloadMediaService.retryDownload(context, sessionId)
    }

}
