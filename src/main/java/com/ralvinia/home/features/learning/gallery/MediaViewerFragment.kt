/*
 * Shows the gallery's media in a full-screen pager backed by an activity-scoped view model, with
 * toolbar actions to like, download or share the current item, or to open the observation or
 * moment it came from. onActivityCreated builds the toolbar, has the view model prepare its media
 * documents, adds a MediaView whose pager opens on the selected document, and then starts
 * observing download progress, paged child media and like responses. The pager's current index
 * picks the document for every per-item action. While sharing is in progress, the back key, the up
 * arrow and "view observation" first show an exit confirmation, and download first asks to stop
 * sharing.
 */
package com.ralvinia.home.features.learning.gallery

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.ralvinia.home.R
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.media.LikeMediaResponse
import com.ralvinia.home.common.media.MediaView
import com.ralvinia.home.common.media.download.ShareMediaFragment
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.ViewUtilities
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentMediaViewerBinding
import com.ralvinia.home.extensions.models.isLiked
import com.ralvinia.home.features.learning.moments.details.MomentDetailActivity
import com.ralvinia.home.features.learning.observation.ObservationDetailsActivity
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.repositories.countStatus
import com.ralvinia.home.viewmodels.gallery.LearningGallerySharedViewModel
import com.ralvinia.home.viewmodels.learning.ObservationViewModel
import model.enums.EnumDocumentType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MediaViewerFragment : ShareMediaFragment(), ITaggedFragment, ViewPager.OnPageChangeListener {
    /**
     * A top-level class always has a canonical name, so the non-null assertion holds here.
     */
    override val TAG: String = MediaViewerFragment::class.java.canonicalName!!

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so documents, selection
     * and download state are shared with that activity's other fragments.
     */
    private val sharedViewModel: LearningGallerySharedViewModel by sharedViewModel()
    private lateinit var binding: FragmentMediaViewerBinding
    /**
     * Stays null if no activity was attached when addMediaView ran; every pager access goes
     * through it with safe calls, so actions then do nothing.
     */
    private var mediaView: MediaView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root is not attached here because the fragment manager adds the returned view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_media_viewer,
            container,
            false,
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // setupView runs before setupObservers so the MediaView exists before any observer
        // invalidates the menu, because onPrepareOptionsMenu reads the pager index.
        setupView()
        setupObservers()
    }

    private fun setupView() {
        setToolbar()
        // Must run before addMediaView, which reads the media list and the selected index prepared
        // by this call.
        sharedViewModel.setMediaDocuments()
        addMediaView(binding.llMediaViewerContainer)

        // The root view must be focusable in touch mode and hold focus to receive key events. Only
        // the back key's release is consumed, and only while sharing; confirming the alert then
        // performs the normal back press.
        view?.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && sharedViewModel.isSharingInProgress()) {
                    activity?.let { activity ->
                        showExitConfirmationAlert(activity) {
                            activity.onBackPressed()
                        }
                        true
                    } ?: false
                } else {
                    false
                }
            }
        }
    }

    private fun setupObservers() {
        sharedViewModel.let { viewModel ->
            viewModel.getDownloadProgressLiveData().observe(viewLifecycleOwner) { mediaList ->
                downloadMediaHandler.run {
                    // Success, failed and pending counts are recomputed from the whole list on
                    // each emission, and the handler decides which banners to show.
                    updateDownloadBanners(
                        observer = this@MediaViewerFragment,
                        downloadBanner = binding.bnrDownloadProgress,
                        retryBanner = binding.bnrRetryDownload,
                        mediaList.countStatus(DownloadMediaStatus.SUCCESS),
                        mediaList.countStatus(DownloadMediaStatus.FAILED),
                        mediaList.countStatus(DownloadMediaStatus.PENDING),
                        sharedViewModel.isSharingInProgress(),
                    )
                }
            }
            // New child media can change the current item's liked state, so the menu is rebuilt to
            // redraw the heart.
            viewModel.childMediaPagedLiveData.observe(viewLifecycleOwner) {
                activity?.invalidateOptionsMenu()
            }
            viewModel.likeMediaResponse.observe(viewLifecycleOwner) { likeMediaResponse ->
                if (!likeMediaResponse.isConsumed) {
                    when (likeMediaResponse.response) {
                        SimpleApiCallStatus.SUCCESS -> {
                            updateLikeStatus(likeMediaResponse)
                        }

                        SimpleApiCallStatus.FAILED -> {
                            updateLikeStatus(likeMediaResponse)
                            // The message is chosen from the response's own isLiked value: true
                            // shows the unfavourite error, false the favourite error.
                            safeToast(
                                if (likeMediaResponse.isLiked) R.string.unfavourite_image_error else R.string.favourite_image_error,
                                Toast.LENGTH_LONG,
                            )
                        }

                        else -> {
                            // no-op
                        }
                    }
                }
            }
        }
    }

    /**
     * Hands the response to the view model, flags the favourites list for refresh, then marks the
     * response consumed so the observer skips it next time.
     */
    private fun updateLikeStatus(likeMediaResponse: LikeMediaResponse) {
        sharedViewModel.run {
            onLikeStatusChange(likeMediaResponse)
            refreshFavouriteList = true
        }
        likeMediaResponse.isConsumed = true
    }

    /**
     * Runs only when the host is an AppCompatActivity. Otherwise no toolbar is set up, and
     * options-menu participation is never requested either.
     */
    private fun setToolbar() {
        (activity as? AppCompatActivity)?.let { mActivity ->
            with(binding.tbMediaViewer) {
                mActivity.setSupportActionBar(this)
                mActivity.supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    title = ""
                }
                setNavigationIcon(R.drawable.ic_nav_back_white)
                // Shares the sharing-aware back behaviour of the key listener in setupView, so the
                // up arrow and the hardware back key act alike.
                setNavigationOnClickListener {
                    if (sharedViewModel.isSharingInProgress()) {
                        activity?.let { activity ->
                            showExitConfirmationAlert(activity) {
                                activity.onBackPressed()
                            }
                        }
                    } else {
                        activity?.onBackPressed()
                    }
                }
            }
            setHasOptionsMenu(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_media_viewer, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The fragment listens for page changes so onPageSelected can refresh the heart icon. The
     * pager is added only when there is media, and its position is set after setValues so the
     * selected index falls inside the loaded items.
     */
    private fun addMediaView(container: LinearLayout) {
        activity?.also {
            mediaView = MediaView(it).apply {
                setOnPageChangeListener(this@MediaViewerFragment)
            }
        }
        if (sharedViewModel.getMediaFromDocuments().isNotEmpty()) {
            // Passes a fresh ArrayList built from the view model's media list.
            mediaView?.setValues(ArrayList(sharedViewModel.getMediaFromDocuments()))
            container.addView(mediaView)
            mediaView?.vpObservationMedia?.currentItem = sharedViewModel.getIndexOfSelectedDocument()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menuItemLikeMedia)?.let { menuItem ->
            setUpFavouriteIcon(menuItem)
        }
        super.onPrepareOptionsMenu(menu)
    }

    private fun setUpFavouriteIcon(menuItem: MenuItem) {
        // The icon reflects the liked state of the document at the pager's current index: a filled
        // heart when liked and an empty one otherwise.
        LanguageUtilities.safeLet(context, mediaView?.vpObservationMedia?.currentItem) { mContext, index ->
            val isLiked =
                sharedViewModel.getDocumentForActiveMediaItem(index).media.isLiked()
            val drawable = if (isLiked) {
                R.drawable.ic_heart_filled
            } else {
                R.drawable.ic_heart_empty
            }
            menuItem.icon = ContextCompat.getDrawable(mContext, drawable)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuItemViewObservation -> {
                // Opening a document leaves the viewer, so during sharing the user must confirm
                // before navigating.
                if (sharedViewModel.isSharingInProgress()) {
                    activity?.let { activity ->
                        showExitConfirmationAlert(activity) {
                            menuActionViewDocument()
                        }
                    }
                } else {
                    menuActionViewDocument()
                }
            }

            R.id.menuItemDownload -> {
                menuActionDownloadMedia()
            }

            R.id.menuItemLikeMedia -> {
                menuActionLikeStatus()
            }

            R.id.menuItemShare -> {
                menuActionShareMedia()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The view model receives the liked state from before the toggle, and only then is the local
     * flag flipped. For example, a liked item sends true, becomes unliked, and the menu is
     * invalidated so the empty heart shows at once.
     */
    private fun menuActionLikeStatus() {
        mediaView?.vpObservationMedia?.let { viewPager ->
            val observationDocument = sharedViewModel.getDocumentForActiveMediaItem(
                viewPager.currentItem,
            )
            sharedViewModel.changeMediaLikeStatus(
                observationDocument.media.id,
                observationDocument.media.isLiked(),
            )
            observationDocument.media.isLiked = !observationDocument.media.isLiked()
            activity?.invalidateOptionsMenu()
            context?.let { mContext ->
                AnalyticsEventLogger(mContext).logEvent(
                    "learning_learninggallery_like",
                )
            }
        }
    }

    private fun menuActionViewDocument() {
        mediaView?.vpObservationMedia?.let {
            val documentSelected = sharedViewModel.getDocumentForActiveMediaItem(
                it.currentItem,
            )
            // The type string is matched against the lowercased enum names. Types other than
            // observation and moment do nothing.
            when (documentSelected.type) {
                EnumDocumentType.OBSERVATION.toString().toLowerCase() -> {
                    val selectedObservationDocument =
                        sharedViewModel.getDocumentSummaryForObservation(documentSelected)
                    // Stores the summary on an ObservationViewModel before the details activity
                    // starts; the observation id also goes in the intent under "observation_id".
                    ObservationViewModel().setSelectedDocument(selectedObservationDocument)
                    Intent(activity, ObservationDetailsActivity::class.java).also { intent ->
                        intent.putExtra(
                            "observation_id",
                            selectedObservationDocument.id,
                        )
                        startActivity(intent)
                    }
                }

                EnumDocumentType.MOMENT.toString().toLowerCase() -> {
                    // The moment intent is built only while an activity is attached and carries
                    // the document id under "SELECTED_MOMENT_ID".
                    activity?.also { mActivity ->
                        Intent(mActivity, MomentDetailActivity::class.java).also { intent ->
                            intent.putExtra(
                                "SELECTED_MOMENT_ID",
                                documentSelected.id,
                            )
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    private fun menuActionDownloadMedia() {
        if (sharedViewModel.isSharingInProgress()) {
            context?.let {
                // A plain download cannot run alongside sharing. Only when OK is pressed is
                // sharing stopped before the permission check, and dismissing leaves the sharing
                // session as it is.
                ViewUtilities.showSingleActionAlert(
                    it,
                    R.string.stop_sharing_alert_title,
                    R.string.stop_sharing_alert_message,
                    R.string.stop_sharing_alert_action,
                ) { okClicked ->
                    if (okClicked) {
                        stopSharing()
                        checkParentPermissionToDownload()
                    }
                }
            }
        } else {
            checkParentPermissionToDownload()
        }
    }

    private fun menuActionShareMedia() {
        // A null or empty progress list means no downloads are tracked, so a new share starts.
        // Otherwise the outcome depends on whether the tracked downloads belong to a sharing
        // session.
        if (sharedViewModel.getDownloadProgressLiveData().value.isNullOrEmpty()) {
            startSharingProcess()
        } else {
            if (sharedViewModel.isSharingInProgress()) {
                handleSharingInProgress()
            } else {
                handleDownloadInProgress()
            }
        }
    }

    /**
     * Downloads only the item at the pager's current index, together with the current context.
     */
    override fun downloadMediaForSharing() {
        LanguageUtilities.safeLet(
            context,
            mediaView?.vpObservationMedia?.currentItem,
        ) { mContext, index ->
            sharedViewModel.downloadCurrentMediaForSharing(
                mContext,
                index,
            )
        }
    }

    /**
     * Ends a sharing session in three steps: cached files are deleted, the sharing download list
     * is cleared and the session ID is reset.
     */
    override fun stopSharing() {
        sharedViewModel.deleteCachedFiles()
        sharedViewModel.clearDownloadsForSharing()
        sharedViewModel.resetSharingSessionID()
    }

    override fun discardAllDownloads() {
        sharedViewModel.discardAllDownloads()
    }

    override fun getDownloadedMediaFileNames(): List<String> {
        return sharedViewModel.getDownloadedMediaFileNames()
    }

    override fun startDownload() {
        activity?.let {
            // The current index may be null when no pager exists; it is passed through to the view
            // model as is.
            sharedViewModel.downloadMedia(mediaView?.vpObservationMedia?.currentItem, it)
        }
    }

    override fun hasOtherParentsChildrenTagged(): Boolean {
        // Reports false when no pager exists.
        return mediaView?.vpObservationMedia?.let {
            val documentSelected =
                sharedViewModel.getDocumentForActiveMediaItem(it.currentItem)
            sharedViewModel.hasOtherParentsChildrenTagged(documentSelected)
        } ?: false
    }

    override fun displayRetryBanner(failures: Int) {
        binding.bnrRetryDownload.run {
            // During sharing a single fixed title is shown. Otherwise failures serves as both the
            // plural quantity and the format argument, so a value of 2 picks the plural form and
            // shows 2.
            tvUploadTitle.text =
                if (sharedViewModel.isSharingInProgress()) {
                    getString(R.string.sharing_failed_banner_title)
                } else {
                    resources.getQuantityString(
                        R.plurals.download_failed,
                        failures,
                        failures,
                    )
                }
            // Retry hides the banner only after asking the view model to retry; Discard hides it
            // first.
            btnRetryAll.setOnClickListener {
                sharedViewModel.retryDownload(context)
                setVisibility(false)
            }
            btnDiscard.setOnClickListener {
                setVisibility(false)
                // Discarding during sharing ends the whole session, while outside sharing it drops
                // only the failed downloads.
                if (sharedViewModel.isSharingInProgress()) {
                    stopSharing()
                } else {
                    sharedViewModel.discardDownloads(DownloadMediaStatus.FAILED)
                }
            }
            setVisibility(true)
        }
    }

    override fun clearDownloadSuccessStates() {
        // During sharing, finished downloads go on to be shared; otherwise their success entries
        // are discarded.
        if (sharedViewModel.isSharingInProgress()) {
            shareMediaFiles()
        } else {
            sharedViewModel.discardDownloads(DownloadMediaStatus.SUCCESS)
        }
    }

    override fun onPageSelected(position: Int) {
        // Each new page can hold a document with a different liked state, so the menu is rebuilt
        // to redraw the heart.
        activity?.invalidateOptionsMenu()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // no-op
    }

    override fun onPageScrollStateChanged(state: Int) {
        // no-op
    }
}
