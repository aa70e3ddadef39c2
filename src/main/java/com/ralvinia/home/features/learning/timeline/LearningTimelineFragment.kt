/*
 * Builds a timeline screen with three sections: learning documents, health-journey event counts
 * and parent learning content. Each section is fed from LearningTimelineViewModel LiveData into
 * its own RecyclerView adapter and data-binding flags. Choosing a child in the shared
 * ChildrenListViewModel, or pulling to refresh, calls reloadTimeline, which asks the view model to
 * load every section for that child. When a section's result switches between empty and non-empty,
 * currentViewOrder changes and the section labels are re-chained in the ConstraintLayout so
 * non-empty sections come first. Item taps, view-all links and download banners open detail
 * activities, log analytics events or drive the view model's download retry and discard.
 */
package com.ralvinia.home.features.learning.timeline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.media.download.DownloadMediaBannerHandler
import com.ralvinia.home.common.media.download.IDownloadMediaObserver
import com.ralvinia.home.databinding.FragmentLearningTimelineBinding
import com.ralvinia.home.features.health.dashboard.HealthDashboardActivity
import com.ralvinia.home.features.learning.learningdocument.LearningDocumentDetailActivity
import com.ralvinia.home.features.learning.moments.details.MomentDetailActivity
import com.ralvinia.home.features.learning.observation.ObservationDetailsActivity
import com.ralvinia.home.features.learning.parentcontent.LearningContentViewHolder
import com.ralvinia.home.features.learning.parentcontent.ParentContentActivity
import com.ralvinia.home.features.review.UserReviewHandler
import com.ralvinia.home.features.shared.selection.children.ChildSelectionActionView
import com.ralvinia.home.features.shared.selection.children.ChildSelectionFragment
import com.ralvinia.home.features.shared.selection.children.IChildSelectionListener
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.DocumentSummary
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.repositories.DownloadMediaStatus
import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.repositories.countStatus
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import com.ralvinia.home.viewmodels.learning.LearningTimelineViewModel
import com.ralvinia.home.viewmodels.learning.ObservationViewModel
import com.ralvinia.stardust.components.atoms.decorators.ItemSpacingDecorator
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import model.enums.EnumDocumentType
import model.learningcontent.LearningContentAsset
import model.learningcontent.LearningContentCategory
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

const val LEARNING_EVENT_LIST_SIZE = 3

const val NUMBER_OF_LEARNING_ASSETS = 3

class LearningTimelineFragment : Fragment(), ITaggedFragment, IChildSelectionListener,
    LearningTimelineDocumentsAdapter.DocumentItemClickListener,
    LearningTimelineCategoryAdapter.SelectCategoryListener,
    LearningContentViewHolder.ParentContentClickListener,
    SwipeRefreshLayout.OnRefreshListener, IDownloadMediaObserver {

    /**
     * Declaration order is the tie-break when sections are sorted. With every section non-empty
     * they appear as LEARNING, HEALTH_JOURNEY, PARENT_CONTENT.
     */
    enum class EnumTimelineViews {
        LEARNING, HEALTH_JOURNEY, PARENT_CONTENT
    }

    override val TAG: String = LearningTimelineFragment::class.java.canonicalName as String

    private lateinit var binding: FragmentLearningTimelineBinding

    private lateinit var documentsAdapter: LearningTimelineDocumentsAdapter
    private lateinit var learningContentAdapter: LearningContentAdapter
    private lateinit var healthJourneyAdapter: HealthJourneyAdapter
    private lateinit var categoryAdapter: LearningTimelineCategoryAdapter

    private val learningTimelineViewModel: LearningTimelineViewModel by viewModel()
    private val childrenListViewModel: ChildrenListViewModel by sharedViewModel()

    /**
     * Maps each section to whether its latest result was empty, starting all false in declaration
     * order. The map's iteration order is the on-screen order that changeTimelineViewsOrder
     * applies, so a newly ordered map replaces it instead of it being sorted in place.
     */
    private var currentViewOrder = EnumTimelineViews.values()
        .associateWith { false }
        .toMutableMap()

    /**
     * Built with the fragment's lifecycleScope rather than the view's, so it is not tied to a
     * single view instance.
     */
    private val downloadMediaHandler = DownloadMediaBannerHandler(lifecycleScope)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_learning_timeline,
            container,
            false
        )
        return binding.root
    }

    /**
     * setUpRecyclerView must run before setUpObservers because the observers write to the lateinit
     * adapters; touching one earlier would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpRecyclerView()
        setUpObservers()
        learningTimelineViewModel.updateJourneyPermissions()
    }

    /**
     * The menu and child switcher are only added when there is something to choose: several
     * provider contexts or more than one child.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (ContextRepository.hasMultipleProviderContexts
            || childrenListViewModel.getTotalChildrenCount() > 1
        ) {
            inflater.inflate(R.menu.menu_learning_timeline, menu)
            addChildSwitcherIcon(menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Called back by ChildSelectionFragment. Only the child's fkey reaches the shared view model;
     * a null child passes null.
     */
    override fun setSelectedChild(child: Child?) {
        childrenListViewModel.setSelectedChild(child?.fkey)
    }

    private fun setUpObservers() {
        // Re-scrolls to the selected category chip after every layout pass of the category list,
        // for example once freshly loaded categories have been laid out.
        binding.rvParentContentCategories.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scrollToSelectedCategory()
        }
        // Every emission, Loading included, stops the pull-to-refresh spinner. On success the
        // LEARNING flag is only rewritten, and the sections re-chained, when emptiness actually
        // flips, so repeated non-empty loads leave the layout alone. An error clears the list and
        // switches to the error state.
        learningTimelineViewModel.learningDocumentsLiveData.observe(viewLifecycleOwner, { result ->
            binding.srlLearningTimelineList.isRefreshing = false
            when (result) {
                is ApiResponse.Success -> {
                    val areDocumentsEmpty = result.value.isEmpty()

                    binding.hasLearningDocuments = !areDocumentsEmpty
                    if (currentViewOrder[EnumTimelineViews.LEARNING] != areDocumentsEmpty) {
                        currentViewOrder[EnumTimelineViews.LEARNING] = areDocumentsEmpty
                        updateTimelineViewsOrder()
                    }
                    documentsAdapter.documentItems = result.value
                    binding.isLoadingDocumentsComplete = true
                    binding.isErrorState = false
                }
                ApiResponse.Loading -> {
                    binding.isLoadingDocumentsComplete = false
                    binding.isErrorState = false
                }
                is ApiResponse.Error -> {
                    documentsAdapter.documentItems = emptyList()
                    binding.isLoadingDocumentsComplete = true
                    binding.hasLearningDocuments = false
                    binding.isErrorState = true
                }
            }
        })
        learningTimelineViewModel.learningContentCategories.observe(viewLifecycleOwner, { result ->
            binding.srlLearningTimelineList.isRefreshing = false
            when (result) {
                is ApiResponse.Success -> {
                    val categories = result.value
                    // Default category selection: the category with id -1, otherwise the first one
                    val defaultSelection = categories.firstOrNull { it.id == -1 }
                        ?: categories.firstOrNull()
                    // postValue delivers on a later main-thread pass. So categoryList, assigned
                    // just below, is already in place when the selectedCategory observer sets the
                    // highlighted id and loads the assets.
                    defaultSelection?.let {
                        learningTimelineViewModel.selectedCategory.postValue(it)
                    }
                    categoryAdapter.categoryList = categories
                    binding.isLoadingLearningContentComplete = true
                    binding.hasLearningContents = true
                }
                is ApiResponse.Error -> {
                    binding.isLoadingLearningContentComplete = true
                    binding.hasLearningContents = false
                }
                ApiResponse.Loading -> binding.isLoadingLearningContentComplete = false
            }
        })
        // Drives both the highlighted chip and the asset list; a category with null assets shows
        // an empty list.
        learningTimelineViewModel.selectedCategory.observe(viewLifecycleOwner, { category ->
            categoryAdapter.selectedItemId = category.id
            learningContentAdapter.learningContentList = category.assets ?: listOf()
        })
        NetworkConnectionManager.networkConnectionStatusLiveData.observe(viewLifecycleOwner) {
            binding.networkStatus = it
        }
        // Counts the download entries per status on each emission. It hands the SUCCESS, FAILED
        // and PENDING counts to the banner handler, with this fragment as the
        // IDownloadMediaObserver it reports to.
        learningTimelineViewModel.getDownloadProgressLiveData().observe(viewLifecycleOwner) { list ->
            val pendingFiles = list.countStatus(DownloadMediaStatus.PENDING)
            downloadMediaHandler.updateDownloadBanners(
                this@LearningTimelineFragment,
                binding.learningDownloadBanner,
                binding.learningRetryDownloadBanner,
                list.countStatus(DownloadMediaStatus.SUCCESS),
                list.countStatus(DownloadMediaStatus.FAILED),
                pendingFiles
            )
        }

        learningTimelineViewModel.isJourneyVisible.observe(viewLifecycleOwner) { isVisible ->
            binding.isJourneyEnabled = isVisible
        }

        // Like the documents observer, this stops the spinner on any emission. It only re-chains
        // the sections when the emptiness of the HEALTH_JOURNEY result flips.
        learningTimelineViewModel.childrenEventsCount.observe(viewLifecycleOwner) { result ->
            binding.srlLearningTimelineList.isRefreshing = false

            when (result) {
                is ApiResponse.Success -> {
                    val eventsCountApiResponse = result.value

                    val areEventCountsEmpty = eventsCountApiResponse.isEmpty()
                    if (currentViewOrder[EnumTimelineViews.HEALTH_JOURNEY] != areEventCountsEmpty) {
                        currentViewOrder[EnumTimelineViews.HEALTH_JOURNEY] = areEventCountsEmpty
                        updateTimelineViewsOrder()
                    }

                    // A per-entry Error inside an overall Success only raises the fetch-failed
                    // banner; the remaining entries are still shown.
                    val errors = eventsCountApiResponse.filterValues { response -> response is ApiResponse.Error}
                    if (errors.isNotEmpty()) {
                        showJourneyEventsFetchFailedBanner()
                    }

                    // Turns the map into key/value pairs where anything other than Success becomes
                    // null. For example, {a: Success(x), b: Error} becomes [(a, x), (b, null)].
                    val areJourneyEventsLoaded = eventsCountApiResponse.mapValues { response ->
                        response.value.run {
                            (this as? ApiResponse.Success)?.value
                        }
                    }.toList()
                    healthJourneyAdapter.childrenHealthEventsCount = areJourneyEventsLoaded
                    binding.isLoadingJourneyComplete = true
                    binding.hasJourneyContents = !areEventCountsEmpty
                }

                ApiResponse.Loading -> {
                    binding.isLoadingJourneyComplete = false
                }

                is ApiResponse.Error -> {
                    binding.isLoadingJourneyComplete = true
                }
            }
        }

        // Each change of selected children rebuilds the options menu so the switcher reflects it.
        // It also reloads every section for the selected child's key, which is null when none is
        // selected.
        childrenListViewModel.selectedChildren.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
            setHasOptionsMenu(true)
            reloadTimeline(childrenListViewModel.getSelectedChild()?.fkey)
        }
    }

    /**
     * Does nothing while detached. The action view shares childrenListViewModel so it displays the
     * same selection, and clicking it opens the selection dialog.
     */
    private fun addChildSwitcherIcon(menu: Menu) {
        activity?.let { safeActivity ->
            ChildSelectionActionView(safeActivity).also { actionView ->
                actionView.attachToMenu(menu)
                // Attach the same VM that is controlling this object's display
                actionView.attachViewModel(childrenListViewModel)
                actionView.setOnActionViewClickListener { onChildSelected() }
            }
        }
    }

    /**
     * The dialog gets this fragment as its IChildSelectionListener, which receives the choice in
     * setSelectedChild, plus the currently selected key.
     */
    private fun onChildSelected() {
        activity?.let { safeActivity ->
            val currentSelectedChildId = childrenListViewModel.getSelectedChild()?.fkey
            ChildSelectionFragment.newInstance(this, currentSelectedChildId).run {
                show(safeActivity.supportFragmentManager, "ChildSelectionFragment")
            }
        }
    }

    /**
     * Documents and journey counts are always requested. Learning content is only requested when
     * the parent-content feature is enabled for the first component of the current user value;
     * otherwise that section keeps its previous data.
     */
    private fun reloadTimeline(childFKey: String?) {
        learningTimelineViewModel.loadLearningEvents(3, learningTimelineViewModel.supportedDocumentTypes, childFKey)
        learningTimelineViewModel.loadChildrenEventCounts(childFKey)
        // Check if parent content feature is enabled for selected provider to trigger the call
        val features = UserRepository().user.value?.first?.let {
            FeatureAccessController.isParentContentEnabled(it)
        } ?: false
        if (features) {
            learningTimelineViewModel.loadLearningContentCategories(childFKey, 3)
        }
    }

    /**
     * Registers this fragment as the swipe-refresh listener, so a pull calls onRefresh, and wires
     * the three view-all links.
     */
    private fun setUpView() {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.tbLearningTimeline)
        setHasOptionsMenu(true)
        binding.srlLearningTimelineList.setOnRefreshListener(this)
        binding.documentsViewAll.setOnClickListener {
            activity?.let { activityContext ->
                AnalyticsEventLogger(activityContext).logEvent("button_click_care_learning_view_all")
            }
            navigateToFragment(LearningDocumentsFragment())
        }
        binding.tvParentContentViewAll.setOnClickListener {
            activity?.let { activityContext ->
                logParentContentViewAll(activityContext)
                val intent = Intent(activityContext, ParentContentActivity::class.java)
                // The category and child extras are each added only when known; otherwise
                // ParentContentActivity gets no such key.
                learningTimelineViewModel.selectedCategory.value?.id?.let {
                    intent.putExtra(
                        "SELECTED_LEARNING_CONTENT_CATEGORY_ID",
                        it
                    )
                }
                childrenListViewModel.getSelectedChild()?.fkey?.let {
                    intent.putExtra(
                        "SELECTED_CHILD_FKEY",
                        it
                    )
                }
                startActivity(intent)
            }
        }

        binding.tvJourneyViewAll.setOnClickListener {
            activity?.let { safeActivity ->
                AnalyticsEventLogger(safeActivity).logEvent("button_click_care_health_view_all")
            }
            navigateToHealthDashboard()
        }

        // Seeds the content flag from the feature check before any category result arrives. It
        // evaluates to null when there is no user value.
        binding.hasLearningContents = UserRepository().user.value?.first?.let {
            FeatureAccessController.isParentContentEnabled(it)
        }
    }

    private fun navigateToFragment(targetFragment: Fragment) {
        val fragmentHelper = FragmentHelpers(parentFragmentManager)
        fragmentHelper.addFragment(R.id.flFragmentContainer, targetFragment, true)
    }

    /**
     * Documents and categories scroll horizontally, content and journey rows vertically. The
     * journey adapter's callback opens the health dashboard with the key it is given.
     */
    private fun setUpRecyclerView() {
        documentsAdapter = LearningTimelineDocumentsAdapter(this)
        binding.rvLearningTimelineDocuments.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.rvLearningTimelineDocuments.adapter = documentsAdapter

        categoryAdapter = LearningTimelineCategoryAdapter(this)
        binding.rvParentContentCategories.run {
            layoutManager = CategoryLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = categoryAdapter
        }

        learningContentAdapter = LearningContentAdapter(this)
        binding.rvLearningTimelineParentContent.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = learningContentAdapter
        }

        healthJourneyAdapter = HealthJourneyAdapter { navigateToHealthDashboard(it) }
        binding.rvHealthJourneyContent.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = healthJourneyAdapter
            val marginHorizontal = resources.getDimensionPixelSize(R.dimen.health_journey_item_horizontal_margin)
            val marginBottom = resources.getDimensionPixelSize(R.dimen.health_journey_item_spacing)
            addItemDecoration(
                ItemSpacingDecorator(marginHorizontal, right = marginHorizontal, bottom = marginBottom)
            )
        }
    }

    /**
     * With no key the dashboard opens without the child extra, which is the view-all case. Journey
     * rows pass a key.
     */
    private fun navigateToHealthDashboard(childFkey: String? = null) {
        context?.let { safeContext ->
            val intent = Intent(safeContext, HealthDashboardActivity::class.java)

            childFkey?.let {
                intent.putExtra("health_journey_child_fkey", it)
            }

            startActivity(intent)
        }
    }

    /**
     * indexOf depends on the equality of category objects. A selection missing from the current
     * list gives -1, and no scroll happens.
     */
    private fun scrollToSelectedCategory() {
        val selectedCategory = learningTimelineViewModel.selectedCategory.value ?: return
        val position = categoryAdapter.categoryList.indexOf(selectedCategory)
        if (position >= 0) {
            binding.rvParentContentCategories.smoothScrollToPosition(position)
        }
    }

    /**
     * Routes by type: observations first push the summary into a new ObservationViewModel, stories
     * and tables share one detail screen that is told the type, and moments open their own screen.
     * Nothing opens while the fragment is detached.
     */
    override fun onTimelineItemClicked(document: DocumentSummary) {
        when (document.type) {
            EnumDocumentType.OBSERVATION -> {
                activity?.let { safeActivity ->
                    ObservationViewModel().setSelectedDocument(document)
                    val intent = Intent(safeActivity, ObservationDetailsActivity::class.java)
                    intent.putExtra(
                        "observation_id",
                        document.id
                    )
                    startActivity(intent)
                }
            }
            EnumDocumentType.LEARNING_STORY, EnumDocumentType.LEARNING_TABLE -> {
                activity?.let { safeActivity ->
                    val intent = Intent(safeActivity, LearningDocumentDetailActivity::class.java)
                    intent.putExtra(
                        "SELECTED_DOCUMENT_ID",
                        document.id
                    )
                    // Passes the enum's toString(), which is the constant's name unless the enum
                    // overrides it.
                    intent.putExtra(
                        "DOCUMENT_TYPE",
                        document.type.toString()
                    )
                    startActivity(intent)
                }
            }
            EnumDocumentType.MOMENT -> {
                activity?.let { safeActivity ->
                    val intent = Intent(safeActivity, MomentDetailActivity::class.java)
                    intent.putExtra("SELECTED_MOMENT_ID", document.id)
                    startActivity(intent)
                }
            }
            else -> { /* Do nothing */
            }
        }
    }

    /**
     * The chip highlight and asset list change on the next main-thread pass, through the
     * selectedCategory observer.
     */
    override fun onCategorySelected(category: LearningContentCategory) {
        learningTimelineViewModel.selectedCategory.postValue(category)
    }

    /**
     * Assets without an id are ignored. The analytics event is logged before the activity opens
     * and carries the selected category's name when there is one.
     */
    override fun onParentContentItemClicked(item: LearningContentAsset) {
        item.id?.let {
            activity?.let { activityContext ->
                logOpenParentContent(activityContext)
                val intent = Intent(activityContext, ParentContentActivity::class.java)
                intent.run {
                    putExtra("SELECTED_LEARNING_CONTENT_ID", it)
                    putExtra("OPEN_SELECTED_ASSET", true)

                }
                startActivity(intent)
            }
        }
    }

    private fun logOpenParentContent(context: Context) {
        val bundle = Bundle().apply {
            putString("from", "learning_timeline")
            learningTimelineViewModel.selectedCategory.value?.name?.let {
                putString(
                    "category",
                    it
                )
            }
        }
        AnalyticsEventLogger(context).logEvent("learning_content", bundle)
    }

    private fun logParentContentViewAll(context: Context) {
        val bundle = Bundle().apply {
            putString("from", "learning_timeline")
        }
        AnalyticsEventLogger(context).logEvent("learning_viewall", bundle)
    }


    /**
     * Reloads for the current child; the spinner stops when the next result from any section
     * arrives.
     */
    override fun onRefresh() {
        reloadTimeline(childrenListViewModel.getSelectedChild()?.fkey)
    }

    /**
     * @param failures How many files failed to download
     */
    override fun displayRetryBanner(failures: Int) {
        // The click handlers are bound anew each time the banner is shown, and both buttons hide
        // it again. failures picks the plural title, e.g. 2 selects the plural form filled with 2.
        binding.learningRetryDownloadBanner.run {
            tvUploadTitle.text = resources.getQuantityString(R.plurals.download_failed, failures, failures)
            btnRetryAll.setOnClickListener {
                // Retry download failed files.
                learningTimelineViewModel.retryDownload(context)
                // Hide retry banner after clicking
                setVisibility(false)
            }

            btnDiscard.setOnClickListener {
                // Discard failed downloads and hide retry banner
                learningTimelineViewModel.discardDownloads(DownloadMediaStatus.FAILED)
                setVisibility(false)
            }

            setVisibility(true)
        }
    }

    /**
     * Dropping SUCCESS entries keeps later progress emissions from counting them again. The review
     * request only shows a dialog if UserReviewHandler's own conditions allow it.
     */
    override fun clearDownloadSuccessStates() {
        // Discard successful downloads so that they won't trigger a banner
        // anymore on reload.
        learningTimelineViewModel.discardDownloads(DownloadMediaStatus.SUCCESS)

        // Request a rating prompt.
        activity?.let { safeActivity ->
            val userReviewHandler = UserReviewHandler(safeActivity)
            userReviewHandler.requestAppReview()
        }
    }

    /**
     * Reuses the upload banner layout with journey-specific texts. Retry reloads only the journey
     * counts for the selected child, and both buttons hide the banner.
     */
    private fun showJourneyEventsFetchFailedBanner() {
        binding.rubvHealthJourneyFetchFailed.run {
            tvUploadTitle.text = context.getText(R.string.health_journey_fetch_failed)
            btnRetryAll.text = context.getText(R.string.retry)
            btnDiscard.text = context.getText(R.string.cancel)
            val subtitle = findViewById<TextLabel>(R.id.tvUploadBannerSubtitle)
            subtitle.text = context.getText(R.string.health_journey_fetch_failed_subtitle)

            btnRetryAll.setOnClickListener {
                learningTimelineViewModel.loadChildrenEventCounts(childrenListViewModel.getSelectedChild()?.fkey)
                setVisibility(false)
            }

            btnDiscard.setOnClickListener {
                setVisibility(false)
            }
            setVisibility(true)
        }
    }

    /**
     * Example: if LEARNING is empty and the others are not, the order becomes HEALTH_JOURNEY,
     * PARENT_CONTENT, LEARNING.
     */
    private fun updateTimelineViewsOrder() {
        val currentOrderList = currentViewOrder.entries.sortedWith(
            compareBy(
                // false comes first
                { it.value },
                // then by order declared in EnumTimelineViews
                { it.key.ordinal }
            )
        ).associate { (key, value) -> key to value }.toMutableMap()

        if (currentViewOrder.asSequence() != currentOrderList) {
            currentViewOrder = currentOrderList
            changeTimelineViewsOrder(currentViewOrder.keys.toList())
        }
    }

    /**
     * Chains the section labels top to bottom. The first label is pinned to the parent's top; each
     * later label is attached to the barrier of the section before it, and the other constraint is
     * cleared so the two never conflict. For HEALTH_JOURNEY, PARENT_CONTENT, LEARNING, the content
     * label goes under barrierHealthJourney and the documents label under
     * barrierLearningContentView.
     */
    private fun changeTimelineViewsOrder(viewOrder: List<EnumTimelineViews>) {
        viewOrder.forEachIndexed { index, enumTimelineView ->
            val constraintLayoutParams = getViewForTimelineView(enumTimelineView).layoutParams
                    as ConstraintLayout.LayoutParams
            constraintLayoutParams.apply {
                topToTop = if (index == 0) { ConstraintLayout.LayoutParams.PARENT_ID } else { ConstraintLayout.LayoutParams.UNSET }
                topToBottom = if (index == 0) { ConstraintLayout.LayoutParams.UNSET } else { getBarrierViewForTimelineView(viewOrder[index - 1]).id }
            }
            // Assigning layoutParams again makes the view request a new layout, so the changed
            // constraints take effect.
            getViewForTimelineView(enumTimelineView).layoutParams = constraintLayoutParams
        }
    }

    /**
     * Returns the label heading each section; these labels are the views that
     * changeTimelineViewsOrder re-constrains.
     */
    private fun getViewForTimelineView(timelineView: EnumTimelineViews): AppCompatTextView {
        return when (timelineView) {
            EnumTimelineViews.LEARNING -> binding.documentsLabel
            EnumTimelineViews.HEALTH_JOURNEY -> binding.tvHealthJourneyLabel
            EnumTimelineViews.PARENT_CONTENT -> binding.tvParentContentLabel
        }
    }

    /**
     * Returns the barrier below each section, which the next section's label hangs from.
     */
    private fun getBarrierViewForTimelineView(timelineView: EnumTimelineViews): Barrier {
        return when (timelineView) {
            EnumTimelineViews.LEARNING -> binding.barrierDocumentsView
            EnumTimelineViews.HEALTH_JOURNEY -> binding.barrierHealthJourney
            EnumTimelineViews.PARENT_CONTENT -> binding.barrierLearningContentView
        }
    }
}
