/*
 * Uploads a moment in two stages: first its media items, then the moment itself once all media are
 * in. createMoment lists the moment on the view at once, then uploads each media item not yet
 * uploaded on a background thread. Every upload callback writes its result back into the shared
 * moment.media list and re-checks that list to decide whether to create the moment, mark it failed
 * or just refresh the view. View updates from the background work go through runOnUiThread, and
 * the creation result replaces the local moment in the view.
 */
package com.ralvinia.home.features.learning.moments

import android.content.Context
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.runOnUiThread
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.enums.EnumUploadStatus
import com.ralvinia.home.network.MomentMutation
import com.ralvinia.home.sputnik.SputnikClient

class MomentUpload {
    fun createMoment(
        context: Context,
        moment: MomentModel,
        view: IMomentUploadView?
    ) {
        // The moment is listed before any upload starts, so the view shows it even when
        // serviceFkey is null and nothing else happens.
        view?.addItemToMomentUploadRepository(moment)
        moment.serviceFkey?.also { serviceFkey ->
            doAsync {
                // With every media item already uploaded, no callback fires, so the moment itself
                // is created directly.
                SputnikClient.authenticationManager?.also { authenticationManager ->
                    if (moment.media.isNotEmpty() && moment.media.all { it.uploadStatus === EnumUploadStatus.UPLOADED }) {
                        // An empty media list skips both this branch and the loop below, so such a
                        // moment is never created here.
                        MomentMutation(context).createMoment(
                            moment,
                            moment.media.filter { it.isUploaded() }
                        ) { uploadedMoment ->
                            context.runOnUiThread {
                                view?.updateMomentUploadRepository(uploadedMoment)
                            }
                        }
                    }
                    // Every item not yet UPLOADED, including FAILED ones, is sent again; if all
                    // items were already uploaded, this list is empty.
                    moment.media.filter { it.uploadStatus != EnumUploadStatus.UPLOADED }
                        .forEach { mediaModel ->
                            MomentMutation(context).uploadMedia(
                                mediaModel,
                                serviceFkey,
                                authenticationManager,
                                { uploadedMedia ->
                                    val mediaElement =
                                        moment.media.first { it.internalID == uploadedMedia.internalID }
                                    // The result is copied onto the moment's own element, found by
                                    // internalID; first throws if none matches. This matters
                                    // because the checks below read moment.media, not the callback
                                    // value.
                                    mediaElement.uploadStatus = uploadedMedia.uploadStatus
                                    mediaElement.media.id = uploadedMedia.media.id

                                    context.runOnUiThread {
                                        view?.updateMomentUploadRepository(moment)
                                    }

                                    // Only act once every media item has finished uploading
                                    if (moment.media.none { it.uploadStatus === EnumUploadStatus.PENDING }) {
                                        // Example: with three items, two UPLOADED and one FAILED,
                                        // neither this check nor the all-FAILED check passes. The
                                        // last branch then only refreshes the view, and the moment
                                        // is not created.
                                        if (moment.media.all { it.uploadStatus === EnumUploadStatus.UPLOADED }) {
                                            val uploadedMomentMediaList =
                                                moment.media.filter { it.isUploaded() }

                                            MomentMutation(context).createMoment(
                                                moment,
                                                uploadedMomentMediaList
                                            ) { uploadedMoment ->

                                                context.runOnUiThread {
                                                    view?.updateMomentUploadRepository(uploadedMoment)
                                                }
                                            }
                                        } else if (moment.media.all { it.uploadStatus == EnumUploadStatus.FAILED }) {
                                            // The moment as a whole is marked FAILED only when
                                            // every media item failed.
                                            moment.uploadStatus = EnumUploadStatus.FAILED
                                            context.runOnUiThread {
                                                view?.updateMomentUploadRepository(moment)
                                            }
                                        } else {
                                            context.runOnUiThread {
                                                view?.updateMomentUploadRepository(moment)
                                            }
                                        }
                                    }
                                })
                        }
                }
            }
        }
    }
}
