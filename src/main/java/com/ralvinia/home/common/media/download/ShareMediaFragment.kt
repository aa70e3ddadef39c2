/*
 * Runs sharing of downloaded media from a fragment. Each entry point shows an alert, and only
 * after the user confirms does it check storage permission and start the subclass's download.
 * Subclasses supply the download, discard, file-name and stop hooks. shareMediaFiles turns the
 * listed files into content URIs and opens a multi-item send chooser. The permission result and
 * the chooser result come back through the two overridden callbacks: the first resumes the
 * download and the second stops sharing and asks for an app review.
 */
package com.ralvinia.home.common.media.download

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.ralvinia.home.R
import com.ralvinia.home.common.MediaUtilities
import com.ralvinia.home.common.utilities.ViewUtilities
import com.ralvinia.home.features.review.UserReviewHandler
import java.io.File

/**
 * Marks the storage permission request made for sharing, so onRequestPermissionsResult resumes
 * downloading only for this request.
 */
const val PERMISSION_REQUEST_CODE_FOR_SHARING = 652

abstract class ShareMediaFragment : DownloadMediaFragment() {

    protected abstract fun downloadMediaForSharing()
    protected abstract fun discardAllDownloads()
    protected abstract fun getDownloadedMediaFileNames(): List<String>
    protected abstract fun stopSharing()

    protected fun handleSharingInProgress() {
        activity?.let {
            ViewUtilities.showSingleActionAlert(
                it,
                R.string.stop_sharing_alert_title,
                R.string.stop_sharing_alert_message,
                R.string.stop_sharing_alert_action
            ) { dismiss ->
                if (dismiss) {
                    // stopSharing runs before startSharingProcess, so the running share is stopped
                    // before the new share's permission check and download begin.
                    stopSharing()
                    startSharingProcess()
                }
            }
        }
    }

    protected fun handleDownloadInProgress() {
        activity?.let {
            ViewUtilities.showSingleActionAlert(
                it,
                R.string.stop_download_alert_title,
                R.string.stop_download_alert_message,
                R.string.stop_download_alert_action
            ) { dismiss ->
                if (dismiss) {
                    // Pending downloads are discarded first, so the restarted process does not
                    // overlap with them.
                    discardAllDownloads()
                    startSharingProcess()
                }
            }
        }
    }

    protected fun startSharingProcess() {
        activity?.let {
            // Nothing happens unless the callback reports true; a granted permission then goes
            // straight to downloading, while a missing one triggers a request whose outcome
            // arrives in onRequestPermissionsResult.
            MediaUtilities.showSharingNotPermittedAlert(it) { dismissed ->
                if (dismissed) {
                    if (verifyPermissions()) {
                        downloadMediaForSharing()
                    }
                    else {
                        requestExternalStoragePermission(PERMISSION_REQUEST_CODE_FOR_SHARING)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other alerts, this one adds a negative button; the caller's action runs only on
     * confirmation and only after sharing is stopped.
     */
    protected fun showExitConfirmationAlert(context : FragmentActivity, action : () -> Unit) {
        ViewUtilities.showSingleActionAlert(
            context,
            R.string.stop_sharing_alert_title,
            R.string.stop_sharing_alert_message_for_exit,
            R.string.stop_sharing_alert_action,
            R.string.no
        ) { dismiss ->
            if (dismiss) {
                stopSharing()
                action()
            }
        }
    }

    protected fun shareMediaFiles() {
        activity?.let { ctx ->
            ctx.getExternalFilesDirs(Environment.DIRECTORY_PICTURES)?.get(0)?.let { baseDir ->
                val shareDocumentDir = File(baseDir, "Ralvinia_Sharing")
                val urisArray: ArrayList<Uri> = ArrayList()
                // Files that yield no content URI are skipped, so the stream list can hold fewer
                // entries than names, or none at all.
                getDownloadedMediaFileNames().forEach {
                    val file = File(shareDocumentDir, it)
                    MediaUtilities.getMediaContentUri(file, ctx, "com.ralvinia.home.files")?.let { uriWithMedia ->
                        urisArray.add(uriWithMedia)
                    }
                }
                val intent = Intent()
                intent.action = Intent.ACTION_SEND_MULTIPLE
                // The wildcard type puts no limit on the media types the intent can carry.
                intent.type = "*/*"
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisArray)
                // Request code for the share chooser result
                startActivityForResult(intent, 45673)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE_FOR_SHARING) {
            // firstOrNull keeps an empty result array, as from an interrupted request, from
            // throwing; that case counts as not granted.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                downloadMediaForSharing()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This must match the code passed to startActivityForResult in shareMediaFiles; any result
        // code, including cancel, stops sharing.
        if (requestCode == 45673) {
            stopSharing()
            activity?.let { context ->
                UserReviewHandler(context).requestAppReview(UserReviewHandler.EnumAppReviewFeature.APP_REVIEW_MEDIA_SHARING)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
