package com.ralvinia.home.common.media

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.ralvinia.educator.utilities.images.glide.Glide4Engine
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.FileUtilities
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File

/**
 * The default pixel size for grid thumbnails
 */
const val DEFAULT_GRID_SIZE = 250
/**
 * The default percent scale of the grid thumbnails.
 */
const val SCALE = .85f

/**
 * Gets a photo from the device camera. When called this creates a temporary image file,
 * passes its uri to the callback and then shows the camera to the user to take their photo.
 * The user can cancel this action, or complete it at which point the result will be returned.
 *
 * @param callback The callback to be invoked with the uri of the temporary image file.
 */
fun Fragment.getPhoto(callback: (Uri, MediaSourceType) -> Unit) {
    // When the fragment has no activity, or no temporary file can be created, nothing happens and
    // the callback is never called.
    activity?.run {
        // The callback gets the uri before the camera app is looked up, so it is called even when
        // no camera activity resolves and nothing is launched.
        FileUtilities.createTemporaryImageFile(this, FileUtilities.DirectoryType.External)?.let { uri ->
            callback(uri, MediaSourceType.PHOTO_CAMERA)

            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                takePictureIntent.resolveActivity(packageManager)?.also {
                    // With EXTRA_OUTPUT set, the camera writes the full-size image to this uri, so
                    // the photo is read from the uri rather than from the result intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    // Request code for the image capture result
                    this@getPhoto.startActivityForResult(takePictureIntent, 9342)
                }
            }
        }
    }
}

/**
 * Shows the image gallery. The selection is returned as an activity result.
 *
 * @param maxImages The maximum number of images that can be selected.
 * @param activityResultCode The activity result code to be used.
 */
fun Fragment.showImageGallery(maxImages: Int, activityResultCode: Int) {
    activity?.run {
        // Passing the fragment sends the selection to this fragment's onActivityResult with
        // activityResultCode.
        Matisse.from(this@showImageGallery)
                .choose(MimeType.ofImage())
                .countable(true)
                .theme(R.style.Matisse_Dracula_Orange)
                .maxSelectable(maxImages)
                .gridExpectedSize(resources.displayMetrics.scaledDensity.toInt() * DEFAULT_GRID_SIZE)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(SCALE)
                .imageEngine(Glide4Engine())
                .forResult(activityResultCode)
    }
}

// So that this image can be accessed in the gallery.
fun Fragment.sendMediaScan(filePath: String) {
    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    val contentUri = Uri.fromFile(File(filePath))
    mediaScanIntent.data = contentUri
    // Nothing is broadcast when the fragment is detached.
    activity?.sendBroadcast(mediaScanIntent)
}

/**
 * A convenience function for returning the appropriate request options for all background cards.
 *
 * @param errorResId The resource used in Glide if an error occurs when loading the image.
 * @param fallbackResId The resource used in Glide when the requested model is null.
 * @return The RequestOptions to be used with Glide.
 */
fun getBackgroundRequestOptions(@DrawableRes errorResId: Int, @DrawableRes fallbackResId: Int): RequestOptions {
    // The optional crop is skipped, rather than failing, for resources it cannot transform.
    return RequestOptions()
            .optionalCircleCrop()
            .error(errorResId)
            .fallback(fallbackResId)
}
