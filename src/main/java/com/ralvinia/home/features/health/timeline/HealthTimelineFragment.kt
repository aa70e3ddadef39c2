/*
 * Shows health events for the selected category under Day and Week tabs, swapping a new child
 * fragment into the tab container whenever a tab is chosen. The day tab lets the screen rotate,
 * but the week tab locks it to portrait. The selected child, category and service are read from a
 * HealthEventsViewModel resolved in a named Koin scope. They set the toolbar title and analytics
 * label and feed the add-event activity, and an OK result from that activity reloads the current
 * tab. The tab index survives recreation through the saved-state bundle. An isRecreating flag, set
 * when state is saved and cleared in onStart, lets onDestroyView force portrait only when the
 * screen is really being left.
 */
package com.ralvinia.home.features.health.timeline

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.getServiceChildrenFromChildrenList
import com.ralvinia.home.common.hasMultipleServices
import com.ralvinia.home.databinding.FragmentHealthTimelineBinding
import com.ralvinia.home.features.health.dashboard.HealthDashboardFragment
import com.ralvinia.home.features.health.events.AddEditHealthEventActivity
import com.ralvinia.home.features.health.events.nutrition.NewNutritionEventActivity
import com.ralvinia.home.features.health.timeline.day.HealthDayViewFragment
import com.ralvinia.home.features.health.timeline.week.HealthWeekViewFragment
import com.ralvinia.home.features.shared.selection.service.IServiceSelectionBackNavigationClickListener
import com.ralvinia.home.features.shared.selection.service.ServiceSelectionFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import com.ralvinia.home.viewmodels.health.HealthEventsViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.qualifier.TypeQualifier

class HealthTimelineFragment : androidx.fragment.app.Fragment(), ITaggedFragment {
    /**
     * Index of the active tab: 0 is day and 1 is week. Any other value makes getFragmentForIndex
     * return null, so nothing is loaded.
     */
    private var selectedTabIndex = 0
    override val TAG: String
        get() = HealthTimelineFragment::class.java.canonicalName

    /**
     * This is lazy because viewModelScope is declared further down and is not yet initialised when
     * this property is. The first access happens after construction, when the scope exists.
     */
    internal val healthEventViewModel: HealthEventsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { viewModelScope.get<HealthEventsViewModel>() }
    private val serviceListViewModel: ServiceListViewModel by sharedViewModel()

    private var _binding: FragmentHealthTimelineBinding? = null
    /**
     * This flag is true only between onSaveInstanceState and the next onStart. While it is true,
     * onDestroyView leaves the orientation alone.
     */
    private var isRecreating: Boolean = false
    /**
     * This is only valid between onCreateView and onDestroyView; reading it outside that window
     * throws because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * getOrCreateScope hands back the existing scope for this id if there is one, so any code
     * using the same id and qualifier shares its HealthEventsViewModel.
     */
    private val viewModelScope = getKoin().getOrCreateScope(
        "HealthDashboardFragment",
        TypeQualifier(HealthDashboardFragment::class)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check tells a saved tab apart from no saved state, because getInt alone would
        // return 0 in both cases.
        if (savedInstanceState?.get(ARG_SELECTED_TAB) != null) {
            selectedTabIndex = savedInstanceState.getInt(ARG_SELECTED_TAB)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The day tab is the default, so rotation is allowed until the week tab asks for portrait.
        setOrientationToFullSensor()
        _binding = FragmentHealthTimelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        addLiveDataObservers()
    }

    private fun setupView() {
        var isPortrait = false

        (activity as? AppCompatActivity)?.apply {
            this.setSupportActionBar(binding.tbHealthTimeline)
            // In landscape the up button and the tab row are hidden, and so is the create button.
            isPortrait = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            this.supportActionBar?.setDisplayHomeAsUpEnabled(isPortrait)

            logOrientationEvent(isPortrait)
        }

        binding.tlHealthTimeline.setVisibility(isPortrait)
        // The button shows only in portrait with a category chosen. The SUNSCREEN branch below
        // hides it again.
        binding.btnCreateNewEvent.setVisibility(isPortrait && healthEventViewModel.selectedEventCategory != null)

        healthEventViewModel.selectedEventCategory?.also { selectedCategory ->
            logPageView(selectedCategory)

            val toolbar = (activity as? AppCompatActivity)?.supportActionBar
            // NAPPY and TOILET share the toileting title, and any unmatched category leaves the
            // title empty.
            toolbar?.title = when (selectedCategory) {
                EnumEventCategory.NAPPY -> getString(R.string.health_title_toileting)
                EnumEventCategory.SLEEP -> getString(R.string.health_title_sleep)
                EnumEventCategory.SUNSCREEN -> {
                    binding.btnCreateNewEvent?.visibility = View.GONE
                    getString(R.string.health_title_sun_screen)
                }
                EnumEventCategory.TOILET -> getString(R.string.health_title_toileting)
                EnumEventCategory.NUTRITION -> getString(R.string.health_title_nutrition)
                else -> ""
            }
        }

        // enable action bar button on the fragment
        setHasOptionsMenu(true)

        // add tabs to the fragment
        binding.tlHealthTimeline.addTab(binding.tlHealthTimeline.newTab().setText(getString(R.string.health_timeline_tab_day)), true)
        // The day tab was added as selected before the listener is attached, so that first
        // selection loads nothing.
        binding.tlHealthTimeline.addTab(binding.tlHealthTimeline.newTab().setText(getString(R.string.health_timeline_tab_week)))

        // handle tabs click and load corresponding fragments
        binding.tlHealthTimeline.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) { }
            override fun onTabUnselected(tab: TabLayout.Tab) { }

            // Every selection builds and adds a new fragment instance, even when the same tab type
            // is chosen again.
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedTabIndex = tab.position

                when (selectedTabIndex) {
                    0 -> {
                        setOrientationToFullSensor()
                        loadFragmentForSelectedTab()
                    }
                    1 -> {
                        setOrientationToPortrait()
                        loadFragmentForSelectedTab()
                    }
                }
            }
        })

        // When index 1 is restored, this fires onTabSelected, which locks portrait and loads the
        // week view. For index 0 the tab is already selected, so onTabSelected does not run.
        binding.tlHealthTimeline.getTabAt(selectedTabIndex)?.select()

        // This covers the index-0 case, where the listener was not called. When index 1 is
        // restored, the week view is loaded here a second time.
        loadFragmentForSelectedTab()

        // handle create new event button click
        binding.btnCreateNewEvent.setOnClickListener {
            // With no selected child, the click does nothing.
            healthEventViewModel.selectedChild?.also { selectedChild ->
                if (selectedChild.hasMultipleServices()) {
                    // A child with several services gets a service picker. The picked service is
                    // stored on the view model before the add screen opens, because
                    // showAddEventScreen reads it from there.
                    serviceListViewModel.setServiceList(listOf(selectedChild).getServiceChildrenFromChildrenList())

                    ServiceSelectionFragment.newInstance(object: IServiceSelectionBackNavigationClickListener {
                        override fun onServiceSelected(service: Service) {
                            healthEventViewModel.selectedService = service

                            showAddEventScreen()
                        }

                        override fun onBackClicked() {}
                    }, false, false).show(parentFragmentManager, "")
                } else {
                    // With one service, that service is used. With none, selectedService becomes
                    // null.
                    healthEventViewModel.selectedService = selectedChild.services?.firstOrNull()

                    showAddEventScreen()
                }
            }
        }
    }

    /**
     * Only landscape is logged here; category page views come from logPageView.
     */
    private fun logOrientationEvent(isOrientationPortrait: Boolean) {
        if (!isOrientationPortrait) {
            activity?.let {
                AnalyticsEventLogger(it).logPageView(AnalyticEventCategory("health"), "landscape_view")
            }
        }
    }

    /**
     * Builds extras from the view model: the category as a Serializable when one is set, then the
     * child's fkey and first name and the service's fkey, inside the safeLet block over the
     * selected child and service.
     */
    internal fun showAddEventScreen() {
        val bundle = Bundle()
        healthEventViewModel.selectedEventCategory?.also { selectedCategory ->
            bundle.putSerializable("SELECTED_CATEGORY", selectedCategory)
        }

        LanguageUtilities.safeLet(healthEventViewModel.selectedChild, healthEventViewModel.selectedService) { child, service ->
            bundle.putString("CHILD_FKEY", child.fkey)
            bundle.putString("CHILD_NAME", child.firstName)
            bundle.putString("SERVICE_FKEY", service.fkey)

            // NUTRITION opens its own activity, and every other category, or none, opens
            // AddEditHealthEventActivity.
            val intent = if (healthEventViewModel.selectedEventCategory == EnumEventCategory.NUTRITION) {
                Intent(activity, NewNutritionEventActivity::class.java)
            } else {
                Intent(activity, AddEditHealthEventActivity::class.java)
            }
            intent.putExtras(bundle)
            // The result comes back to onActivityResult, which matches on this request code.
            startActivityForResult(intent, REFRESH_LIST_REQUEST_CODE)
        }
    }

    private fun setOrientationToPortrait() {
        activity?.let {
            // The requested orientation is only written when it differs from the current request.
            if (it.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    private fun setOrientationToFullSensor() {
        activity?.let {
            if (it.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
        }
    }

    private fun addLiveDataObservers() {
        // The create button is disabled while offline, and a null status leaves it unchanged.
        NetworkConnectionManager.networkConnectionStatusLiveData.observe(viewLifecycleOwner, { isNetworkConnected ->
            isNetworkConnected?.let {
                binding.btnCreateNewEvent.isEnabled = it
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up pops the back stack, but the method still returns whatever the superclass returns.
        if (item.itemId == android.R.id.home) {
            fragmentManager?.popBackStack()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * This adds whatever getFragmentForIndex builds for the current index into the tab container
     * through FragmentHelpers.
     */
    private fun loadFragmentForSelectedTab() {
        getFragmentForIndex()?.let {
            val childFragmentManager = childFragmentManager
            FragmentHelpers(childFragmentManager).addFragment(
                binding.llHealthTimelineTabContainer.id,
                it,
                false,
            )
        }

    }

    private fun getFragmentForIndex(): Fragment? {
        when (selectedTabIndex) {
            // A fresh fragment is returned on every call and is never reused.
            0 -> return HealthDayViewFragment()
            1 -> return HealthWeekViewFragment()
            else -> return null
        }
    }

    private fun logPageView(category: EnumEventCategory) {
        // NAPPY and TOILET report the same "toileting" label, and unmatched categories report
        // "combined".
        val analyticsCategory = when (category) {
            EnumEventCategory.NAPPY, EnumEventCategory.TOILET -> AnalyticEventCategory("health", "toileting")
            EnumEventCategory.SLEEP -> AnalyticEventCategory("health", "sleep")
            EnumEventCategory.SUNSCREEN -> AnalyticEventCategory("health", "sunprotection")
            EnumEventCategory.NUTRITION -> AnalyticEventCategory("health", "nutrition")
            else -> AnalyticEventCategory("health", "combined")
        }

        activity?.let {
            AnalyticsEventLogger(it).logPageView(analyticsCategory, "childview")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // onCreate reads this back to restore the tab.
        outState.putInt(ARG_SELECTED_TAB, selectedTabIndex)
        isRecreating = true
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Clearing the flag here means a later onDestroyView without a preceding save counts as
        // leaving the screen.
        isRecreating = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // When the view is destroyed without state having been saved, the orientation is set back
        // to portrait.
        if (isRecreating.not()) {
            isRecreating = false
            setOrientationToPortrait()
        }
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results keep the current list. An OK result reloads the tab with a new
        // fragment.
        if (requestCode == REFRESH_LIST_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadFragmentForSelectedTab()
        }
    }

    companion object {
        /**
         * Identifies the add-event launch when its result arrives in onActivityResult.
         */
        const val REFRESH_LIST_REQUEST_CODE = 5151

        const val ARG_SELECTED_TAB = "SELECTED_TAB"
    }
}
