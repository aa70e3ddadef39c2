/*
 * Shows one day of a child's health events: a horizontally snapping, paged strip of day graphs
 * above a list of that day's events, under a title for the selected date. The selected child,
 * category and date come from a view model taken from a Koin scope keyed to the dashboard.
 * onCreate passes child and category to the presenter. onViewCreated builds both lists, feeds a
 * paged data source into the graph adapter and gives the child's events to the presenter. The
 * view-interface overrides update the title, list, subtitle, border and loading view, and
 * setDateChanged writes the chosen date back into the shared view model.
 */
package com.ralvinia.home.features.health.timeline.day

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.datetime.joda.formatToString
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.common.healthevents.SleepEventCalculations
import com.ralvinia.home.databinding.FragmentHealthDayViewBinding
import com.ralvinia.home.datasources.health.HealthEventsDataSourceFactory
import com.ralvinia.home.datasources.health.HealthEventsKeyedDataSource
import com.ralvinia.home.features.health.charts.day.GraphViewPagerAdapter
import com.ralvinia.home.features.health.dashboard.HealthDashboardFragment
import com.ralvinia.home.features.health.details.HealthEventDetailsActivity
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.HealthEventsViewModel
import com.ralvinia.sputnik.type.ChildEventCategory

import model.Event

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier

/**
 * A [Fragment] subclass.
 */
class HealthDayViewFragment : Fragment(), IHealthDayView, ITaggedFragment, GraphViewPagerAdapter.OnChildHealthDataChangedListener {
    override val TAG: String = HealthDayViewFragment::class.java.canonicalName!!
    private var _binding: FragmentHealthDayViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!
    /**
     * A page size of 1 makes each load ask the data source for a single keyed item, a pair of a
     * string key and its events.
     */
    private val pageConfig = PagedList.Config.Builder().setPageSize(1).build()

    private var adapter: HealthDayViewAdapter? = null
    private var presenter: HealthDayViewPresenter? = null
    private var dayGraphRecyclerView: RecyclerView? = null
    private var graphAdapter: GraphViewPagerAdapter? = null
    /**
     * True for any orientation other than portrait; in that mode updateRecyclerView hides the
     * event list and only the graph and subtitle are used.
     */
    private var showGraphFullScreen: Boolean = false

    private var dataSourceFactory: HealthEventsDataSourceFactory? = null
    private var childHealthEventLiveData: LiveData<PagedList<Pair<String, List<Event>>>>? = null
    /**
     * Each new paged list replaces the graph adapter's contents, and notifyDataSetChanged then
     * forces every visible graph to rebind.
     */
    private var healthDataObserver: Observer<PagedList<Pair<String, List<Event>>>> =
        Observer {
            graphAdapter?.submitList(it)
            graphAdapter?.notifyDataSetChanged()
        }

    /**
     * The fixed scope id and dashboard qualifier make getOrCreateScope return the dashboard's
     * scope if it already exists, so this fragment reads and writes the same view model state.
     */
    private val viewModelScope = getKoin().getOrCreateScope(
        "HealthDashboardFragment",
        TypeQualifier(HealthDashboardFragment::class)
    )
    private val healthEventViewModel: HealthEventsViewModel by lazy {
        viewModelScope.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = HealthDayViewPresenter().apply { setView(this@HealthDayViewFragment) }
        activity?.let {
            // The orientation is read from resources only while an activity is attached.
            showGraphFullScreen = !(resources.configuration.orientation == ORIENTATION_PORTRAIT)
        }
        healthEventViewModel.selectedChild?.let {
            presenter?.setChild(it)
        }

        healthEventViewModel.selectedEventCategory?.let {
            presenter?.setCategory(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentHealthDayViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupGraphListRecyclerView()
        // The presenter receives events only when the view model returns a non-null list for the
        // selected child's key.
        healthEventViewModel.getHealthEventsForChild(healthEventViewModel.selectedChild?.fkey)?.let { events ->
            presenter?.setHealthEvents(events)
        }
        // The live data exists only if setupDayGraph found a child key; observing with the view
        // lifecycle stops updates once the view is destroyed.
        childHealthEventLiveData?.observe(viewLifecycleOwner, healthDataObserver)
    }

    private fun setupRecyclerView() {
        adapter =
            HealthDayViewAdapter(healthEventViewModel.parentFkey)
        binding.rvHealthDayView.layoutManager = LinearLayoutManager(activity)
        binding.rvHealthDayView.adapter = adapter
        adapter?.setCallBacks(object : HealthDayViewAdapter.ItemCallBack {
            override fun onItemClicked(event: Event) {
                // A tap opens the details screen with a list that holds only the tapped event.
                goToDaySummaryView(listOf(event))
            }
        })
    }

    private fun setupGraphListRecyclerView() {
        dayGraphRecyclerView = binding.rvDayViewGraph
        graphAdapter = GraphViewPagerAdapter(
            GraphViewPagerAdapter.GraphType.Day,
            showGraphFullScreen,
            this,
            { }
        )
        dayGraphRecyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        dayGraphRecyclerView?.adapter = graphAdapter
        // Snapping leaves exactly one graph page in view after each swipe.
        PagerSnapHelper().attachToRecyclerView(dayGraphRecyclerView)
        setupDayGraph()
    }

    private fun setupDayGraph() {
        // Stays null when no category is selected, so the data source is then built without a
        // category filter.
        var selectedCurrentCategory: List<ChildEventCategory>? = null
        healthEventViewModel.selectedEventCategory?.let {
            graphAdapter?.setSelectedCategory(it)
            selectedCurrentCategory = it.associatedCategories()
        }
        healthEventViewModel.selectedDate?.let {
            // A round trip through this zero-padded year-month-day string via setDateChanged
            // stores the date at the start of its day in the view model.
            val dateString = DateTime(it.time).toString("yyyy-MM-dd")
            graphAdapter?.setSelectedDate(dateString)
            setDateChanged(dateString)
        }

        healthEventViewModel.selectedChild?.fkey?.let {
            dataSourceFactory = HealthEventsDataSourceFactory(
                it,
                HealthEventsKeyedDataSource.DateRange.Day,
                selectedCurrentCategory
            )
            healthEventViewModel.selectedDate?.let { date ->
                val dateString = DateTimeFormat.forPattern(
                    "yyyy-MM-dd"
                ).print(date.time)
                // Start and end are the same day, so the first load covers only the selected date.
                dataSourceFactory?.setInitialDates(Pair(dateString, dateString))
            }
        }
        // With no child key there is no factory, so no live data is built and the graph strip
        // stays empty.
        dataSourceFactory?.let {
            childHealthEventLiveData = LivePagedListBuilder(
                it,
                pageConfig
            ).build()
        }
    }

    override fun setDateChanged(date: String) {
        // The parsed value has no time of day, so the view model's selectedDate is reset to the
        // start of that day.
        val dateTime = NewDateUtilities.parseStringToDateTime(date, "yyyy-MM-dd")
        healthEventViewModel.selectedDate = dateTime.toDate()
        when {
            // Comparing local dates matches any time today; the right arrow is hidden for today.
            dateTime.toLocalDate() == DateTime.now().toLocalDate() -> {
                binding.tvChartTitle.text = resources.getString(R.string.today)
                binding.ivRight.visibility = View.GONE
            }
            else -> {
                // If formatting yields null, the title and arrow keep their previous state.
                dateTime.formatToString("EEE, d MMM")?.let {
                    binding.tvChartTitle?.text = it
                    binding.ivRight.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun updateRecyclerView(events: List<Event>) {
        // Full-screen mode hides the list and empty message whatever the events are; only the
        // subtitle follows the data.
        if (showGraphFullScreen) {
            binding.rvHealthDayView.visibility = View.GONE
            binding.tvHealthDayViewEmptyMsg.visibility = View.GONE

            if (events.isNotEmpty()) {
                setChartSubTitle(getEventSummaryForDay(events))
            } else {
                binding.tvChartSubtitle.visibility = View.GONE
            }
        } else {
            when {
                events.isEmpty() -> {
                    binding.rvHealthDayView.visibility = View.GONE
                    binding.tvHealthDayViewEmptyMsg.visibility = View.VISIBLE
                    binding.tvChartSubtitle.visibility = View.GONE
                }
                else -> {
                    binding.rvHealthDayView.visibility = View.VISIBLE
                    binding.tvHealthDayViewEmptyMsg.visibility = View.GONE
                    setChartSubTitle(getEventSummaryForDay(events))
                    // The list adapter gets events only outside full-screen mode and only when the
                    // list is non-empty.
                    adapter?.setEventList(events)
                }
            }
        }
    }

    private fun setChartSubTitle(text: String) {
        // The subtitle is hidden when the text is empty or matches one of the three placeholder
        // messages.
        binding.tvChartSubtitle.setVisibility(text.isNotEmpty() && text.isNotContextString())
        binding.tvChartSubtitle.text = text
    }

    private fun String.isNotContextString(): Boolean {
        return when (this) {
            // Matching uses localized resource strings; with no context every branch is null, so
            // no match occurs and the text counts as showable.
            context?.getString(R.string.no_wakeup_event) -> false
            context?.getString(R.string.no_sleeping_event) -> false
            context?.getString(R.string.currently_sleeping) -> false
            else -> true
        }
    }

    /**
     * Only the first event's category is checked, so callers must pass a non-empty list; any
     * category other than sleep yields an empty summary.
     */
    private fun getEventSummaryForDay(events: List<Event>): String {
        var summary = ""
        EnumEventCategory.getEnumByValue(events.first().category)?.let { enumCategory ->
            when (enumCategory) {
                EnumEventCategory.SLEEP -> {
                    // Sleep summary is calculated from the newest event first
                    val sortedEvents = events.sortedByDescending { it.eventTime }
                    context?.let {
                        // A null summary becomes the empty string, which setChartSubTitle then
                        // hides.
                        summary = SleepEventCalculations(it, sortedEvents).getSleepSummaryForDaysEvents() ?: ""
                    }
                }
                else -> {
                }
            }
        }
        return summary
    }

    override fun updateGraphBorder(selectedCategoryName: String) {
        // The border colour resource is chosen from the category name alone; the second argument
        // is passed empty.
        val colour = EventDisplayUtilities(selectedCategoryName, "").getAssociatedColorResource()
        binding.chartBorder.setBackgroundResource(colour)
    }

    override fun setEventList(eventList: List<Event>) {
        presenter?.setHealthEvents(eventList)
    }

    fun goToDaySummaryView(events: List<Event>) {
        val bundle = Bundle()
        bundle.putInt(
            "DAY_VIEW_TYPE",
            HealthEventDetailsActivity.EventDayViewType.DETAILS.ordinal
        )
        healthEventViewModel.selectedEventCategory?.let {
            bundle.putSerializable("SELECTED_CATEGORY", it)
        }
        // The selected date is put in even when it is null.
        bundle.putSerializable("SELECTED_DATE", healthEventViewModel.selectedDate)

        // The events reach the details activity through its static field rather than the intent
        // extras.
        HealthEventDetailsActivity.eventList = events
        val intent = Intent(activity, HealthEventDetailsActivity::class.java)
        intent.putExtras(bundle)
        // Request code 5151 is the value onActivityResult checks before forwarding.
        startActivityForResult(intent, 5151)
    }

    override fun setLoadingViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.lvDayView.visibility = View.VISIBLE
        } else {
            binding.lvDayView.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == 5151
                    ) &&
            (resultCode == Activity.RESULT_OK)
        ){
            // Only successful results from the details screen reach the parent fragment; every
            // other result stops here.
            parentFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view references are dropped so the destroyed view tree is not kept alive by the
        // fragment.
        dayGraphRecyclerView = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached from this view when the fragment itself is destroyed, not just
        // its view.
        presenter?.detachView()
        _binding = null
    }
}
