/*
 * Shows a searchable, tab-filtered list of medications and passes the chosen one to a
 * new-medication flow shared with other screens. Views come from a binding created in onCreateView
 * and cleared in onDestroyView; onViewCreated wires up the list, search box and tabs, starts
 * observing, gives the list view model its default resource values, then asks it to load. Search
 * text and tab changes go into that view model as a query and a filter, and its filtered list,
 * loading flag and selection come back through LiveData observers.
 */
package com.ralvinia.home.features.health.medical.medication.create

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
import com.ralvinia.home.databinding.FragmentMedicineListBinding
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.health.medication.Medication
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.MedicationListViewModel
import com.ralvinia.home.viewmodels.health.NewMedicationViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MedicationListFragment : Fragment(), ITaggedFragment, MedicationListAdapter.MedicationItemClickListener {

    override val TAG: String = MedicationListFragment::class.java.canonicalName!!
    private val viewModel: MedicationListViewModel by viewModel()
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the hosting activity rather than
     * this fragment and keeps the selection for the fragments that follow.
     */
    private val newMedicationViewModel: NewMedicationViewModel by sharedViewModel()
    private var _binding: FragmentMedicineListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentMedicineListBinding get() = _binding!!

    /**
     * The adapter is a fragment property, so it outlives each view and is reattached to the new
     * RecyclerView in initializeView.
     */
    private var adapter = MedicationListAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMedicineListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        // Observers use viewLifecycleOwner, so they stop receiving updates once the view is
        // destroyed.
        addObservers()
        viewModel.setDefaultLists(
            defaultUnits = resources.getStringArray(R.array.medicine_units).toList(),
            defaultAdministrationOptions = resources.getStringArray(R.array.medicine_administration_options).toList(),
            defaultMedicationName = resources.getString(R.string.default_medication_name)
        )
        // Preselects only a non-blank medicine name already held by the shared view model.
        if (newMedicationViewModel.medicationDetail?.medicine?.name != null && !newMedicationViewModel.medicationDetail?.medicine?.name.isNullOrBlank()) {
            viewModel.selectedMedicationName = newMedicationViewModel.medicationDetail?.medicine?.name
        }
        viewModel.getMedicationList()
    }

    private fun initializeView() {
        with(binding) {
            rvMedicationList.layoutManager = LinearLayoutManager(requireContext())
            rvMedicationList.adapter = adapter
            setupTabBarItems()
            // Each edit sends the whole current text as the search query.
            svMedicationSearch.txtSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setSearchQuery(s.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            // Restores an earlier filter by selecting its tab; a null filter selects nothing. The
            // tab listener is already registered, so selecting fires onTabSelected, or
            // onTabReselected if that tab is current, and the same filter is set again.
            viewModel.medicationFilter?.let { filter ->
                when (filter) {
                    EnumMedicationFilter.Tablet -> viewMedicationTabs.tabsMedication.getTabAt(1)
                    EnumMedicationFilter.Liquid -> viewMedicationTabs.tabsMedication.getTabAt(2)
                    EnumMedicationFilter.Other -> viewMedicationTabs.tabsMedication.getTabAt(3)
                }?.select()
            }
        }
    }

    private fun setupTabBarItems() {
        binding.viewMedicationTabs.tabsMedication.addOnTabSelectedListener(TabBarListener())
    }

    private fun addObservers() {
        viewModel.filteredMedicationList.observe(viewLifecycleOwner) { list ->
            adapter.setMedicationList(list)
        }
        viewModel.isLoadingData.observe(viewLifecycleOwner) { loadingState ->
            setLoadingViewVisibility(loadingState)
        }
        viewModel.selectedMedication.observe(viewLifecycleOwner) { medication ->
            adapter.setSelectedMedication(medication)
            newMedicationViewModel.setSelectedMedication(medication)
        }
    }

    /**
     * Must stay in step with the tab indices above, for example position 2 gives Liquid; position
     * 0 or any other position gives null.
     */
    private fun getFilterForTabIndex(index: Int) : EnumMedicationFilter? {
        return when (index) {
            1 -> EnumMedicationFilter.Tablet
            2 -> EnumMedicationFilter.Liquid
            3 -> EnumMedicationFilter.Other
            else -> null
        }
    }

    private fun setLoadingViewVisibility(visibility: Boolean) {
        with(binding) {
            lvMedication.setVisibility(visibility)
        }
    }

    override fun onMedicationItemSelected(medication: Medication) {
        // Setting the value on the main thread runs the observer at once, so the adapter highlight
        // and the shared view model are updated before the next screen is added.
        viewModel.selectedMedication.value = medication
        val fragmentHelpers = FragmentHelpers(requireFragmentManager())
        // Added to the back stack, so pressing back removes NewMedicationEventFragment and returns
        // to this list.
        fragmentHelpers.addFragment(
            containerId = R.id.flNewMedicationContainer,
            fragment = NewMedicationEventFragment(),
            shouldAddToBackStack = true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Inner so it can reach viewModel and getFilterForTabIndex of the enclosing fragment.
     */
    inner class TabBarListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { viewModel.setFilter(getFilterForTabIndex(it.position)) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        /**
         * Tapping the current tab applies its filter again.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let { viewModel.setFilter(getFilterForTabIndex(it.position)) }
        }
    }

}
