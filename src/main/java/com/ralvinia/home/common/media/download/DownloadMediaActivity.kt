/*
 * Base activity that lets the user pick a download option from a bottom sheet and starts the
 * download once storage permission allows it. showDownloadOptionBottomSheet builds the sheet from
 * positiveButtonName and hasDownloadAllButton, so callers set those first, for example through
 * setPositiveButtonText. If permission is missing, the chosen option is stored in
 * lastSelectedOption and permission is requested. A later grant in onRequestPermissionsResult then
 * resumes that download. Subclasses supply the actual work in startDownload.
 */
package com.ralvinia.home.common.media.download

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ralvinia.home.R
import com.ralvinia.home.common.media.MediaViewPager
import com.ralvinia.home.common.media.MediaViewPagerAdapter
import com.ralvinia.home.extensions.models.isVideoContent
import model.Media

abstract class DownloadMediaActivity : AppCompatActivity() {

    /**
     * Stored so that a download resumed after the permission prompt still honours the caller's
     * toast choice.
     */
    private var displayToastOnDownload = false

    var hasDownloadAllButton = false

    var positiveButtonName: String? = null

    /**
     * Set only when permission had to be requested and never cleared here, so a later grant reuses
     * the most recently stored option.
     */
    private var lastSelectedOption: DownloadBottomSheetOptions? = null

    fun showDownloadOptionBottomSheet(displayToastOnDownload: Boolean = false) {
        this.displayToastOnDownload = displayToastOnDownload
        val downloadOptionBottomSheet = DownloadOptionBottomSheet(
            positiveButtonName = positiveButtonName,
            hasDownloadAllButton = hasDownloadAllButton
        )
        downloadOptionBottomSheet.setOnMenuItemSelectedListener {
            when (it) {
                DownloadBottomSheetOptions.SINGLE,
                DownloadBottomSheetOptions.All -> {
                    // From API 33 this check always passes, so the download starts at once.
                    if (verifyPermissions()) {
                        startDownload(it)
                        downloadOptionBottomSheet.dismiss()
                        displayToastMessageIfNeeded()
                    } else {
                        lastSelectedOption = it
                        requestExternalStoragePermission()
                        downloadOptionBottomSheet.dismiss()
                    }
                }

                DownloadBottomSheetOptions.CANCEL -> {
                    downloadOptionBottomSheet.dismiss()
                }
            }
        }
        downloadOptionBottomSheet.show(
            supportFragmentManager,
            downloadOptionBottomSheet.TAG
        )
    }

    /**
     * Sets the single-item button label from the current page: the video label when isVideoContent
     * is true, the photo label otherwise. A null pager, an adapter of another type, or an
     * out-of-range current index leaves the label unchanged.
     */
    fun setPositiveButtonText(mediaViewPager: MediaViewPager?) {
        mediaViewPager?.run {
            getMediaItems(mediaViewPager)?.let { items ->
                mediaViewPager.currentItem.takeIf { it >= 0 && it < items.size }
                    ?.let { index ->
                        val item = items[index]
                        positiveButtonName =
                            if (item.isVideoContent()) getString(R.string.download_video)
                            else getString(R.string.download_photo)
                    }
            }
        }
    }

    /**
     * Returns false when the pager, the adapter or the item list is missing.
     */
    fun hasMultipleMediaItems(mediaViewPager: MediaViewPager?): Boolean {
        return getMediaItems(mediaViewPager)?.let { it.size > 1 } ?: false
    }

    /**
     * Returns null unless the adapter is a MediaViewPagerAdapter.
     */
    fun getMediaItems(mediaViewPager: MediaViewPager?): List<Media>? {
        return mediaViewPager?.adapter?.let {
            (it as? MediaViewPagerAdapter)?.mediaItems
        }
    }

    abstract fun startDownload(downloadOption: DownloadBottomSheetOptions)

    /**
     * Write permission is only checked below API 33 (TIRAMISU); from that level on it counts as
     * granted.
     */
    private fun verifyPermissions(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || checkSelfPermission(
            WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestExternalStoragePermission() {
        requestPermissions(
            arrayOf(WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_CODE_FOR_DOWNLOADS
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE_FOR_DOWNLOADS -> {
                // Empty results, as from a cancelled prompt, and a denial both do nothing.
                when (grantResults.firstOrNull()) {
                    PackageManager.PERMISSION_GRANTED -> {
                        lastSelectedOption?.let {
                            startDownload(it)
                            displayToastMessageIfNeeded()
                        } ?: run {
                            showDownloadOptionBottomSheet(displayToastOnDownload)
                        }
                    }
                }
            }
        }
    }

    private fun displayToastMessageIfNeeded() {
        if (displayToastOnDownload) {
            Toast.makeText(this, getString(R.string.download_started), Toast.LENGTH_SHORT).show()
        }
    }

    open fun continueEvenIfSharingNotPermitted() {

    }
}
