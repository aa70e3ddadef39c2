/*
 * Works out upload banner state from a list of moments, using each moment's failed and pending
 * checks. It also passes download queue calls to three use cases that each presenter instance
 * creates once. The upload helpers only read the list they are given, except
 * convertFailedItemsToPendingItems, which changes the statuses of the moments it is given.
 */
package com.ralvinia.home.features.learning.timeline

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.enums.EnumUploadStatus
import com.ralvinia.home.repositories.DownloadMediaItem
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.usecases.download.DiscardDownloadsUseCase
import com.ralvinia.home.usecases.download.GetDownloadQueueLiveDataUseCase
import com.ralvinia.home.usecases.download.RetryDownloadMediaItemsUseCase

class LearningDocumentsPresenter {

    private val getDownloadProgressUseCase: GetDownloadQueueLiveDataUseCase =
        GetDownloadQueueLiveDataUseCase()

    private val retryDownloadMediaItemsUseCase: RetryDownloadMediaItemsUseCase =
        RetryDownloadMediaItemsUseCase()

    private val discardFailedDownloadsUseCase: DiscardDownloadsUseCase =
        DiscardDownloadsUseCase()

    /**
     * Returns true only when at least one moment failed and none is still pending. For example,
     * [failed, pending] gives false and [failed, uploaded] gives true, and an empty list gives
     * false.
     */
    fun shouldShowFailedUploadBanner(uploadingItems: MutableList<MomentModel>): Boolean {
        return uploadingItems.any { mom -> mom.hasMomentFailedToUpload() }
                && !uploadingItems.any { mom -> mom.isMomentPendingUpload() }
    }


    /**
     * An empty list counts as fully uploaded and returns true.
     */
    fun haveAllMomentsSuccessfullyUploaded(uploadingItems: MutableList<MomentModel>): Boolean {
        return uploadingItems.none { mom -> mom.hasMomentFailedToUpload() || mom.isMomentPendingUpload() }
    }


    fun getRemainingUploadCount(uploadingItems: MutableList<MomentModel>): Int {
        return uploadingItems.count { mom -> mom.isMomentPendingUpload() }
    }

    /**
     * Returns the pending moment with the earliest createdAt. first() throws
     * NoSuchElementException when nothing is pending, so callers should check
     * getRemainingUploadCount first.
     */
    fun getCurrentlyUploadingMoment(uploadingItems: MutableList<MomentModel>): MomentModel {
        return uploadingItems
            .filter { i -> i.isMomentPendingUpload() }
            .sortedBy { it.createdAt }
            .first()
    }

    fun getFailedMomentCount(uploadingItems: MutableList<MomentModel>): Int {
        return uploadingItems
            .count { mom -> mom.hasMomentFailedToUpload() }
    }

    fun getFailedMoments(uploadingItems: MutableList<MomentModel>): List<MomentModel> {
        return uploadingItems
            .filter { i -> i.hasMomentFailedToUpload() }
    }

    /**
     * Changes the given moments in place and returns the same list. A FAILED moment and each
     * FAILED media item become PENDING, and media are reset even when the moment itself was not
     * FAILED. Other statuses are left unchanged.
     */
    fun convertFailedItemsToPendingItems(failedMoments: List<MomentModel>): List<MomentModel> {
        failedMoments.onEach {
            if (it.uploadStatus == EnumUploadStatus.FAILED) {
                it.uploadStatus = EnumUploadStatus.PENDING
            }
            it.media.onEach { media ->
                if (media.uploadStatus == EnumUploadStatus.FAILED) {
                    media.uploadStatus = EnumUploadStatus.PENDING
                }
            }
        }

        return failedMoments
    }

    fun getDownloadProgressLiveData(): MutableLiveData<List<DownloadMediaItem>> {
        return getDownloadProgressUseCase.execute()
    }

    fun retryDownload(context: Context) {
        retryDownloadMediaItemsUseCase.execute(context)
    }

    fun discardDownloads(status: DownloadMediaStatus) {
        discardFailedDownloadsUseCase.execute(status)
    }
}
