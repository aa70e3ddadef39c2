/*
 * Gives the gallery a paging data source factory for a child's media, plus two suspend calls:
 * requesting an export email and toggling a like. The factory is built fresh on each call from the
 * child key and filter. Each suspend method waits for exactly one client callback.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.common.media.LikeMediaResponse
import com.ralvinia.home.datasources.learninggallery.LearningGalleryDataSourceFactory
import com.ralvinia.home.model.classes.LearningGalleryFilter
import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LearningGalleryRepository {

    fun getChildMediaDataSourceFactory(childFKey: String,
                                       selectedFilter: LearningGalleryFilter):
            LearningGalleryDataSourceFactory {
        return LearningGalleryDataSourceFactory(childFKey, selectedFilter)
    }

    suspend fun sendExportMediaEmail(childFkey: String): Boolean {
        return suspendCoroutine { continuation ->
            SputnikClient.sendExportMediaEmail(childFkey) { success -> continuation.resume(success) }
        }
    }

    /**
     * isLiked is handed to the client as given, and the LikeMediaResponse comes straight from the
     * callback.
     */
    suspend fun toggleLikeMedia(mediaId: Int, isLiked: Boolean)
            : LikeMediaResponse {
        return suspendCoroutine { continuation ->
            SputnikClient.toggleMediaLike(
                mediaId,
                isLiked
            ) { likeMedia -> continuation.resume(likeMedia) }
        }
    }
}
