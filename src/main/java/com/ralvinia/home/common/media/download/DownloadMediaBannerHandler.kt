/*
 * Chooses which download banner to show from the success, failure and pending counts. Pending
 * takes priority, then failures, then successes. Showing the retry banner and clearing success
 * states go through IDownloadMediaObserver. Each call bumps bannerUpdateId, so a delayed hide left
 * over from an older call is ignored once a newer update has arrived.
 */
package com.ralvinia.home.common.media.download

import androidx.lifecycle.LifecycleCoroutineScope
import com.ralvinia.home.common.displayPendingState
import com.ralvinia.home.common.displayPendingStateForSharing
import com.ralvinia.home.common.displaySuccessState
import com.ralvinia.home.common.utilities.postDelayed
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.stardust.components.molecules.DownloadStatusView
import com.ralvinia.stardust.components.molecules.RetryUploadBannerView

class DownloadMediaBannerHandler(
    private val lifecycleCoroutineScope: LifecycleCoroutineScope
) {

    private var bannerUpdateId = 0

    fun updateDownloadBanners(
        observer: IDownloadMediaObserver,
        downloadBanner: DownloadStatusView?,
        retryBanner: RetryUploadBannerView?,
        downloadSuccessesCount: Int,
        downloadFailuresCount: Int,
        downloadsPendingCount: Int,
        downloadingForSharing: Boolean = false
    ) {
        // Example: call 1 shows success and takes id 1. Call 2 arrives within 3 s with 2 pending
        // and takes id 2. When call 1's delayed check runs, it sees 1 ≠ 2 and leaves the pending
        // banner alone.
        val updateId = ++bannerUpdateId
        when {
            // Pending downloads win even when failures or successes also exist; for example, 1
            // pending and 2 failed shows the pending banner.
            downloadsPendingCount > 0 -> {

                retryBanner?.setVisibility(false)
                if (downloadingForSharing) {
                    downloadBanner?.displayPendingStateForSharing(downloadsPendingCount)
                } else {
                    downloadBanner?.displayPendingState(downloadsPendingCount)
                }
            }
            downloadFailuresCount > 0 -> {

                downloadBanner?.setVisibility(false)
                observer.displayRetryBanner(downloadFailuresCount)
            }
            downloadSuccessesCount > 0 -> {

                retryBanner?.setVisibility(false)
                // When downloading for sharing, the banner hides and success states clear at once,
                // with no delay.
                if (downloadingForSharing) {
                    downloadBanner?.setVisibility(false)
                    observer.clearDownloadSuccessStates()
                } else {
                    downloadBanner?.displaySuccessState()
                    // The success state stays for THREE_SEC_IN_MS (3000 ms). Then, unless a later
                    // update came in, the banner hides and success states are cleared.
                    lifecycleCoroutineScope.postDelayed({
                        if (updateId == bannerUpdateId) {
                            downloadBanner?.setVisibility(false)
                            observer.clearDownloadSuccessStates()
                        }
                    }, THREE_SEC_IN_MS)
                }
            }
            else -> {
                // Reached when all counts are zero or negative: both banners are hidden.
                downloadBanner?.setVisibility(false)
                retryBanner?.setVisibility(false)
            }
        }
    }
}
