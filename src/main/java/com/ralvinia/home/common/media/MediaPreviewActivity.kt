/*
 * Full-screen pager over the shared companion media list, opened on the item named in the intent,
 * with a menu to like, download or share the visible item. Intent extras are parsed first, then
 * the pager is built and observers attached, and finally the view model gets the list and start
 * index. Page changes feed the selection back to the view model. Sharing downloads the item under
 * a fresh session, opens the system share sheet when that session finishes, and stops the session
 * when the sheet returns.
 */
package com.ralvinia.home.common.media

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ralvinia.home.R
import com.ralvinia.home.common.MediaUtilities
import com.ralvinia.home.common.media.download.DownloadBottomSheetOptions
import com.ralvinia.home.common.media.download.DownloadMediaActivity
import com.ralvinia.home.common.media.download.DownloadMediaBannerHandler
import com.ralvinia.home.common.utilities.ViewUtilities
import com.ralvinia.home.components.menu.MediaMenuComponent
import com.ralvinia.home.components.menu.MediaMenuOptions
import com.ralvinia.home.databinding.ActivitySelectedMediaPreviewBinding
import com.ralvinia.home.extensions.models.isVideoContent
import com.ralvinia.home.helpers.IntentHelper
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.repositories.countStatus
import model.Media
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Same values as the private share callback codes in the companion object.
 */
const val DOWNLOAD_SHARING_REQUEST_CODE = 283745
const val SHARING_PERMISSION_REQUEST_CODE = 182376

class MediaPreviewActivity: DownloadMediaActivity() {

    private lateinit var binding: ActivitySelectedMediaPreviewBinding
    private val mediaViewModel by viewModel<MediaPreviewViewModel>()
    private lateinit var pagingIndicator: ScrollingPagerIndicator
    private var mediaView: MediaView? = null

    private var paramSelectedMediaId: Int? = 0
    /**
     * Stays null unless the intent carries a session id; without it long-press download and
     * startDownload do nothing.
     */
    private var paramSessionId: Int? = null
    /**
     * Set from the intent; when true, a long press first shows the sharing-not-permitted alert.
     */
    private var paramShowSharingNotPermitted: Boolean = false
    private var paramSelectedMediaIndex: Int = 0

    private val downloadMediaHandler = DownloadMediaBannerHandler(lifecycleScope)
    private lateinit var mediaComponent: MediaMenuComponent

    /**
     * Download and share both pass through allowDownloadOrSharing, so an active share session is
     * stopped first.
     */
    private val mediaOptions = object : MediaMenuOptions {
        override fun optionMediaLike() = mediaViewModel.likeSelectedMedia()
        override fun optionMediaDownload() = allowDownloadOrSharing { checkParentPermissionToDownload() }
        // Share goes through the storage permission check; if the permission must be requested,
        // sharing resumes in onRequestPermissionsResult.
        override fun optionMediaShare() = allowDownloadOrSharing { verifyOrRequestPermissionToShare { mediaViewModel.shareMedia(this@MediaPreviewActivity) } }
    }

    /**
     * Opens the share chooser for the files downloaded so far; its result arrives in
     * onActivityResult, which stops the session.
     */
    private fun startShareIntent() {
        startActivityForResult(
            IntentHelper.createShareMediaIntent(this, mediaViewModel.getDownloadedMediaFileNames()),
            KEY_CALLBACK_SHARE
        )
    }

    /**
     * While a share session runs, asks the user to stop it; confirming stops sharing and then runs
     * the action, declining does nothing.
     */
    private fun allowDownloadOrSharing(successCallback: () -> Unit) {
        if(mediaViewModel.isSharing()) {
            ViewUtilities.showSingleActionAlert(
                this,
                R.string.stop_sharing_alert_title,
                R.string.stop_sharing_alert_message,
                R.string.stop_sharing_alert_action
            ) {
                if(it) {
                    mediaViewModel.stopSharing()
                    successCallback.invoke()
                }
            }
        } else {
            successCallback.invoke()
        }
    }

    /**
     * Shows the sharing-not-permitted alert and, only on confirmation, downloads with the All
     * option.
     */
    fun checkParentPermissionToDownload() {
        MediaUtilities.showSharingNotPermittedAlert(this) {
            if (it) {
                startDownload(DownloadBottomSheetOptions.All)
            }
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectedMediaPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Parsing must come first because addMediaView reads the session id and selected id;
        // setState then hands the view model the list and start index.
        parseParamIntentData()
        setupToolbar()
        setupViews()
        setupObservers()

        mediaViewModel.setState(mediaList, paramSelectedMediaIndex)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.tbMediaPreview)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.tbMediaPreview.setNavigationIcon(R.drawable.ic_nav_back)
    }

    private fun setupViews() {
        pagingIndicator = binding.piMediaGallery
        addMediaView(binding.llMediaView)
    }

    private fun setupObservers() {
        // Each queue change recounts successful, failed and pending items for the download
        // banners, along with whether a share is running.
        mediaViewModel.getDownloadQueue().observe(this@MediaPreviewActivity) { downloadQueue ->
            downloadMediaHandler.updateDownloadBanners(
                mediaViewModel.downloadObserver,
                null,
                null,
                downloadQueue.countStatus(DownloadMediaStatus.SUCCESS),
                downloadQueue.countStatus(DownloadMediaStatus.FAILED),
                downloadQueue.countStatus(DownloadMediaStatus.PENDING),
                mediaViewModel.isSharing()
            )

        }
        mediaViewModel.shareSessionCompleted.observe(this@MediaPreviewActivity) {
            // The view model posts the finished share session id, e.g. 42, which opens the share
            // sheet; a posted 0 does not.
            if(it == null || it != 0) {
                startShareIntent()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        mediaComponent = MediaMenuComponent(this)
        val menuInflated = mediaComponent.inflateMenu(menu, menuInflater)
        // Re-posting the current selection re-emits its liked flag for the observer added next, so
        // the menu shows the right like state.
        mediaViewModel.getActualSelectedMedia()?.let { mediaViewModel.setSelectedMedia(it) }
        mediaViewModel.getSelectedMediaIsLiked().observe(this) { liked ->
          mediaComponent.setMenuIsLiked(this, liked)
        }
       return menuInflated
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            mediaComponent.onMediaOptionSelected(item, mediaOptions)
        }
    }

    private fun parseParamIntentData() {
        intent?.extras?.let { extras ->
            if(extras.containsKey(KEY_SELECTED_MEDIA_ITEM_ID)) {
                paramSelectedMediaId = extras.getInt(KEY_SELECTED_MEDIA_ITEM_ID)
                // indexOfFirst gives -1 when no item has this id; the first item is selected then.
                paramSelectedMediaIndex = mediaList.indexOfFirst { it.id ==  paramSelectedMediaId }.coerceAtLeast(0)
                // An id of -1 selects the first item
                if(paramSelectedMediaId == -1) {
                    paramSelectedMediaIndex = 0
                }
            }
            if(extras.containsKey(KEY_SELECTED_MEDIA_SESSION_ID)) {
                paramSessionId = extras.getInt(KEY_SELECTED_MEDIA_SESSION_ID)
            }
            if (extras.containsKey(KEY_SHOW_SHARING_NOT_PERMITTED)) {
                paramShowSharingNotPermitted = extras.getBoolean(KEY_SHOW_SHARING_NOT_PERMITTED)
            }
        }
    }

    /**
     * Builds the pager view, wires long press for downloads, seeks to the requested item and keeps
     * the counter and view-model selection in step with paging.
     */
    private fun addMediaView(container: LinearLayout) {
        // Make instance of MediaView and add it into layout.
        mediaView = MediaView(this, pagingIndicator)
        // Long press is wired only when a session id was passed, since downloads are filed under
        // it.
        paramSessionId?.let {
            mediaView?.onViewLongClickListener = View.OnLongClickListener {
                mediaViewModel.getActualSelectedMedia()?.let {
                    // Labels the download action for video or photo before the sheet or alert
                    // appears.
                    positiveButtonName =
                        getString(if (it.isVideoContent()) R.string.download_video else R.string.download_photo)
                }
                if (paramShowSharingNotPermitted) {
                    MediaUtilities.showSharingNotPermittedAlert(this) {
                        if (it) continueEvenIfSharingNotPermitted()
                    }
                } else {
                    showDownloadOptionBottomSheet(true)
                }
                false
            }
        }
        // An empty list adds no pager to the layout.
        if(mediaList.isNotEmpty()) {
            mediaView?.setValues(mediaList)
            container.addView(mediaView)
        }
        // paramSelectedMediaId starts at 0 and getInt always returns an Int, so this branch runs
        // whenever the id holds a value. A missing id falls back to the first item.
        paramSelectedMediaId?.let { selectionId ->
            val selectedIndex = getIndexOfSelectedMedia(selectionId).coerceAtLeast(0)
            // Example: ids 5, 9, 12 with id 9 select index 1 and the counter gets 2 of 3; an
            // unknown id gives -1, coerced to page 0.
            mediaView?.vpObservationMedia?.currentItem = selectedIndex
            updateMediaCounter(selectedIndex + 1, mediaList.size)
        } ?: updateMediaCounter(1, mediaList.size)
        mediaView?.vpObservationMedia?.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the view model's selection on the visible page, so like, download and
                    // share act on it.
                    mediaViewModel.setSelectedMediaIndex(position)
                    updateMediaCounter(position + 1, mediaList.size)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    private fun updateMediaCounter(currentPosition: Int, totalMediaCount: Int) {
        binding.tvViewObservationImageCounter.setVisibility(totalMediaCount > 1)
        binding.tvViewObservationImageCounter.text = resources.getString(
            R.string.media_counter,
            currentPosition,
            totalMediaCount
        )
    }

    /**
     * Linear search returning the first matching index or -1; the return inside the inline
     * forEachIndexed leaves the whole function.
     */
    private fun getIndexOfSelectedMedia(mediaID: Int): Int {
        var index = -1
        mediaList.forEachIndexed { i, media ->
            if (media.id == mediaID) {
                index = i
                return index
            }
        }
        return index
    }

    /**
     * Downloads only the current selection, and only when both a session id and a selection exist.
     */
    override fun startDownload(downloadOption: DownloadBottomSheetOptions) {
        paramSessionId?.let { sessionId ->
        mediaViewModel.getActualSelectedMedia()?.let {
                mediaViewModel.downloadMedia(it, this, sessionId)
        }
      }
    }

    /**
     * After the not-permitted alert is accepted, the download options sheet is shown.
     */
    override fun continueEvenIfSharingNotPermitted() {
        showDownloadOptionBottomSheet()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any return from the share chooser, sent or cancelled, ends the share session and clears
        // its cached files.
        if (requestCode == KEY_CALLBACK_SHARE) {
            mediaViewModel.stopSharing()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun verifyOrRequestPermissionToShare(verifySuccessCallback: () -> Unit) {
        // From API 33 no write permission is checked; below it, WRITE_EXTERNAL_STORAGE must
        // already be granted, else it is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            verifySuccessCallback.invoke()
        } else {
            requestPermissionToShare()
        }
    }

    private fun requestPermissionToShare() {
        requestPermissions(
            arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), KEY_SHARE_PERMISSION_CALLBACK)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            KEY_SHARE_PERMISSION_CALLBACK -> {
                // An empty result, such as from a cancelled dialog, counts as -1 and does not
                // share.
                if ((grantResults.firstOrNull() ?: -1) == PackageManager.PERMISSION_GRANTED) {
                    mediaViewModel.shareMedia(this)
                }
            }
        }
    }

    companion object {
        /**
         * Static list shared by every instance; callers must fill it before starting the activity,
         * since parsing, the pager and setState all read it.
         */
        var mediaList: ArrayList<Media> = arrayListOf()
        var KEY_SELECTED_MEDIA_ITEM_ID = "SELECTED_MEDIA_ITEM_ID"
        var KEY_SELECTED_MEDIA_SESSION_ID = "SESSION_ID"
        var KEY_SHOW_SHARING_NOT_PERMITTED = "SHOW_SHARING_NOT_PERMITTED"

        private const val KEY_SHARE_PERMISSION_CALLBACK = 182376
        private const val KEY_CALLBACK_SHARE = 283745
    }
}
