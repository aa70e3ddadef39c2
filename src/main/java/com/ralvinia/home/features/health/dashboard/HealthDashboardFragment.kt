/*
 * Shows a health dashboard with one list row per child and opens detail screens from those rows.
 * The selected child (or all children when none is selected) becomes presenter data that the
 * adapter renders. Taps first copy the row's child, date and events into the shared events view
 * model, then push the timeline, medical or medication screen. A calendar dialog changes a child's
 * date and marks days that have events, fetched one month at a time. The presenter must be
 * attached in onViewCreated before any refresh, and onDestroyView detaches it and drops the
 * binding.
 */
package com.ralvinia.home.features.health.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.databinding.FragmentHealthDashboardBinding
import com.ralvinia.home.features.health.medical.MedicalFragment
import com.ralvinia.home.features.health.medicationauth.MedicationAuthorisationFragment
import com.ralvinia.home.features.health.timeline.HealthTimelineFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.ChildHealthData
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.viewmodels.health.HealthDashboardViewModel
import com.ralvinia.home.viewmodels.health.HealthEventsViewModel
import com.ralvinia.stardust.components.organisms.CalendarSelectionDialog
import java.util.Calendar
import org.joda.time.LocalDate
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class HealthDashboardFragment : Fragment(), IHealthDashboardView, ITaggedFragment,
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var presenter: HealthDashboardPresenter
    private var _binding: FragmentHealthDashboardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because the backing field is cleared in
     * onDestroyView and the `!!` throws outside that window.
     */
    private val binding get() = _binding!!

    override val TAG: String
        get() = this::class.java.simpleName

    private val dashboardViewModel: HealthDashboardViewModel by viewModel()
    /**
     * Koin's getOrCreateScope returns the already open scope when one exists for this id, so each
     * instance of this fragment shares that scope and what it resolves.
     */
    private val viewModelScope: Scope = getKoin().getOrCreateScope(
        HEALTH_DASHBOARD_SCOPE_ID, TypeQualifier(HealthDashboardFragment::class))
    /**
     * Resolved lazily from the shared scope; state written here in loadHealthEventsForChild is
     * what the pushed detail screens can read if they resolve from the same scope.
     */
    private val healthEventViewModel: HealthEventsViewModel by viewModelScope.inject()

    /**
     * Public and nullable so callers go through `?.`; it stays null until setupView runs.
     */
    var adapter: HealthDashboardAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The key is the one newInstance callers are expected to put in the bundle; when it is
        // absent the view model's selection is left unchanged.
        arguments?.getString("health_journey_child_fkey")?.let {
            dashboardViewModel.setSelectedChild(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentHealthDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        addDataObservers()
    }

    private fun setupView() {
        setupActionbar()

        // A new presenter is made on every view creation, so data it held for an earlier view is
        // not kept.
        presenter = HealthDashboardPresenter()
        presenter.attachView(this)
        presenter.attachViewModel(dashboardViewModel)

        binding.rvChildHealthEvents.layoutManager = LinearLayoutManager(context)
        adapter = HealthDashboardAdapter()
        binding.rvChildHealthEvents.adapter = adapter

        adapter?.setPresenter(presenter)

        activity?.let { activityRef ->
            adapter?.setCallBacks(object: HealthDashboardAdapter.ItemCallBack {
                // Loads the events before pushing the screen, so the new fragment finds the view
                // model already filled.
                override fun onItemClicked(childFKey: String?, eventCategory: EnumEventCategory?) {
                    loadHealthEventsForChild(childFKey, eventCategory)
                    if (eventCategory == EnumEventCategory.HEALTH) {
                        loadMedicalFragment()
                    } else {
                        loadTimelineFragment()
                    }
                }

                override fun onItemClicked(child: String?, name: String?, dob: String?, eventCategory: EnumEventCategory?) {
                    loadHealthEventsForChild(child, eventCategory)
                    if (eventCategory == EnumEventCategory.MEDICATION_AUTH) {
                        // With no child key, nothing is opened for the medication category.
                        child?.let { loadMedicationAuthorisationFragment(it, name, dob) }
                    } else {
                        loadTimelineFragment()
                    }
                }

                override fun onGraphClicked(childFKey: String?) {
                    loadHealthEventsForChild(childFKey)
                    loadTimelineFragment()
                }
            }, activityRef as LifecycleOwner)
        }


        binding.srlHealthRefresh.setOnRefreshListener(this)
    }

    private fun setupActionbar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.tbHealthToolbar)
        binding.tbHealthToolbar.setNavigationIcon(R.drawable.ic_nav_back)
        binding.tbHealthToolbar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * The category is stored even when the key is null or matches no row, but child, date and
     * events are then left as they were. The row's date is also saved per child key so refreshView
     * rebuilds the row on that same date later.
     */
    private fun loadHealthEventsForChild(childFKey: String?, eventCategory: EnumEventCategory? = null) {
        if (activity != null) {
            healthEventViewModel.selectedEventCategory = eventCategory
            childFKey?.let { fKey ->
                val data = presenter.healthDataList.find { it.child.fkey  == fKey }
                data?.let { healthData ->
                    healthEventViewModel.selectedChild = healthData.child
                    // selectedDate must be in yyyy-MM-dd form, the same pattern used by the
                    // calendar code below.
                    val parsedDate = NewDateUtilities.parseStringToDateTime(healthData.selectedDate, "yyyy-MM-dd").toDate()
                    healthEventViewModel.selectedDate = parsedDate
                    dashboardViewModel.currentlyViewingDateForChild += healthData.child.fkey to healthData.selectedDate
                    healthEventViewModel.setHealthEvents(healthData.getEvents(healthData.selectedDate))
                }
            }
        }
    }

    /**
     * The true flag is passed to FragmentHelpers for every pushed screen, so all three loaders
     * behave alike.
     */
    private fun loadTimelineFragment() {
        activity?.let {
            FragmentHelpers(it.supportFragmentManager).addFragment(
                R.id.flFragmentContainer, HealthTimelineFragment(), true)
        }
    }

    private fun loadMedicalFragment() {
        activity?.let {
            FragmentHelpers(it.supportFragmentManager).addFragment(
                R.id.flFragmentContainer, MedicalFragment(), true)
        }
    }

    private fun loadMedicationAuthorisationFragment(childFKey: String, name: String?, dob: String?) {
        val fragment = MedicationAuthorisationFragment.newInstance(childFKey, name, dob)
        activity?.let {
            FragmentHelpers(it.supportFragmentManager).addFragment(
                R.id.flFragmentContainer, fragment, true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds on each resume so rows pick up children or dates changed while another screen
        // was on top.
        refreshView(dashboardViewModel.selectedChild.value)
        activity?.let {
            AnalyticsEventLogger(it)
                .logPageView(AnalyticEventCategory("health"), "rootview")
        }
    }

    private fun addDataObservers() {

        // Bound to the view lifecycle, so the observer is removed in onDestroyView along with the
        // binding.
        dashboardViewModel.selectedChild.observe(viewLifecycleOwner) {
            refreshView(it)
        }
    }

    /**
     * With a child, the list holds only that child; with null, it holds every child from
     * getAllChildren. If that also returns null, the whole block is skipped and the refresh
     * indicator is not reset. Example: no selection and three children gives three rows, each
     * starting on its saved date, or on null when the map has none.
     */
    private fun refreshView(child: Child?) {
        (child?.let {
            listOf(it)
        } ?: dashboardViewModel.getAllChildren())?.let { children ->

            val includedChildIds = children.map { it.fkey }

            setHasOptionsMenu(true)

            presenter.setChildHealthDataList(
                list = children.map {
                    ChildHealthData(
                        child = it,
                        date = dashboardViewModel.currentlyViewingDateForChild[it.fkey]
                    )
                }
            )

            // Limits the adapter to the same keys the presenter just received, so both describe
            // the same set of children.
            adapter?.filterIncludedChildIds(includedChildIds)
            binding.srlHealthRefresh.isRefreshing = false
            updateDataSet()
        }
    }

    private var calendarDialog: CalendarSelectionDialog? = null
    /**
     * Each call makes a new dialog and replaces the field, so late month results are shown in
     * whichever dialog is current.
     */
    override fun showCalendarSelection(childFKey: String, selectedDate: String) {
        calendarDialog = CalendarSelectionDialog()

        val parsedDate = NewDateUtilities.parseStringToDateTime(selectedDate, "yyyy-MM-dd")

        // Joda's monthOfYear is 1-based, and is passed straight through to CalendarDay.
        calendarDialog?.setSelectedDate(
            CalendarDay.from(parsedDate.year,
                parsedDate.monthOfYear,
                parsedDate.dayOfMonth))

        // The first month's event days are loaded off the main thread; later months load from
        // onCalendarMonthChanged.
        doAsync {
            getDatesWithEventsForMonth(childFKey, LocalDate.parse(selectedDate))
        }

        calendarDialog?.setOnCalendarDateChangeListener(object : CalendarSelectionDialog.OnCalendarDateChangedListener {
            override fun onCalendarDateSelected(year: Int, month: Int, day: Int) {

                val calendar = Calendar.getInstance()
                // The dialog's month is 1-based and Calendar's is 0-based, so month 3 becomes
                // index 2. Only the date fields reach LocalDate, so the time of day left by
                // getInstance does not matter.
                calendar.set(year, month - 1, day)
                val date = LocalDate.fromCalendarFields(calendar)

                presenter.setSelectedDateForChild(childFKey, date.toString("yyyy-MM-dd"))
                // Refreshes just this child's row rather than the whole list.
                updatedChildData(childFKey)
            }

            override fun onCalendarMonthChanged(year: Int, month: Int, day: Int) {

                val calendar = Calendar.getInstance()
                calendar.set(year, month - 1, day)
                val date = LocalDate.fromCalendarFields(calendar)

                getDatesWithEventsForMonth(childFKey, date)
            }
        })

        fragmentManager?.let {
            calendarDialog?.show(it, "")
        }
    }

    override fun updateDataSet() {
        adapter?.notifyDataSetChanged()
    }

    override fun updatedChildData(childFKey: String) {
        adapter?.notifyChildDataChanged(childFKey)
    }

    /**
     * Spans the whole month around the given day: any day in a 30-day month gives day 01 through
     * day 30 of that month, both in yyyy-MM-dd.
     */
    private fun getDatesWithEventsForMonth(childFKey: String, selectedDate: LocalDate) {
        val dateStart = selectedDate.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd")
        val dateEnd = selectedDate.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")

        SputnikClient.getDatesWithHealthEvents(
            childFKey,
            dateStart,
            dateEnd,
            200
        ) { dates, _ ->
            val datesWithEvents = dates?.map { CalendarDay.from(org.threeten.bp.LocalDate.parse(it)) }
            datesWithEvents?.let {
                // The response may arrive off the main thread, so the dialog is updated on the UI
                // thread, and only while the fragment still has an activity.
                activity?.runOnUiThread {
                    calendarDialog?.setCalendarEvents(R.color.color_neptune_purple_3, datesWithEvents)
                }
            }
        }
    }

    override fun onRefresh() {
        // The indicator is turned off again once refreshView has run.
        binding.srlHealthRefresh.isRefreshing = true
        refreshView(dashboardViewModel.selectedChild.value)
        binding.srlHealthRefresh.isRefreshing = false
    }

    companion object {
        const val HEALTH_DASHBOARD_SCOPE_ID = "HealthDashboardFragment"

        /**
         * Keeps the passed bundle as the arguments that onCreate reads for the initial child
         * selection.
         */
        fun newInstance(arguments: Bundle?) = HealthDashboardFragment().apply {
                this.arguments = arguments
            }
    }
}
