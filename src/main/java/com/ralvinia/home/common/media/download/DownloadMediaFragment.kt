/*
 * Base fragment that puts media downloads behind an optional sharing alert and the storage
 * permission. checkParentPermissionToDownload first asks hasOtherParentsChildrenTagged; if that
 * returns true, the user must confirm an alert before initDownload runs. initDownload starts at
 * once when permission holds; otherwise it requests permission, and onRequestPermissionsResult
 * starts the download on a grant. Subclasses act as the observer for downloadMediaHandler.
 */
package com.ralvinia.home.common.media.download

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.PermissionChecker
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralvinia.home.common.MediaUtilities

abstract class DownloadMediaFragment : Fragment(), IDownloadMediaObserver {

    /**
     * Its delayed banner hides run in this fragment's lifecycleScope.
     */
    val downloadMediaHandler = DownloadMediaBannerHandler(lifecycleScope)

    protected abstract fun hasOtherParentsChildrenTagged(): Boolean

    abstract fun startDownload()

    private fun initDownload() {
        if (verifyPermissions()) {
            startDownload()
        } else {
            requestExternalStoragePermission()
        }
    }

    protected fun verifyPermissions(): Boolean {
        // Below API 33, a detached fragment with a null context counts as not permitted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || context?.let {
            PermissionChecker.checkSelfPermission(
                it, WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    /**
     * Only PERMISSION_REQUEST_CODE_FOR_DOWNLOADS triggers startDownload in
     * onRequestPermissionsResult; results for any other code are not acted on here.
     */
    protected fun requestExternalStoragePermission(
        requestCode: Int = PERMISSION_REQUEST_CODE_FOR_DOWNLOADS
    ) {
        requestPermissions(
            arrayOf(WRITE_EXTERNAL_STORAGE),
            requestCode
        )
    }

    protected fun checkParentPermissionToDownload() {
        // Does nothing when the fragment has no activity.
        activity?.let { activity ->
            if (hasOtherParentsChildrenTagged()) {
                MediaUtilities.showSharingNotPermittedAlert(activity) {
                    // The download goes ahead only when the alert callback reports true.
                    if (it) initDownload()
                }
            } else {
                initDownload()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE_FOR_DOWNLOADS -> {
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> {
                        startDownload()
                    }
                }
            }
        }
    }
}
