/*
 * Declares how a screen launches camera capture and gallery selection from an attached activity,
 * and how it checks whether a picked video is too long.
 */
package com.ralvinia.home.features.shared.media

import android.app.Activity
import android.net.Uri

interface IMediaInputPresenter {

    fun attachToActivity(activity: Activity)

    fun detachActivity()

    fun showImageCapture(outputUri: Uri, activityResultCode: Int)

    fun showImageGallery(activityResultCode: Int, )

    fun showVideoCapture(activityResultCode: Int, maxLengthInSeconds: Int? = null)

    fun isVideoTooLong(videoUri: Uri): Boolean
}
