/*
 * Launches camera capture and gallery selection for whichever activity is attached, and results
 * return through that activity's onActivityResult with the caller's request code. Call
 * attachToActivity before any launcher; detachActivity drops the reference. While no activity is
 * attached, every launcher and sendMediaScan does nothing, and isVideoTooLong returns false. The
 * same duration limit drives both the gallery video filter and the length check, so picked videos
 * and checked videos meet one bound.
 */
package com.ralvinia.home.features.shared.media

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.net.Uri
import android.provider.MediaStore
import com.ralvinia.educator.utilities.images.glide.Glide4Engine
import com.ralvinia.home.R
import com.ralvinia.home.common.MediaUtilities
import com.ralvinia.home.common.media.GalleryVideoFilter
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File

class MediaInputPresenter: IMediaInputPresenter {

    private var activity: Activity? = null

    /**
     * Used by the gallery filter and isVideoTooLong only; showVideoCapture ignores it, so a
     * capture limit must be passed in.
     */
    private var maxVideoDurationInSeconds = 30
    /**
     * Passed to Matisse as separate per-type caps, so one image and one video can be chosen
     * together.
     */
    private var maxImages = 1
    private var maxVideos = 1

    override fun attachToActivity(activity: Activity) {
        this.activity = activity
    }

    override fun detachActivity() {
        this.activity = null
    }

    override fun showImageCapture(outputUri: Uri, activityResultCode: Int) {
        activity?.let { act ->
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                // Ensure that there's a camera activity to handle the intent
                takePictureIntent.resolveActivity(act.packageManager)?.also {
                    // With EXTRA_OUTPUT set, the camera app writes the image to outputUri, so the
                    // caller reads it from there and not from the result intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                    act.startActivityForResult(takePictureIntent, activityResultCode)
                }
            }
        }
    }

    override fun showImageGallery(activityResultCode: Int, ) {

        activity?.let {

            val MimeTypes: MutableSet<MimeType> = MimeType.ofAll()

            Matisse.from(it)
                .choose(MimeTypes)
                .countable(true)
                .theme(R.style.Matisse_Dracula_Orange)
                .maxSelectablePerMediaType(maxImages,
                    maxVideos)
                .addFilter(GalleryVideoFilter(maxVideoDurationInSeconds))
                .gridExpectedSize(it.resources.getDisplayMetrics().scaledDensity.toInt() * /* width in dp */250)
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(Glide4Engine())
                .forResult(activityResultCode)
        }
    }

    override fun showVideoCapture(activityResultCode: Int, maxLengthInSeconds: Int?) {
        activity?.let { act ->
            Intent(MediaStore.ACTION_VIDEO_CAPTURE).also { intent ->
                // Ensure that there's a video capture activity to handle the intent
                intent.resolveActivity(act.packageManager)?.also {
                    // With no limit, the extra is left out and the camera app's own default
                    // applies.
                    if(maxLengthInSeconds != null) {
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, maxLengthInSeconds)
                    }
                    act.startActivityForResult(intent, activityResultCode)
                }
            }
        }
    }

    override fun isVideoTooLong(videoUri: Uri): Boolean {
        activity?.apply {
            // An unreadable duration returns false and does not reject the video.
            val length = MediaUtilities.getVideoDurationInSeconds(this, videoUri) ?: return false
            // Strictly greater, so with the default limit a 30-second video passes and a 31-second
            // one fails.
            return length > maxVideoDurationInSeconds
        }
        return false
    }

    /**Tells the system media gallery that there is a new image on the disk */
    fun sendMediaScan(filePath: String) {
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also { mediaScanIntent ->
            val f = File(filePath)
            val contentUri: Uri = Uri.fromFile(f)
            mediaScanIntent.data = contentUri
            activity?.sendBroadcast(mediaScanIntent)
        }
    }



}
