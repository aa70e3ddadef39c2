/*
 * Shows a paged timeline of learning documents for the selected child, together with action bar
 * items for creating moments and opening the learning gallery, and banners for moment uploads and
 * media downloads. setupView builds the adapter and restores a saved scroll position, and onResume
 * attaches the observers. Each change in the selected children goes through reloadTimeline, which
 * builds a new LivePagedListBuilder over a DocumentSummaryDataSourceFactory for that child's key.
 * Its observer submits each page list, ends the shimmer and refresh spinner, and watches the
 * initial page response to toggle the empty view. Pending moment uploads drive the upload status
 * container, and the presenter's download progress drives the download banners and which menu
 * items are enabled. The activity-scoped LearningDocumentsViewModel holds the previously selected
 * children and the saved scroll state across views.
 */
package com.ralvinia.home.features.learning.timeline

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.request.RequestOptions
import com.facebook.shimmer.ShimmerFrameLayout
import com.velralin.model.Child
import com.velralin.model.User
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.IShimmerView
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.graphics.ImageUtilities
import com.ralvinia.home.common.media.download.DownloadMediaBannerHandler
import com.ralvinia.home.common.media.download.IDownloadMediaObserver
import com.ralvinia.home.common.network.PagedListDataSourceResponse
import com.ralvinia.home.common.observers.IDataObserver
import com.ralvinia.home.common.utilities.postDelayed
import com.ralvinia.home.common.unescapeCharacters
import com.ralvinia.home.databinding.FragmentLearningDocumentsBinding
import com.ralvinia.home.datasources.documents.DocumentSummaryDataSourceFactory
import com.ralvinia.home.datasources.documents.DocumentSummaryPagedKeyDataSource
import com.ralvinia.home.features.learning.gallery.LearningGalleryActivity
import com.ralvinia.home.features.learning.learningdocument.LearningDocumentDetailActivity
import com.ralvinia.home.features.learning.moments.IMomentUploadView
import com.ralvinia.home.features.learning.moments.MomentUpload
import com.ralvinia.home.features.learning.moments.create.MomentActivity
import com.ralvinia.home.features.learning.moments.details.MomentDetailActivity
import com.ralvinia.home.features.learning.observation.ObservationDetailsActivity
import com.ralvinia.home.features.review.UserReviewHandler
import com.ralvinia.home.features.shared.media.MediaInputType
import com.ralvinia.home.features.shared.media.MediaTypeBottomSheet
import com.ralvinia.home.features.shared.selection.children.ChildSelectionActionView
import com.ralvinia.home.features.shared.selection.children.ChildSelectionFragment
import com.ralvinia.home.features.shared.selection.children.IChildSelectionListener
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.IRefreshable
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.classes.DocumentSummary
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.repositories.MomentsUploadRepository
import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.repositories.countStatus
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import com.ralvinia.home.viewmodels.learning.LearningDocumentsViewModel
import com.ralvinia.home.viewmodels.learning.MomentUploadViewModel
import com.ralvinia.home.viewmodels.learning.ObservationViewModel
import com.ralvinia.stardust.components.atoms.buttons.RefreshFloatingActionButton
import com.ralvinia.stardust.components.molecules.RetryUploadBannerView
import com.ralvinia.stardust.components.molecules.UploadStatusView
import kotlin.collections.emptyList
import kotlin.collections.listOf
import model.enums.EnumDocumentType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Acts as the listener for swipe refresh, child selection, list item clicks, moment upload
 * callbacks and download banner callbacks, so most of its behaviour is reached through these
 * interface methods rather than called directly.
 */
class LearningDocumentsFragment : Fragment(),
    ITaggedFragment,
    SwipeRefreshLayout.OnRefreshListener,
    IChildSelectionListener,
    IDataObserver,
    IRefreshable,
    LearningDocumentsPagedListAdapter.DocumentItemClickListener,
    IShimmerView,
    IMomentUploadView,
    IDownloadMediaObserver {

    private val childrenListViewModel: ChildrenListViewModel by sharedViewModel()

    /**
     * canonicalName is non-null for a named top-level class, so the !! cannot fail here.
     */
    override val TAG: String = LearningDocumentsFragment::class.java.canonicalName!!

    private lateinit var refreshTimelineFab: RefreshFloatingActionButton
    private lateinit var momentUploadViewModel: MomentUploadViewModel
    private lateinit var dataSourceFactory: DocumentSummaryDataSourceFactory
    private lateinit var documentsAdapter: LearningDocumentsPagedListAdapter
    private lateinit var learningDocumentsViewModel: LearningDocumentsViewModel
    private lateinit var documentsPresenter: LearningDocumentsPresenter
    private var _binding: FragmentLearningDocumentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws,
     * including from delayed callbacks.
     */
    private val binding: FragmentLearningDocumentsBinding get() = _binding!!
    /**
     * Captured in onPrepareOptionsMenu so that the download progress observer can restyle the
     * items later; it stays null until the menu has been prepared.
     */
    private var menu: Menu? = null
    override var shimmerFrameLayout: ShimmerFrameLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new presenter is created with each view, so download progress state seen here belongs
        // to the current view.
        documentsPresenter = LearningDocumentsPresenter()
        _binding = FragmentLearningDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and does
        // not touch the cleared binding.
        documentsPresenter.getDownloadProgressLiveData().observe(
            viewLifecycleOwner
        ) { downloadProgressList ->
            val pendingCount =
                downloadProgressList.countStatus(DownloadMediaStatus.PENDING)
            val successCount =
                downloadProgressList.countStatus(DownloadMediaStatus.SUCCESS)
            val failedCount =
                downloadProgressList.countStatus(DownloadMediaStatus.FAILED)

            // The fragment passes itself as the IDownloadMediaObserver, together with both banner
            // views and the three status counts.
            downloadMediaHandler.updateDownloadBanners(
                this,
                binding.learningDownloadBanner,
                binding.learningRetryDownloadBanner,
                successCount,
                failedCount,
                pendingCount
            )

            // Creating a moment needs both a network connection and no pending downloads, while
            // the gallery needs only the network; for example, pendingCount 2 with a connection
            // disables Moment but enables Gallery.
            menu?.let { menu ->
                setMenuItemState(
                    menu,
                    R.id.menuItemMoment,
                    NetworkConnectionManager.hasNetworkConnection && pendingCount == 0
                )
                setMenuItemState(
                    menu,
                    R.id.menuItemLearningGallery,
                    NetworkConnectionManager.hasNetworkConnection
                )
            }
        }
    }

    /**
     * Property initializers run at construction in order of declaration, so this exists before
     * onViewCreated even though it is declared below it; it uses the fragment's lifecycleScope,
     * not the view's.
     */
    private val downloadMediaHandler = DownloadMediaBannerHandler(lifecycleScope)

    /**
     * The plural resource receives failures twice: once to choose the quantity form and once as
     * the format argument, so 1 picks the singular text and 3 shows "3" in the plural text.
     */
    override fun displayRetryBanner(failures: Int) {
        with(binding.learningRetryDownloadBanner) {
            tvUploadTitle.text =
                resources.getQuantityString(
                    R.plurals.download_failed,
                    failures,
                    failures
                )
            btnRetryAll.setOnClickListener {
                // Inside with, this is the banner view, so the retry uses the banner's context;
                // each button hides the banner after acting.
                documentsPresenter.retryDownload(this.context)
                setVisibility(false)
            }
            btnDiscard.setOnClickListener {
                documentsPresenter.discardDownloads(DownloadMediaStatus.FAILED)
                setVisibility(false)
            }
            setVisibility(true)
        }
    }

    /**
     * Drops completed downloads from the presenter's list and then asks for an in-app review, but
     * only while an activity is attached.
     */
    override fun clearDownloadSuccessStates() {
        documentsPresenter.discardDownloads(DownloadMediaStatus.SUCCESS)
        this.activity?.let { activity ->
            val reviewHandler = UserReviewHandler(activity)
            reviewHandler.requestAppReview()
        }
    }

    override fun onResume() {
        super.onResume()

        // Paired with removeDataObservers in onStop, so the selection and upload observers are
        // live only while the fragment is visible.
        addDataObservers()

        activity?.let {
            AnalyticsEventLogger(it)
                .logPageView(
                    AnalyticEventCategory("learning"),
                    "rootview"
                )
        }
    }

    override fun onStop() {
        super.onStop()
        removeDataObservers()
    }

    // region learning action bar menu

    private val onLearningGalleryChildSelect = object : IChildSelectionListener {
        // Used only by the gallery picker; a null selection does nothing, so the gallery never
        // opens from that dialog without a child.
        override fun setSelectedChild(child: Child?) {
            child?.let {
                launchLearningGallery(it.fkey)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_learning_action_bar, menu)

        // The child switcher appears when the user has several provider contexts or more than one
        // child; otherwise the filter item is removed from the inflated menu.
        if (ContextRepository.hasMultipleProviderContexts
            || childrenListViewModel.getTotalChildrenCount() > 1
        ) {
            addChildSwitcherIcon(menu)
        } else {
            menu.removeItem(R.id.menuItemFilterChildren)
        }
        updateLearningGalleryButtonVisibility(menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun addChildSwitcherIcon(menu: Menu) {
        activity?.let {
            ChildSelectionActionView(it).apply {
                attachToMenu(menu)
                attachViewModel(childrenListViewModel)
                // A click opens the child picker, and its result comes back through this
                // fragment's setSelectedChild.
                setOnActionViewClickListener { onChildSelected() }
            }
        }
    }

    private fun updateLearningGalleryButtonVisibility(menu: Menu) {
        val isLearningGalleryActivated = RemoteConfigHelper().isLearningGalleryActivated()
        // findItem is dereferenced directly, so the menu resource must contain this item.
        menu.findItem(R.id.menuItemLearningGallery).isVisible = isLearningGalleryActivated
    }

    private fun onChildSelected() {
        activity?.let {
            // The current child key is passed so the picker can mark it; it is null when no child
            // is selected.
            val selectedChildId = childrenListViewModel.getSelectedChild()?.fkey
            ChildSelectionFragment.newInstance(
                this,
                selectedChildId
            )
                .show(it.supportFragmentManager, "ChildSelectionFragment")
        }
    }

    /**
     * Runs each time the menu is shown and enables both items on network state alone; the stricter
     * check that also requires no pending downloads is applied only in the download observer.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        this.menu = menu
        val isMenuEnabled: Boolean = NetworkConnectionManager.hasNetworkConnection

        setMenuItemState(menu, R.id.menuItemMoment, isMenuEnabled)
        setMenuItemState(menu, R.id.menuItemLearningGallery, isMenuEnabled)
    }

    /**
     * Needs an attached activity to resolve the colour. Orange marks enabled and grey marks
     * disabled, and a missing item or icon is skipped without error.
     */
    private fun setMenuItemState(menu: Menu, menuItem: Int, isMenuItemEnabled: Boolean) {
        activity?.let {
            val momentItem = menu.findItem(menuItem)
            momentItem?.let { item ->
                item.isEnabled = isMenuItemEnabled
                val drawable = item.icon
                val colorRes = if (isMenuItemEnabled) {
                    R.color.color_hull_orange_6
                } else {
                    R.color.color_cosmic_shade_3
                }

                drawable?.let { drawable ->
                    val wrapDrawable = DrawableCompat.wrap(drawable)
                    DrawableCompat.setTint(wrapDrawable, ContextCompat.getColor(it, colorRes))
                    DrawableCompat.setTintMode(wrapDrawable, PorterDuff.Mode.SRC_IN)
                    item.icon = wrapDrawable
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuItemMoment -> showMomentMediaTypeBottomSheet()
            R.id.menuItemLearningGallery -> onMenuLearningGallerySelected()
        }
        // Handled items still return whatever the superclass returns.
        return super.onOptionsItemSelected(item)
    }

    // endregion

    // region setup

    private fun setupView() {
        binding.llEmptyView.setTitle(getString(R.string.empty_learning_contents_title))
        binding.llEmptyView.setDescription(getString(R.string.empty_learning_documents_description))

        activity?.let {
            // The view models are scoped to the activity, so their saved timeline state and
            // selected children survive this fragment's view being recreated.
            val viewModelProvider = ViewModelProviders.of(it)
            momentUploadViewModel = viewModelProvider.get(MomentUploadViewModel::class.java)
            learningDocumentsViewModel =
                viewModelProvider.get(LearningDocumentsViewModel::class.java)
        }
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.tbLearningToolbar)

        // A missing user, or a value not yet loaded, counts as not a provider user, so no back
        // navigation is shown.
        val user: User? = UserRepository().user.value?.first
        val isProviderUser = user?.let {
            FeatureAccessController.isParentContentEnabled(it)
        } ?: false

        // For these users the toolbar gets a back arrow that calls the activity's onBackPressed.
        if (isProviderUser) {
            (activity as? AppCompatActivity)?.let { activityContext ->
                activityContext.supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                }
                binding.tbLearningToolbar.apply {
                    setNavigationIcon(R.drawable.ic_nav_back)
                    setNavigationOnClickListener { v: View? ->
                        activityContext.onBackPressed()
                    }
                }
            }
        }
        setHasOptionsMenu(true)
        documentsAdapter = LearningDocumentsPagedListAdapter()
        documentsAdapter.setItemClickListener(this)

        activity?.let {
            binding.rvLearningDocuments.layoutManager = LinearLayoutManager(it)
            binding.rvLearningDocuments.adapter = documentsAdapter
            // Restores the scroll position saved in onTimelineItemClicked. The layout manager and
            // adapter are set first so the state has something to apply to.
            val state = learningDocumentsViewModel.getSavedTimelineState()
            state?.also { parcelable ->
                binding.rvLearningDocuments
                    .layoutManager
                    ?.onRestoreInstanceState(parcelable)
            }
        }
        binding.srlDocumentTimelineRefresh.setOnRefreshListener(this)
        binding.srlDocumentTimelineRefresh.setColorSchemeResources(
            R.color.color_hull_orange_8
        )
        setupTimelineRefreshFab()
        setupEmptyView()
        shimmerFrameLayout = binding.shimmerViewContainer
        // The shimmer keeps running until refreshCompleted, which the page list observer calls on
        // the first delivered list.
        startShimmer()
    }

    /**
     * Pages hold 3 items, and the next page loads when the user is within 2 items of the end.
     * Because no initial load size is set, Paging requests three times the page size, 9 items, for
     * the first load.
     */
    private val pageConfig = PagedList.Config.Builder()
        .apply {
            setPageSize(3)
            setPrefetchDistance(2)
        }.build()

    private fun setupTimelineRefreshFab() {
        refreshTimelineFab = binding.fabRefreshTimeline
        refreshTimelineFab.attachToRecyclerView(
            binding.rvLearningDocuments,
            3
        )
        // Scrolls to the top before reloading, so the new first page is what the user sees.
        refreshTimelineFab.setOnClickListener {
            binding.rvLearningDocuments.scrollToPosition(0)
            startRefresh()
        }
    }

    /**
     * Clears the activity-scoped selection and scroll state, so a later instance of this fragment
     * starts at the top and treats any selection as new.
     */
    override fun onDestroy() {
        super.onDestroy()
        learningDocumentsViewModel.setCurrentSelectedChildren(emptyList())
        learningDocumentsViewModel.saveTimelineState(null)
    }

    // endregion

    // region refresh

    override fun startRefresh() {
        // The label is reset to the back-to-top text here and again in refreshCompleted, replacing
        // the new-post text set after uploads finish.
        refreshTimelineFab.hide()
        refreshTimelineFab.text = resources.getString(R.string.back_to_top_timeline_fab)
        onRefresh()
    }

    override fun refreshCompleted() {
        binding.srlDocumentTimelineRefresh.isRefreshing = false
        stopShimmer()
        refreshTimelineFab.text = resources.getString(R.string.back_to_top_timeline_fab)
    }

    /**
     * Shared by swipe refresh and the FAB. It reloads for the currently selected child, or with a
     * null key when no child is selected.
     */
    override fun onRefresh() {
        binding.srlDocumentTimelineRefresh.isRefreshing = true
        val selectedChildFKey = childrenListViewModel.getSelectedChild()?.fkey
        reloadTimeline(selectedChildFKey)
    }

    // endregion

    // region Observers

    override fun addDataObservers() {
        childrenListViewModel.selectedChildren.observe(
            viewLifecycleOwner,
            Observer { children ->
                children?.let {
                    // Lists are compared with equals, so re-emitting the same children in the same
                    // order, such as after onResume, does not rebuild the timeline.
                    if (learningDocumentsViewModel.previouslySelectedChildren != children) {
                        learningDocumentsViewModel.setCurrentSelectedChildren(children)
                        val id = childrenListViewModel.getSelectedChild()?.fkey
                        reloadTimeline(id)
                    }
                }
            }
        )
        // Each emission redraws the upload status area from the full list of pending moments.
        momentUploadViewModel.pendingMomentUploads.observe(
            viewLifecycleOwner,
            Observer { uploadingItems ->
                setupUploadStatusViews(uploadingItems)
            }
        )
    }

    override fun removeDataObservers() {
        childrenListViewModel.selectedChildren.removeObservers(viewLifecycleOwner)
        momentUploadViewModel.pendingMomentUploads.removeObservers(viewLifecycleOwner)
    }

    /**
     * A successful load shows the empty view only when the first page is empty, any error always
     * shows it, and Loading leaves it as it is.
     */
    private val pageLoadObserver =
        Observer<PagedListDataSourceResponse> { pagedListDataSourceResponse ->
            when (pagedListDataSourceResponse) {
                is PagedListDataSourceResponse.Success -> binding.llEmptyView.root.visibility =
                    if (pagedListDataSourceResponse.isEmpty) View.VISIBLE else View.GONE
                is PagedListDataSourceResponse.Error -> binding.llEmptyView.root.visibility =
                    View.VISIBLE
                PagedListDataSourceResponse.Loading -> {}
            }
        }

    private fun setupUploadStatusViews(
        uploadingItems: MutableList<MomentModel>
    ) {
        binding.apply {
            // Any moment not yet uploaded shows the container. It then shows the failure banner if
            // the presenter reports failures, and otherwise the progress of the current upload.
            if (!documentsPresenter.haveAllMomentsSuccessfullyUploaded(uploadingItems)) {
                timelineUploadStatusContainer.visibility = View.VISIBLE

                if (documentsPresenter.shouldShowFailedUploadBanner(uploadingItems)) {
                    showFailedUploadBannerView(uploadingItems)
                } else {
                    val uploadingMoment = documentsPresenter.getCurrentlyUploadingMoment(
                        uploadingItems
                    )
                    val remainingItemCount: Int = documentsPresenter.getRemainingUploadCount(
                        uploadingItems
                    )
                    showUploadProgressView(uploadingMoment, remainingItemCount)
                }
            } else {
                binding.timelineUploadStatusContainer.visibility = View.GONE
                // After all uploads finish, the FAB appears 500 ms later with the new-post label;
                // tapping it scrolls to the top and reloads, so new moments appear.
                lifecycleScope.postDelayed({
                    fabRefreshTimeline.visibility = View.VISIBLE
                    fabRefreshTimeline.text =
                        this@LearningDocumentsFragment.resources.getString(R.string.new_post_timeline_fab)
                    fabRefreshTimeline.show()
                }, 500L)
            }
        }
    }

    private fun showFailedUploadBannerView(uploadingItems: MutableList<MomentModel>) {
        binding.apply {
            // The container holds one status view at a time, so it is cleared before each banner
            // is added.
            timelineUploadStatusContainer.removeAllViews();
            this@LearningDocumentsFragment.activity?.let { activity ->
                val retryUploadBannerView = RetryUploadBannerView(activity)
                // The failed count is computed twice, once for the plural form and once for the
                // format argument.
                retryUploadBannerView.tvUploadTitle.text =
                    resources.getQuantityString(
                        R.plurals.moment_upload_failed,
                        documentsPresenter.getFailedMomentCount(uploadingItems),
                        documentsPresenter.getFailedMomentCount(uploadingItems)
                    )
                timelineUploadStatusContainer.addView(retryUploadBannerView)
                retryUploadBannerView.btnRetryAll.setOnClickListener {
                    // Failed moments are read before the repository is emptied, then re-sent as
                    // pending items. Each MomentUpload reports back through
                    // addItemToMomentUploadRepository and updateMomentUploadRepository on this
                    // fragment.
                    val failedMoments = documentsPresenter.getFailedMoments(uploadingItems)
                    MomentsUploadRepository().removeAllItems()
                    val pendingItems = documentsPresenter.convertFailedItemsToPendingItems(
                        failedMoments
                    )
                    for (item in pendingItems) {
                        val service = MomentUpload()
                        service.createMoment(
                            activity,
                            item,
                            this@LearningDocumentsFragment
                        )
                    }
                }
                retryUploadBannerView.btnDiscard.setOnClickListener {
                    // Discarding empties the whole upload repository and hides the container at
                    // once, without waiting for the next emission.
                    MomentsUploadRepository().removeAllItems()
                    timelineUploadStatusContainer.removeAllViews()
                    timelineUploadStatusContainer.visibility = View.GONE
                }

            }
        }

    }

    private fun showUploadProgressView(uploadingMoment: MomentModel, remainingItemCount: Int) {
        binding.apply {
            timelineUploadStatusContainer.removeAllViews();
            this@LearningDocumentsFragment.activity?.let { activity ->
                val uploadStatusView = UploadStatusView(activity)
                // A circle-cropped thumbnail uses the app icon when loading fails or the source is
                // null.
                val requestOptions = RequestOptions()
                    .circleCrop()
                    .error(R.drawable.ic_ralvinia)
                    .fallback(R.drawable.ic_ralvinia)

                // Only the first media item is shown; a moment without media keeps the view's
                // default image.
                if (uploadingMoment.media.isNotEmpty()) {
                    val mediaToDisplay = ImageUtilities()
                        .getThumbnailForMedia(uploadingMoment.media.first().media)
                    GlideImageUtilities.loadMediaItem(
                        activity,
                        uploadStatusView.ivMomentImage,
                        mediaToDisplay,
                        ContextCompat.getDrawable(activity, R.drawable.ic_ralvinia),
                        requestOptions
                    )
                }
                // A null caption leaves the title empty; otherwise escaped characters are restored
                // before display.
                uploadStatusView.tvTitle.text = uploadingMoment.caption?.let {
                    it.unescapeCharacters()
                }
                // remainingItemCount picks the plural form and fills the count, so 1 and 4 give
                // different texts.
                uploadStatusView.tvSubtitle.text = resources.getQuantityString(
                    R.plurals.moment_upload_status,
                    remainingItemCount,
                    remainingItemCount
                )

                timelineUploadStatusContainer.addView(uploadStatusView)
            }
        }
    }

    // endregion

    // region IChildSelectionListener

    override fun setSelectedChild(child: Child?) {
        // A null child clears the selection to an empty list and reloads the timeline with a null
        // key.
        childrenListViewModel.setSelectedChild(child?.fkey)
        learningDocumentsViewModel.setCurrentSelectedChildren(child?.let { listOf(it) }
            ?: emptyList())

        // This runs before the reload, so the new child's timeline opens at the top instead of at
        // the old child's scroll position.
        resetSelectedChildCachedData()
        reloadTimeline(child?.fkey)
    }

    private fun resetSelectedChildCachedData() {
        learningDocumentsViewModel.saveTimelineState(null)
        // Invalidating forces onCreateOptionsMenu and onPrepareOptionsMenu to run again for the
        // new selection.
        activity?.invalidateOptionsMenu()
        setHasOptionsMenu(true)
    }

    // endregion

    // region Documents handling

    override fun onTimelineItemClicked(document: DocumentSummary) {
        // The scroll position is saved before leaving, so setupView can restore it when the view
        // is recreated on return.
        val mainState = binding.rvLearningDocuments?.takeIf {
            it.layoutManager != null
        }?.layoutManager?.onSaveInstanceState()
        learningDocumentsViewModel.saveTimelineState(mainState)

        // Moments and observations pass only an id; an observation is also set on a new
        // ObservationViewModel first. Stories and tables share one detail screen and add their
        // type as a string, and other types are ignored.
        when (document.type) {
            EnumDocumentType.MOMENT -> activity?.let {
                val momentIntent = Intent(it, MomentDetailActivity::class.java).apply {
                    putExtra(
                        "SELECTED_MOMENT_ID",
                        document.id
                    )
                }
                startActivity(momentIntent)
            }
            EnumDocumentType.OBSERVATION -> activity?.let {
                ObservationViewModel().setSelectedDocument(document)

                val intent = Intent(
                    it,
                    ObservationDetailsActivity::class.java
                ).apply {
                    putExtra("observation_id", document.id)
                }

                startActivity(intent)
            }
            EnumDocumentType.LEARNING_STORY,
            EnumDocumentType.LEARNING_TABLE -> activity?.let {
                val detailIntent = Intent(it, LearningDocumentDetailActivity::class.java)
                    .apply {
                        putExtra(
                            "SELECTED_DOCUMENT_ID",
                            document.id
                        )
                        putExtra(
                            "DOCUMENT_TYPE",
                            document.type.toString()
                        )
                    }
                startActivity(detailIntent)
            }
            else -> {
            }
        }
    }

    // endregion

    // region Handling the timeline display


    private var learningDocumentsLiveData: LiveData<PagedList<DocumentSummary>>? = null

    /**
     * The steps run in order: detach this fragment from the old data source's page response, stop
     * observing the old list, invalidate its source so it stops loading, then build a new factory
     * and list for the given child key.
     */
    private fun reloadTimeline(childFKey: String?) {
        val value = learningDocumentsLiveData?.value
        (value?.dataSource as? DocumentSummaryPagedKeyDataSource)?.let {
            it.removeObservers(this)
        }
        learningDocumentsLiveData?.removeObservers(viewLifecycleOwner)
        learningDocumentsLiveData?.value?.dataSource?.invalidate()
        dataSourceFactory = DocumentSummaryDataSourceFactory(childFKey)
        // Each call creates a new LiveData, so observers attached to the previous one never
        // receive pages for the new child.
        learningDocumentsLiveData = LivePagedListBuilder(dataSourceFactory, pageConfig).build()
        learningDocumentsLiveData?.observe(viewLifecycleOwner, learningDocumentsDataObserver)
    }

    private val learningDocumentsDataObserver =
        Observer<PagedList<DocumentSummary>> { result: PagedList<DocumentSummary> ->
            refreshCompleted()
            documentsAdapter.submitList(result)
            documentsAdapter.notifyDataSetChanged()
            (result.dataSource as? DocumentSummaryPagedKeyDataSource)?.apply {
                // Observed with the fragment as owner rather than the view, so it outlives the
                // view unless reloadTimeline detaches it first.
                initalPageResponse.observe(this@LearningDocumentsFragment, pageLoadObserver)
            }
        }

    // endregion

    //region onMenuOptionItemSelected

    private fun showMomentMediaTypeBottomSheet() {
        // Logs the start of adding a moment before showing the media type sheet.
        activity?.let {
            AnalyticsEventLogger(it)
                .logAction(
                    AnalyticEventCategory("learning", "moment"),
                    AnalyticEventAction("add", "start")
                )
        }

        val momentTypeBottomSheet = MediaTypeBottomSheet()
        momentTypeBottomSheet.setTitle(resources.getString(R.string.new_moment_title))
        // Choosing a media type closes the sheet and opens MomentActivity with that input type as
        // an extra.
        momentTypeBottomSheet.setOnMenuItemSelectedListener { mediaInputType: MediaInputType ->
            momentTypeBottomSheet.dismiss()
            activity?.let {
                val intent = Intent(it, MomentActivity::class.java).apply {
                    putExtra(
                        "media_input_type",
                        mediaInputType
                    )
                }
                startActivity(intent)
            }
        }
        // The sheet is shown only while a fragment manager is available; otherwise nothing
        // appears.
        fragmentManager?.let {
            momentTypeBottomSheet.show(it, momentTypeBottomSheet.TAG)
        }
    }

    private fun onMenuLearningGallerySelected() {
        // With more than one child the user picks one first; otherwise the gallery opens for the
        // selected child's key, which may be null.
        if (childrenListViewModel.getTotalChildrenCount() > 1) {
            showChildSelectionFragment()
        } else {
            val selectedChildFKey = childrenListViewModel.getSelectedChild()?.fkey
            launchLearningGallery(selectedChildFKey)
        }
    }

    private fun launchLearningGallery(childFKey: String?) {
        // The child key is passed as an extra and may be null when no child is selected.
        val intent = Intent(activity, LearningGalleryActivity::class.java)
        intent.putExtra("SELECT_CHILD_FKEY", childFKey)
        startActivity(intent)
    }

    private fun showChildSelectionFragment() {
        activity?.let {
            // Uses the gallery listener instead of this fragment, so picking a child here opens
            // the gallery and leaves the timeline's selection unchanged; no child is preselected.
            ChildSelectionFragment.newInstance(
                onLearningGalleryChildSelect,
                null,
                false,
                false
            )
                .show(it.supportFragmentManager, "ChildSelectionFragment")
        }
    }

    // endregion

    override fun updateMomentUploadRepository(moment: MomentModel) {
        // Called by MomentUpload as an upload progresses; each call goes to a new repository
        // instance.
        MomentsUploadRepository().updateItem(moment)
    }

    override fun addItemToMomentUploadRepository(moment: MomentModel) {
        // Adds a moment to the pending uploads, which feeds the upload status views through
        // pendingMomentUploads.
        MomentsUploadRepository().addPendingItem(moment)
    }

    //region empty view

    private fun setupEmptyView() {
        // These strings replace the title and description set at the start of setupView.
        binding.llEmptyView.setTitle(
            getString(R.string.learning_empty_view_title)
        )
        binding.llEmptyView.setDescription(
            getString(R.string.learning_empty_view_desc)
        )
    }

    //endregion

    // region Lifecycle
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so the fragment does not keep it after it is destroyed; binding must
        // not be read after this point.
        _binding = null
        // The paged list observer ends with the view, so clearing the stored children makes the
        // next view reload the timeline for its new adapter.
        learningDocumentsViewModel.setCurrentSelectedChildren(emptyList())
    }
    // endregion

}
