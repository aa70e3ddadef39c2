/*
 * Shows a searchable, tab-filtered list of nutrition items for a new nutrition event and turns a
 * tap on an item into a deselect, a photo upload or an add step. The fragment reads the available
 * items and the editing flag from a shared view model held in a Koin scope named after the
 * activity. It copies them into its own list view model, which then filters by the selected tab
 * and the search text. Selection lives in the shared view model, and its changes flow back into
 * the list view model and enable the Next button. Follow-up screens are added to the activity's
 * container with the fragment helpers.
 */
package com.ralvinia.home.features.health.events.nutrition

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.ralvinia.home.R
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.media.UploadPhotoBottomSheet
import com.ralvinia.home.databinding.FragmentNutritionListBinding
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.health.NutritionDetailModel
import com.ralvinia.home.model.enums.NutritionItemType
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.NewNutritionSharedViewModel
import com.ralvinia.home.viewmodels.health.NutritionListViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier

class NutritionListFragment : Fragment(), ITaggedFragment, NutritionListAdapter.NutritionItemClickListener {
    override val TAG = NutritionListFragment::class.java.canonicalName!!

    // REGION: Properties
    private var _binding: FragmentNutritionListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * getOrCreateScope returns the existing scope when one with this id already exists, so every
     * fragment using the same id and qualifier gets the same shared view model instance.
     */
    val viewModelScope =
        getKoin().getOrCreateScope("NewNutritionEventActivity", TypeQualifier(NewNutritionEventActivity::class))
    private val sharedViewModel: NewNutritionSharedViewModel by viewModelScope.inject()
    private val nutritionListViewModel: NutritionListViewModel by viewModel()

    private lateinit var adapter: NutritionListAdapter
    // END REGION

    // REGION: Lifecycle methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNutritionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created first because the observers set up afterwards write into it, and
        // initViewModels seeds the lists before anything observes them.
        setUpRecyclerView()
        initViewModels()
        setUpObservers()
        setUpTabBar()
        setUpSearchBar()
        binding.bfNutritionNext.getActionButton().setOnClickListener { openFragment(SaveNutritionFragment()) }
        // Stays disabled until the selection observer sees a non-empty list.
        binding.bfNutritionNext.getActionButton().isEnabled = false
    }
    // END REGION

    // REGION: Init
    private fun initViewModels() {
        nutritionListViewModel.isEditing = sharedViewModel.isEditing()
        val availableItems = sharedViewModel.availableNutritionItemsLiveData.value

        // When the shared view model has no available items yet, both lists fall back to empty
        // rather than null.
        nutritionListViewModel.nutritionList = availableItems?.nutritionList ?: emptyList()
        nutritionListViewModel.actionItems = availableItems?.actionItems ?: emptyList()

        // Filtering runs here only when nothing is selected yet; with an existing selection the
        // list is driven through setSelectedNutritionList in the selection observer.
        if (sharedViewModel.selectedNutritionList.value.isNullOrEmpty()) {
            nutritionListViewModel.filterNutritionList()
        }
    }

    private fun setUpSearchBar() {
        binding.svNutritionSearch.txtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Each edit passes the whole current text, not just the changed range.
                nutritionListViewModel.setSearchQuery(s.toString())
            }
        })
    }

    private fun setUpObservers() {
        nutritionListViewModel.filteredNutritionList.observe(viewLifecycleOwner) { newList ->
            binding.lvNutritionList.setVisibility(false)
            updateAdapter(newList)
        }

        sharedViewModel.selectedNutritionList.observe(viewLifecycleOwner) { selectedList ->
            nutritionListViewModel.setSelectedNutritionList(selectedList)
            // For example, removing the last selected item gives an empty list and disables Next
            // again.
            binding.bfNutritionNext.getActionButton().isEnabled = selectedList.isNotEmpty()
        }
    }

    private fun setUpRecyclerView() {
        adapter = NutritionListAdapter(this)
        binding.rvNutritionList.layoutManager = LinearLayoutManager(activity)
        binding.rvNutritionList.adapter = adapter
    }

    private fun setUpTabBar() {
        binding.viewNutritionTabs.tabsNutrition.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    nutritionListViewModel.setFilter(getFilterForTabIndex(it.position))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        // The filter outlives the view, so a recreated view reselects the matching tab; selecting
        // it fires the listener registered above.
        nutritionListViewModel.nutritionTabFilter?.let { filter ->
            val tab = getTabForFilter(filter)
            tab?.let {
                binding.viewNutritionTabs.tabsNutrition.selectTab(it)
            }
        }
    }
    // END REGION

    // REGION: Tabs
    private fun getFilterForTabIndex(index: Int): NutritionItemType? {
        // Tab 0 and any unknown index mean no type filter; for example, tab 2 gives DRINK.
        return when (index) {
            1 -> NutritionItemType.FOOD
            2 -> NutritionItemType.DRINK
            else -> null
        }
    }

    /**
     * Inverse of getFilterForTabIndex: a null or other type maps to tab 0.
     */
    private fun getTabForFilter(itemType: NutritionItemType?): TabLayout.Tab? {
        return when (itemType) {
            NutritionItemType.FOOD -> binding.viewNutritionTabs.tabsNutrition.getTabAt(1)
            NutritionItemType.DRINK -> binding.viewNutritionTabs.tabsNutrition.getTabAt(2)
            else -> binding.viewNutritionTabs.tabsNutrition.getTabAt(0)
        }
    }
    // END REGION

    // REGION: Methods
    private fun updateAdapter(newList: List<NutritionDetailModel>) {
        adapter.nutritionDetails = newList
    }

    override fun onNutritionItemSelected(item: NutritionDetailModel) {
        // A selected item is simply deselected. An unselected photo item opens the upload sheet
        // instead of the add screen.
        if (item.isSelected) {
            sharedViewModel.removeSelectedItem(item)
        } else {
            if (item.nutrition.type == NutritionItemType.PHOTO) {
                showUploadPhotoBottomSheet()
            } else {
                // Stored on the shared view model, which lives in the activity-named scope rather
                // than this fragment, before AddNutritionFragment is opened.
                sharedViewModel.preselectedNutrition = item.nutrition
                openFragment(AddNutritionFragment())
            }
        }
    }

    private fun openFragment(fragment: Fragment) {
        // When the fragment is not attached to an activity, nothing is opened.
        activity?.supportFragmentManager?.let { manager ->
            FragmentHelpers(manager).addFragment(R.id.flNewNutritionContainer,
                fragment, true)
        }
    }

    private fun showUploadPhotoBottomSheet() {
        val title = resources.getString(R.string.nutrition_upload_photo)
        // The sheet's callback hands its result to UploadNutritionPhotoFragment.newInstance and
        // opens that screen in the same container.
        val bottomSheet = UploadPhotoBottomSheet.newInstance(title) {
            openFragment(
                UploadNutritionPhotoFragment
                    .newInstance(it)
            )
        }

        activity?.supportFragmentManager?.let { manager ->
            bottomSheet.show(manager, bottomSheet.TAG)
        }
    }
    // END REGION

    // REGION: Cleanup
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped to avoid holding destroyed views.
        _binding = null
    }
    // END REGION
}
