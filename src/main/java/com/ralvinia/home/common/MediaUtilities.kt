/*
 * Classifies media by MIME type, reads video length, wraps files in FileProvider content URIs and
 * gates sharing behind a warning dialog. A MIME string from getMimeType can be fed to
 * getMediaMIMEType or isImageOrVideo for classification. The sharing alert keeps its state in the
 * default shared preferences: a display counter and a hidden flag, both read and written through
 * SharedPreferencesHelpers.
 */
package com.ralvinia.home.common

import android.content.ContentResolver
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager

import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.ViewUtilities
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.model.enums.EnumGeneralMimeType

import java.io.File
import java.util.Locale

const val MIME_TYPE_VIDEO_MP4 = "video/mp4"

object MediaUtilities {

    /**
     * FileProvider only resolves this authority if it matches a provider declared in the app
     * manifest.
     */
    const val MEDIA_AUTHORITY = "com.ralvinia.home.files"

    /**
     * Map a [mimeString] to [EnumGeneralMimeType]
     *
     * @return returns [EnumGeneralMimeType.Video] or [EnumGeneralMimeType.Image]
     * if the general type of [mimeString] is "video" or "image"
     * otherwise returns [EnumGeneralMimeType.Other]
     */
    fun getMediaMIMEType(mimeString: String): EnumGeneralMimeType {
        // Only the text before the first slash is compared. "video/mp4" gives Video and
        // "image/png" gives Image. A string with no slash, such as "other", is compared whole and
        // gives Other.
        return when (mimeString.split("/")[0]) {
            "video" -> EnumGeneralMimeType.Video
            "image" -> EnumGeneralMimeType.Image
            else -> EnumGeneralMimeType.Other
        }
    }

    fun isImageOrVideo(mimeString: String?): Boolean {
        // A null MIME string is replaced with "other", which maps to Other, so null yields false.
        return when (getMediaMIMEType(mimeString ?: "other")) {
            EnumGeneralMimeType.Image, EnumGeneralMimeType.Video -> true
            else -> false
        }
    }

    fun getMimeType(context: Context, uri: Uri): String? {
        // A URI without a scheme returns null. Content URIs ask the content resolver, which may
        // also return null. Other schemes, such as file, look up the type from the extension in
        // the URI text, lowercased so "clip.MP4" matches "mp4".
        return uri.scheme?.let { scheme ->
            if (scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.getType(uri)
            } else {
                MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                    ?.let {
                        MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                            it.lowercase(Locale.getDefault())
                        )
                    }
            }
        }
    }

    fun getVideoDurationInSeconds(context: Context, uri: Uri): Int? {
        // MediaPlayer.create returns null when the media cannot be opened, and that null is passed
        // straight back to the caller.
        val mediaPlayer = MediaPlayer.create(context, uri) ?: return null
        return try {
            // Duration is in milliseconds and is -1 when unknown. Integer division truncates, so
            // 90500 ms becomes 90 seconds.
            if (mediaPlayer.duration != -1) mediaPlayer.duration / 1000 else null
        } finally {
            // Releasing in finally frees the native player even if reading the duration throws.
            mediaPlayer.release()
        }
    }

    /**
     * Shows the "sharing not permitted" alert if it hasn't been hidden, otherwise runs [onAction] directly.
     * Once the alert has been shown at least three times, the user can hide it.
     * @param context context from activity or fragment.
     * @param onAction action which has to perform. Invoked with true.
     */
    fun showSharingNotPermittedAlert(context: Context, onAction: (Boolean) -> Unit) {
        val preferencesHelpers = SharedPreferencesHelpers(
            PreferenceManager.getDefaultSharedPreferences(
                context
            )
        )
        if (preferencesHelpers.showSharingNotPermitted()) {
            val preferencesHelpers = SharedPreferencesHelpers(
                PreferenceManager.getDefaultSharedPreferences(
                    context
                )
            )
            // The count is read once, before this display. It decides whether the Hide button is
            // offered and is the base for the increment below.
            val noOfTimesDialogShown = preferencesHelpers.getSharingNotPermittedCount()
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder
                .setTitle(context.getString(R.string.sharing_not_permitted_title))
                .create()
            alertDialogBuilder
                .setMessage(context.getString(R.string.sharing_not_permitted_message))
            // onAction runs only from Continue. Closing the dialog any other way does not invoke
            // it.
            alertDialogBuilder.setPositiveButton(context.getString(R.string.continue_alert)) { d, _ ->
                onAction(true)
                d.dismiss()
            }
            // The Hide button appears only after three earlier displays have been recorded in the
            // counter.
            if (noOfTimesDialogShown >= 3) {
                alertDialogBuilder.setNegativeButton(context.getString(R.string.hide_alert)) { d, _ ->
                    val preferencesHelpers = SharedPreferencesHelpers(
                        PreferenceManager.getDefaultSharedPreferences(
                            context
                        )
                    )
                    // Hiding persists the flag, so later calls skip the dialog and run onAction at
                    // once. This tap itself does not run onAction.
                    preferencesHelpers.hideSharingNotPermitted(true)
                    d.dismiss()
                }
            }
            val alertDialog = alertDialogBuilder.create()
            ViewUtilities.setButtonColors(
                alertDialog, context,
                R.color.color_hull_orange_8,
                R.color.color_hull_orange_8
            )
            val preferencesHelper = SharedPreferencesHelpers(
                PreferenceManager.getDefaultSharedPreferences(
                    context
                )
            )
            // The counter goes up on every display, whichever button the user later picks.
            preferencesHelper.setSharingNotPermittedCount(noOfTimesDialogShown + 1)
            alertDialog.show()
        } else {
            onAction(true)
        }
    }

    fun getMediaContentUri(mediaFile: File, context: Context, authorityName: String): Uri? = try {
        FileProvider.getUriForFile(
            context,
            authorityName,
            mediaFile
        )
    } catch (ex: IllegalArgumentException) {
        // getUriForFile throws IllegalArgumentException when the file is outside the provider's
        // configured paths, and that case returns null here.
        null
    }
}
