/*
 * Callbacks the banner handler uses for failed downloads and for clearing successes.
 */
package com.ralvinia.home.common.media.download

interface IDownloadMediaObserver {
    fun displayRetryBanner(downloadFailuresCount: Int)

    fun clearDownloadSuccessStates()
}
