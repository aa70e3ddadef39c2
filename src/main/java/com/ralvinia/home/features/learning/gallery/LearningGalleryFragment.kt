/*
 * Shows one child's learning media in a paged grid with All and Favourites tabs, and lets the
 * parent select items to download, share or archive. Paged lists from the shared view model reach
 * the adapter through LiveData. Each new list's data source gets its own loading observers, which
 * drive the binding flags for spinners and empty state. Selection, download progress and like
 * changes also flow through view model LiveData, and the fragment switches the toolbar between
 * normal and selection mode to match. Callbacks from the ShareMediaFragment base class run the
 * download, retry and sharing steps.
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
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.media.download.ShareMediaFragment
import com.ralvinia.home.common.network.PagedListDataSourceResponse
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.ViewUtilities
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentLearningGalleryBinding
import com.ralvinia.home.datasources.learninggallery.LearningGalleryPagedKeyDataSource
import com.ralvinia.home.features.learning.gallery.export.SaveAllMediaActivity
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.classes.LearningGalleryFilter
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.repositories.countStatus
import com.ralvinia.home.viewmodels.gallery.LearningGallerySharedViewModel

import model.learning.ChildMediaDocument

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements the adapter's click callbacks, so taps and long-press selection on grid items come
 * back here and go to the shared view model.
 */
class LearningGalleryFragment : ShareMediaFragment(),
    ITaggedFragment,
    SwipeRefreshLayout.OnRefreshListener,
    LearningGalleryAdapter.OnItemClickListener {

    /**
     * Tab positions must match the order in which setUpTabs adds the tabs: All first, then
     * Favourites.
     */
    companion object {
        private const val DEFAULT_NUMBER_OF_COLUMNS = 4
        const val ALL_TAB_POSITION = 0
        const val FAVOURITES_TAB_POSITION = 1
        const val FILE_SHARING_REQUEST_CODE = 45673
    }

    override val TAG: String = LearningGalleryFragment::class.java.canonicalName as String

    /**
     * Shared with other fragments of the same activity, so the selected child, filter, selection
     * and download state survive moving to MediaViewerFragment and back.
     */
    private val sharedViewModel: LearningGallerySharedViewModel by sharedViewModel()

    private lateinit var binding: FragmentLearningGalleryBinding

    private lateinit var learningGalleryAdapter: LearningGalleryAdapter

    /**
     * Set from the screen width before the grid is built; the span lookup also reads it, so header
     * rows span exactly one full row.
     */
    private var numberOfColumns: Int = DEFAULT_NUMBER_OF_COLUMNS

    /**
     * Separates the first non-empty selection, which sets up the toolbar and adapter, from later
     * changes, which update one item at a time.
     */
    private var isSelectionInProgress = false

    /**
     * Stays null until onCreateOptionsMenu runs; updateToolBar uses safe calls so it does nothing
     * to the menu before then.
     */
    private var menu: Menu? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learning_gallery, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before setupView, because the grid layout manager is created with this column
        // count.
        numberOfColumns = getMaxNumberOfColumns()

        setupView()

        // setupView runs first because the observers below use learningGalleryAdapter, a lateinit
        // that setupView assigns.
        sharedViewModel.observeChildMedia(sharedViewModel.selectedFilter)

        setUpMediaObservers()

        activity?.let {
            AnalyticsEventLogger(it).logEvent("learning_learninggallery_childview")
        }
    }

    private fun setUpMediaObservers() {
        // Each time the factory yields a new list, such as after an invalidate, the new data
        // source needs its own observers for initialLoad and networkState. notifyDataSetChanged
        // forces every visible cell to rebind after the submit.
        sharedViewModel.childMediaPagedLiveData.observe(viewLifecycleOwner, {
            learningGalleryAdapter.submitList(it)
            learningGalleryAdapter.notifyDataSetChanged()

            val learningGalleryPagedKeyDataSource = it.dataSource as? LearningGalleryPagedKeyDataSource

            if (learningGalleryPagedKeyDataSource != null) {
                setUpInitialLoadObserver(learningGalleryPagedKeyDataSource.initialLoad)
                setUpNetworkStateObserver(learningGalleryPagedKeyDataSource.networkState)
            }
        })

        sharedViewModel.selectedMedia.observe(viewLifecycleOwner, { items ->
            if (items.isNotEmpty() && !isSelectionInProgress) {
                isSelectionInProgress = true
                learningGalleryAdapter.setSelectedItems(items)
                updateToolBar(items.size)
                // Pull-to-refresh is disabled during selection, so a reload cannot replace the
                // list the selection refers to.
                binding.srlLearningGallery.isEnabled = false
            } else if (isSelectionInProgress) {
                sharedViewModel.lastSelectionUpdatedItem?.let { updatedItem ->
                    learningGalleryAdapter.updateSingleItem(items, updatedItem)
                    updateToolBar(items.size)
                }
            }
        })

        sharedViewModel.getDownloadProgressLiveData().observe(viewLifecycleOwner, {
            val progress = binding.bnrDownloadProgress
            val retryBanner = binding.bnrRetryDownload

            // The progress list is reduced to three counts, and the handler decides which banner
            // to show from them and from the sharing state.
            val successCount = it.countStatus(DownloadMediaStatus.SUCCESS)
            val failedCount = it.countStatus(DownloadMediaStatus.FAILED)
            val pendingCount = it.countStatus(DownloadMediaStatus.PENDING)

            downloadMediaHandler.updateDownloadBanners(
                this,
                progress,
                retryBanner,
                successCount,
                failedCount,
                pendingCount,
                sharedViewModel.isSharingInProgress()
            )
        })

        sharedViewModel.likeMediaResponse.observe(viewLifecycleOwner, { response ->
            if (!response.isConsumed || sharedViewModel.refreshFavouriteList) {
                // On Favourites the whole list reloads, so an item whose like status changed can
                // leave the list; on All the view model updates that item in place.
                if (sharedViewModel.selectedFilter == LearningGalleryFilter.FAVOURITES) {
                    (sharedViewModel.childMediaPagedLiveData.value?.dataSource as? LearningGalleryPagedKeyDataSource)
                        ?.invalidate()
                } else {
                    sharedViewModel.onLikeStatusChange(response)
                }
                
                response.isConsumed = true
                sharedViewModel.refreshFavouriteList = false
            }
        })
    }

    /**
     * Called by the base class and by the discard and download paths here; it removes cached share
     * files, drops sharing downloads and starts a new session ID.
     */
    override fun stopSharing() {
        sharedViewModel.deleteCachedFiles()
        sharedViewModel.clearDownloadsForSharing()
        sharedViewModel.resetSharingSessionID()
    }

    private fun setUpInitialLoadObserver(initialLoad: MutableLiveData<PagedListDataSourceResponse>) {
        initialLoad.observe(viewLifecycleOwner, {
            when (it) {
                is PagedListDataSourceResponse.Loading -> {
                    // Loading clears the finished flag, and the layout uses it to show the initial
                    // spinner in place of the grid.
                    binding.isInitialLoadingFinished = false
                }
                is PagedListDataSourceResponse.Success -> {
                    binding.isInitialLoadingFinished = true
                    binding.isEmptyList = it.isEmpty
                }
                is PagedListDataSourceResponse.Error -> {
                    // An error shows a toast and sets the empty state, so the screen does not stay
                    // stuck on the spinner.
                    safeToast(R.string.learning_gallery_error_message)
                    binding.isInitialLoadingFinished = true
                    binding.isEmptyList = true
                }
            }
        })
    }

    private fun setUpNetworkStateObserver(networkState: MutableLiveData<PagedListDataSourceResponse>) {
        // Tracks loading of later pages only; any state other than Loading or Error, including
        // Success, hides the pagination spinner.
        networkState.observe(viewLifecycleOwner, {
            when (it) {
                is PagedListDataSourceResponse.Loading -> {
                    binding.isPaginationLoading = true
                }
                is PagedListDataSourceResponse.Error -> {
                    safeToast(R.string.learning_gallery_error_message)
                    binding.isPaginationLoading = false
                }
                else -> {
                    binding.isPaginationLoading = false
                }
            }
        })
    }

    private fun setupView() {
        setToolbar()
        setUpTabs()
        setUpHeader()

        // The fragment is the refresh listener, so a pull runs onRefresh.
        binding.srlLearningGallery.setOnRefreshListener(this)

        // Must be created before the span lookup below runs, since getSpanSize asks the adapter
        // for view types.
        learningGalleryAdapter = LearningGalleryAdapter(this)

        context?.let {
            val layoutManager = GridLayoutManager(it, numberOfColumns, GridLayoutManager.VERTICAL, false)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // View type 0 fills a whole row; with 4 columns it takes span 4, while every
                    // other item takes one cell.
                    return if (learningGalleryAdapter.getItemViewType(position) == 0) {
                        numberOfColumns
                    } else {
                        1
                    }
                }
            }
            binding.rvLearningGallery.layoutManager = layoutManager
            binding.rvLearningGallery.adapter = learningGalleryAdapter
        }

        // The root view must be focusable and focused, or it will not receive the hardware back
        // key that the listener below checks.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && sharedViewModel.isSharingInProgress()) {
                activity?.let {
                    showExitConfirmationAlert(it) { it.onBackPressed() }
                    return@setOnKeyListener true
                }
            }

            return@setOnKeyListener false
        }
    }

    private fun setUpHeader() {
        LanguageUtilities.safeLet(context, sharedViewModel.selectedChild) { context, child ->
            GlideImageUtilities.loadProfileImage(
                context,
                binding.ivChildProfilePicture,
                child.image,
                GlideImageUtilities.getInitials(child.firstName, child.lastName)
            )

            // Falls back to joining first and last name when fullName is null.
            binding.selectedChildName = child.fullName ?: "${child.firstName} ${child.lastName}"
        }
    }

    private fun getMaxNumberOfColumns(): Int {
        var numberOfColumns = DEFAULT_NUMBER_OF_COLUMNS
        // Dimensions come back as floats; their sum is truncated to Int before the integer
        // division. Example: width 1080, item 200 and padding 2 × 10 give 1080 / 220 = 4 columns.
        context?.resources?.displayMetrics?.run {
            context?.resources?.let { res ->
                val imageSize = res.getDimension(R.dimen.image_gallery_item_min_size)
                val imagePadding = 2 * res.getDimension(R.dimen.image_gallery_item_padding)

                numberOfColumns = widthPixels / (imageSize + imagePadding).toInt()
            }
        }

        // Stays DEFAULT_NUMBER_OF_COLUMNS when no context is attached.
        return numberOfColumns
    }

    /**
     * Also used to leave selection mode: it puts back the empty title and the back icon that
     * updateToolBar replaced.
     */
    private fun setToolbar() {
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(binding.tbLearningGallery)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowHomeEnabled(true)
            it.supportActionBar?.title = ""

            val navigationIcon = R.drawable.ic_nav_back
            binding.tbLearningGallery.setNavigationIcon(navigationIcon)
            setHasOptionsMenu(true)
        }
    }

    private fun updateToolBar(selectedItemCount: Int) {
        (activity as? AppCompatActivity)?.let {
            // Shows the selection count in the title, swaps in the end-selection icon, and shows
            // download and share in place of archive.
            it.supportActionBar?.title = getString(R.string.selected_count, selectedItemCount)

            val navigationIcon = R.drawable.ic_end_selection
            binding.tbLearningGallery.setNavigationIcon(navigationIcon)

            menu?.findItem(R.id.menuItemDownloadMediaShare)?.isVisible = true
            menu?.findItem(R.id.menuItemDownload)?.isVisible = true
            menu?.findItem(R.id.menuItemArchive)?.isVisible = false
        }
    }

    private fun setUpTabs() {
        binding.tabsLearningGallery.apply {
            // Each tab's initial selection comes from the filter stored in the view model, so
            // returning to this screen keeps the earlier tab.
            addTab(newTab().setText(R.string.learning_gallery_all_tab), isTabSelected(LearningGalleryFilter.ALL))
            addTab(newTab().setText(R.string.learning_gallery_favourites_tab), isTabSelected(LearningGalleryFilter.FAVOURITES))

            // Registered after the tabs are added, so the initial selection does not start a
            // reload; only user tab changes do.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab) {
                    mapToLearningGalleryFilter(tab.position).run {
                        sharedViewModel.selectedFilter = this
                        // Stores the filter in the view model, updates the binding flag, then
                        // reloads the list with that filter.
                        binding.isFavouriteTab = this == LearningGalleryFilter.FAVOURITES
                        loadWithFilter(this)
                    }
                }
            })
        }
    }

    private fun mapToLearningGalleryFilter(tabPosition: Int): LearningGalleryFilter {
        when (tabPosition) {
            ALL_TAB_POSITION -> return LearningGalleryFilter.ALL
            FAVOURITES_TAB_POSITION -> return LearningGalleryFilter.FAVOURITES
        }

        // Any position other than the two known ones falls back to ALL.
        return LearningGalleryFilter.ALL
    }

    private fun isTabSelected(selectedFilter: LearningGalleryFilter): Boolean {
        return sharedViewModel.selectedFilter == selectedFilter
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Stored so updateToolBar can show or hide items later.
        this.menu = menu
        inflater.inflate(R.menu.menu_learning_gallery, menu)
        // Share and download stay hidden until items are selected; archive visibility depends on
        // the remote config flag.
        menu.findItem(R.id.menuItemDownloadMediaShare)?.isVisible = false
        menu.findItem(R.id.menuItemDownload)?.isVisible = false
        menu.findItem(R.id.menuItemArchive)?.isVisible = RemoteConfigHelper().isLearningArchiveActivated()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // In selection mode the navigation icon ends the selection. While sharing it asks
                // for confirmation first. Otherwise it goes back.
                if (isSelectionInProgress) {
                    exitSelectionMode()
                } else if (sharedViewModel.isSharingInProgress()) {
                    activity?.let {
                        showExitConfirmationAlert(it) { it.onBackPressed() }
                    }
                } else {
                    activity?.onBackPressed()
                }
            }
            R.id.menuItemArchive -> {
                // Opens the save-all screen for the selected child; the child fkey is added only
                // when both child and fkey are present.
                val intent: Intent = Intent(context, SaveAllMediaActivity::class.java)
                val bundle: Bundle = Bundle()
                sharedViewModel.selectedChild?.let {
                    it.fkey?.let { childFkey ->
                        bundle.putString("SELECT_CHILD_FKEY", childFkey)
                    }
                }
                intent.putExtras(bundle)
                startActivity(intent)
            }

            R.id.menuItemDownload -> menuActionDownloadMedia()
            R.id.menuItemDownloadMediaShare -> onShareMenuItemClicked()
        }

        // The base implementation's return value is used for every item, including those handled
        // above.
        return super.onOptionsItemSelected(item)
    }

    private fun onShareMenuItemClicked() {
        // No tracked downloads means sharing can start now. Otherwise the base class gets either
        // the sharing-in-progress case or the download-in-progress case.
        val downloadsInProgress = sharedViewModel.getDownloadProgressLiveData().value

        if (downloadsInProgress.isNullOrEmpty()) {
            startSharingProcess()
        } else if (sharedViewModel.isSharingInProgress()) {
            handleSharingInProgress()
        } else {
            handleDownloadInProgress()
        }
    }

    private fun exitSelectionMode() {
        setToolbar()

        isSelectionInProgress = false

        sharedViewModel.clearSelection()
        learningGalleryAdapter.setSelectedItems(listOf())

        binding.srlLearningGallery.isEnabled = true
    }

    private fun loadWithFilter(selectedFilter: LearningGalleryFilter) {
        // Shows the initial spinner until the new data source reports its first load.
        binding.isInitialLoadingFinished = false

        // The filter is set before invalidating, so the reload that follows the invalidation uses
        // the new filter.
        sharedViewModel.childDataFactory?.selectedFilter = selectedFilter

        (sharedViewModel.childMediaPagedLiveData.value?.dataSource as? LearningGalleryPagedKeyDataSource)
            ?.invalidate()
    }

    override fun onRefresh() {
        loadWithFilter(mapToLearningGalleryFilter(binding.tabsLearningGallery.selectedTabPosition))

        // The swipe spinner is cleared at once, because the initial-load flag shows reload
        // progress.
        binding.srlLearningGallery.isRefreshing = false
    }

    override fun onItemClicked(item: ChildMediaDocument) {
        // Stored in the view model so the viewer fragment added next can read which document to
        // show.
        sharedViewModel.selectedDocument = item

        FragmentHelpers(parentFragmentManager).addFragment(R.id.flLearningGalleryRootContainer, MediaViewerFragment(), true)
    }

    override fun onItemSelected(item: ChildMediaDocument) {
        // Taps on a selected item remove it. Otherwise the item is added if the view model still
        // allows more. If it does not, a limit warning is shown.
        when {
            sharedViewModel.isItemSelected(item) -> {
                sharedViewModel.removeSelectedItem(item)
            }
            sharedViewModel.canSelectItems() -> {
                sharedViewModel.addSelectedItem(item)
            }
            else -> {
                showMaxSelectionWarningMessage()
            }
        }
    }

    private fun showMaxSelectionWarningMessage() {
        activity?.let {
            val alertDialogBuilder = AlertDialog.Builder(it)
            alertDialogBuilder.setTitle(getString(R.string.message_title)).create()
            alertDialogBuilder.setMessage(getString(R.string.selection_limit_message, 20))
            alertDialogBuilder.setPositiveButton(getString(R.string.button_ok)) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            val alertDialog: AlertDialog = alertDialogBuilder.create()
            // The positive button is recoloured in the show listener, because AlertDialog creates
            // its buttons only when the dialog is shown.
            alertDialog.setOnShowListener { _ ->
                val button: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                button.setTextColor(ContextCompat.getColor(it, R.color.color_hull_orange_8))
            }

            alertDialog.show()
        }
    }

    private fun clearSelection() {
        setToolbar()

        isSelectionInProgress = false

        sharedViewModel.clearSelection()
        learningGalleryAdapter.setSelectedItems(listOf())

        binding.srlLearningGallery.isEnabled = true
    }

    private fun menuActionDownloadMedia() {
        // Downloading while sharing first asks to stop sharing; sharing stops and the permission
        // check runs only if the user confirms.
        if (sharedViewModel.isSharingInProgress()) {
            activity?.let {
                ViewUtilities.showSingleActionAlert(
                    it,
                    R.string.stop_sharing_alert_title,
                    R.string.stop_sharing_alert_message,
                    R.string.stop_sharing_alert_action
                ) { shouldPerformNextAction ->
                    if (shouldPerformNextAction) {
                        stopSharing()
                        checkParentPermissionToDownload()
                    }
                }
            }
        } else {
            checkParentPermissionToDownload()
        }
    }

    override fun startDownload() {
        // Downloads and clears the selection only when a context is attached.
        context?.let {
            sharedViewModel.downloadSelectedMedia(it)
            clearSelection()
        }
    }

    override fun discardAllDownloads() {
        sharedViewModel.discardAllDownloads()
    }

    override fun hasOtherParentsChildrenTagged(): Boolean {
        return sharedViewModel.hasSelectedOtherParentsChildrenTagged()
    }

    override fun getDownloadedMediaFileNames(): List<String> {
        return sharedViewModel.getDownloadedMediaFileNames()
    }

    override fun downloadMediaForSharing() {
        activity?.let {
            sharedViewModel.downloadAllSelectedMediaForSharing(it)
        }

        // Leaves selection mode even when no activity was attached to start the download.
        exitSelectionMode()
    }

    override fun displayRetryBanner(failures: Int) {
        binding.bnrRetryDownload.apply {
            // While sharing, any failure gets one generic sharing title; for plain downloads the
            // plural string uses the failure count.
            tvUploadTitle.text = if (sharedViewModel.isSharingInProgress()) {
                getString(R.string.sharing_failed_banner_title)
            } else {
                resources.getQuantityString(
                    R.plurals.download_failed,
                    failures,
                    failures
                )
            }

            // Retry hides the banner and asks the view model to retry the downloads.
            btnRetryAll.setOnClickListener {
                sharedViewModel.retryDownload(context)

                setVisibility(false)
            }

            btnDiscard.setOnClickListener {
                // Discard while sharing ends the whole sharing session; otherwise only the FAILED
                // entries are removed.
                setVisibility(false)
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
        // During sharing, finished downloads lead on to sharing the files; otherwise the SUCCESS
        // entries are removed.
        if (sharedViewModel.isSharingInProgress()) {
            shareMediaFiles()
        } else {
            sharedViewModel.discardDownloads(DownloadMediaStatus.SUCCESS)
        }
    }
}
