/*
 * Shows parent learning content as a paged list under a horizontal strip of categories. Data moves
 * in a chain: the view model loads categories, and the Success branch posts a selected category.
 * The selection observer calls getParentContent, and the resulting paged list goes to the content
 * adapter. That list's data source has its own LiveData, which sets the loading and empty flags on
 * the binding. The isConsumed flag of ConsumableResponse, checked together with whether a paged
 * list already exists, stops a re-created view from fetching again what the view model still
 * holds.
 */
package com.ralvinia.home.features.learning.parentcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.ConsumableResponse
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.learningcontent.getSelectedOrFirst
import com.ralvinia.home.databinding.FragmentParentContentTimelineBinding
import com.ralvinia.home.datasources.parentcontent.ParentContentPagedKeyDataSource
import com.ralvinia.home.features.learning.timeline.CategoryLayoutManager
import com.ralvinia.home.features.learning.timeline.LearningTimelineCategoryAdapter
import com.ralvinia.home.helpers.FragmentHelpers
import kotlin.jvm.JvmStatic
import model.learningcontent.LearningContentAsset
import model.learningcontent.LearningContentCategory
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.ralvinia.home.viewmodels.parentContent.ParentContentTimelineViewModel

/**
 * The fragment is its own listener for category taps, content taps and swipe refresh, so the
 * adapters and the refresh layout are given `this`.
 */
class ParentContentTimelineFragment : Fragment(), ITaggedFragment,
    LearningTimelineCategoryAdapter.SelectCategoryListener,
    LearningContentViewHolder.ParentContentClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        const val TAG_SELECTED_PARENT_CONTENT_CATEGORY = "SELECTED_PARENT_CONTENT_CATEGORY"

        @JvmStatic
        fun newInstance(
            categoryId: Int? = null,
            childFkey: String? = null
        ): ParentContentTimelineFragment {
            val fragment = ParentContentTimelineFragment()

            val args = Bundle()
            // Only non-null arguments are stored, so onActivityCreated uses containsKey to tell an
            // absent value from a set one. An absent key leaves the view model's current value
            // alone.
            categoryId?.let {
                args.putInt(TAG_SELECTED_PARENT_CONTENT_CATEGORY, it)
            }
            childFkey?.let {
                args.putString("SELECTED_CHILD_FKEY", it)
            }
            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var binding: FragmentParentContentTimelineBinding
    /**
     * The Koin view model outlives this view, which is why the observers check for existing state
     * before they load anything.
     */
    private val viewModel: ParentContentTimelineViewModel by viewModel()

    private lateinit var categoryAdapter: LearningTimelineCategoryAdapter
    private lateinit var parentContentAdapter: ParentContentPagedAdapter

    override val TAG: String = ParentContentTimelineFragment::class.java.canonicalName as String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_parent_content_timeline, container, false
        )
        return binding.root
    }

    /**
     * This runs after onViewCreated but before the lifecycle reaches STARTED. The preselected id
     * is therefore in place before the observers first receive a value.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.apply {
            if (containsKey(TAG_SELECTED_PARENT_CONTENT_CATEGORY)) {
                viewModel.preselectedCategoryId = this.getInt(TAG_SELECTED_PARENT_CONTENT_CATEGORY)
            }
            if (containsKey("SELECTED_CHILD_FKEY")) {
                viewModel.selectedChildFkey = this.getString("SELECTED_CHILD_FKEY")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpView()
        setUpRecyclerView()
        setUpObservers()

        // When a re-created view finds a Success already held, it skips the network call, and the
        // observer above replays the cached categories.
        val alreadyLoadedCategories =
            viewModel.parentContentCategories.value?.response is ApiResponse.Success
        if (!alreadyLoadedCategories) {
            viewModel.loadParentContentCategories()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_parent_content_timeline, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun setUpView() {
        val toolbar = binding.tbParentContentTimeline
        setHasOptionsMenu(true)

        binding.srlParentContentTimeline.setOnRefreshListener(this)

        (activity as? AppCompatActivity)?.apply {
            this.setSupportActionBar(toolbar)
            this.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            toolbar.setNavigationIcon(R.drawable.ic_nav_back)
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun setUpObservers() {
        // The strip scrolls again after every layout pass, so the selected category stays in view
        // once items are bound.
        binding.rvParentContentCategories.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scrollToSelectedCategory()
        }

        viewModel.parentContentCategories.observe(viewLifecycleOwner) { response ->
            when (val categoriesApiResponse = response.response) {
                is ApiResponse.Loading -> {
                    // No-op
                }
                is ApiResponse.Error -> {
                    // A failed category load stops the refresh spinner and goes straight to the
                    // empty state, which also allows category taps again.
                    binding.srlParentContentTimeline.isRefreshing = false
                    binding.isInitialLoadingFinished = true
                    binding.isEmptyList = true
                }
                is ApiResponse.Success -> {
                    val categories = categoriesApiResponse.value
                    // The list is replaced before any selection is made, so indexOf in
                    // scrollToSelectedCategory can find the selected category.
                    categoryAdapter.categoryList = categories
                    binding.srlParentContentTimeline.isRefreshing = false
                    val selectedCategory =
                        categories.getSelectedOrFirst(viewModel.preselectedCategoryId)
                    val hasPagedList = viewModel.parentContentPagedLiveData.value != null

                    // A fresh response always selects a category, and a consumed one does so only
                    // when no paged list exists yet. For example, a view re-created with a
                    // consumed Success and a paged list in hand posts nothing, so no content is
                    // fetched again.
                    if (!response.isConsumed || !hasPagedList) {
                        if (selectedCategory != null) {
                            // The new ConsumableResponse starts unconsumed, so the
                            // selectedCategory observer will load content for it.
                            viewModel.selectedCategory.postValue(
                                ConsumableResponse(selectedCategory, false)
                            )
                        } else {
                            binding.isEmptyList = true
                        }

                        // The response is marked consumed even when no category was found, so a
                        // replay of the same value does not repeat this work.
                        response.isConsumed = true
                    }
                }
            }
        }

        viewModel.selectedCategory.observe(viewLifecycleOwner) { response ->
            binding.isInitialLoadingFinished = false
            val category = response.response
            val categoryId = category.id
            categoryAdapter.selectedItemId = categoryId

            val hasPagedList = viewModel.parentContentPagedLiveData.value != null

            if (!response.isConsumed || !hasPagedList) {
                // A category with a null id is marked consumed but loads nothing, and the list
                // keeps whatever it showed before.
                categoryId?.let { id ->
                    viewModel.getParentContent(id)
                }

                response.isConsumed = true
            }
        }

        viewModel.parentContentPagedLiveData.observe(viewLifecycleOwner) { pagedList ->
            parentContentAdapter.submitList(pagedList)
            // notifyDataSetChanged after submitList makes every row bind again.
            parentContentAdapter.notifyDataSetChanged()
            // Only a ParentContentPagedKeyDataSource exposes initialLoad and networkState; with
            // any other source those observers are never attached. Each new paged list adds
            // observers to that list's own LiveData, tied to viewLifecycleOwner.
            val pagedDatasource = pagedList.dataSource as? ParentContentPagedKeyDataSource
            pagedDatasource?.apply {
                setUpInitialLoadObserver(this.initialLoad)
                setUpNetworkStateObserver(this.networkState)
            }
        }
    }

    private fun scrollToSelectedCategory() {
        // indexOf relies on the category's equality. A category that is not in the list gives -1
        // and no scroll.
        viewModel.selectedCategory.value?.response?.let { category ->
            val pos = categoryAdapter.categoryList.indexOf(category)
            if (pos >= 0) {
                binding.rvParentContentCategories.smoothScrollToPosition(pos)
            }
        }
    }

    private fun setUpNetworkStateObserver(networkState: MutableLiveData<ApiResponse<List<LearningContentAsset>>>) {
        // This tracks pages after the first. Each Success logs a show-more event, and Error or any
        // other state only clears the pagination flag.
        networkState.observe(viewLifecycleOwner) { networkApiResponse ->
            when (networkApiResponse) {
                is ApiResponse.Loading -> {
                    binding.isPaginationLoading = true
                }
                is ApiResponse.Success -> {
                    logLoadMoreContent()
                    binding.isPaginationLoading = false
                }
                else -> binding.isPaginationLoading = false
            }
        }
    }

    private fun logLoadMoreContent() {
        // Nothing is logged while the fragment is detached. A null category name is still put into
        // the bundle as null.
        context?.let { ctx ->
            val category = viewModel.selectedCategory.value?.response?.name
            val bundle = Bundle().apply {
                putString("category", category)
            }
            AnalyticsEventLogger(ctx).logEvent("learning_showmore", bundle)
        }
    }

    private fun logOpenParentContent() {
        context?.let { ctx ->
            val bundle = Bundle().apply {
                putString("from", "parent_content_timeline")
                // Unlike logLoadMoreContent, the category key is added only when the name is
                // non-null.
                viewModel.selectedCategory.value?.response?.name?.apply { putString("category", this) }
            }
            AnalyticsEventLogger(ctx).logEvent("learning_content", bundle)
        }
    }

    private fun setUpInitialLoadObserver(initialLoad: MutableLiveData<ApiResponse<List<LearningContentAsset>>>) {
        // The first page decides the empty state. An Error and a Success with an empty list both
        // set isEmptyList, and both end the initial loading, which lets category taps through.
        initialLoad.observe(viewLifecycleOwner) { initialLoadApiResponse ->
            when (initialLoadApiResponse) {
                is ApiResponse.Loading -> {
                    binding.isInitialLoadingFinished = false
                }
                is ApiResponse.Error -> {
                    binding.isInitialLoadingFinished = true
                    binding.isEmptyList = true
                }
                is ApiResponse.Success -> {
                    binding.isInitialLoadingFinished = true
                    val contentList = initialLoadApiResponse.value
                    binding.isEmptyList = contentList.isEmpty()
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        categoryAdapter = LearningTimelineCategoryAdapter(this)
        binding.rvParentContentCategories.apply {
            // This sets a horizontal, non-reversed layout for the category strip.
            layoutManager = CategoryLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }

        parentContentAdapter = ParentContentPagedAdapter(this)
        binding.rvLearningTimelineParentContent.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = parentContentAdapter
        }
    }

    override fun onCategorySelected(category: LearningContentCategory) {
        // The binding value is nullable, so `== true` treats an unset flag as still loading. Taps
        // made during a load are dropped, not queued.
        val isInitialLoadingFinished = binding.isInitialLoadingFinished == true
        if (isInitialLoadingFinished) {
            viewModel.selectedCategory.postValue(ConsumableResponse(category, false))
        }
    }

    override fun onParentContentItemClicked(item: LearningContentAsset) {
        // Items with a null id are ignored, with no analytics event.
        item.id?.let {
            logOpenParentContent()
            openParentContentFragment(it)
        }
    }

    private fun openParentContentFragment(selectedContentId: Int) {
        val parentContentFragment = ParentContentFragment.newInstance(selectedContentId)
        // The detail fragment is added to flLearningContentRootContainer through the parent's
        // fragment manager, on top of this fragment.
        val fragmentHelpers = FragmentHelpers(parentFragmentManager)
        fragmentHelpers.addFragment(
            R.id.flLearningContentRootContainer,
            parentContentFragment,
            true
        )
    }

    override fun onRefresh() {
        // Refresh keeps the current category. If id 7 is selected, preselectedCategoryId becomes
        // 7, and the reload's Success branch passes 7 to getSelectedOrFirst. When nothing is
        // selected, the id is null.
        val previousCategoryId = viewModel.selectedCategory.value?.response?.id
        viewModel.preselectedCategoryId = previousCategoryId
        viewModel.loadParentContentCategories()
    }
}
