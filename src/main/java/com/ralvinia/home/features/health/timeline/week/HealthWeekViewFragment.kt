package com.ralvinia.home.features.health.timeline.week

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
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
import com.ralvinia.home.common.datetime.DateTimeDisplayUtilities
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.databinding.FragmentHealthWeekViewBinding
import com.ralvinia.home.datasources.health.HealthEventsDataSourceFactory
import com.ralvinia.home.datasources.health.HealthEventsKeyedDataSource
import com.ralvinia.home.features.health.EventIItemCallBack
import com.ralvinia.home.features.health.charts.day.GraphViewPagerAdapter
import com.ralvinia.home.features.health.charts.week.GraphValueClickListener
import com.ralvinia.home.features.health.dashboard.HealthDashboardFragment
import com.ralvinia.home.features.health.details.HealthEventDetailsActivity
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.home.viewmodels.health.HealthEventsViewModel
import java.util.Date
import kotlin.math.roundToInt
import model.Event
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope

class HealthWeekViewFragment : Fragment(),
    IHealthWeekView,
    GraphViewPagerAdapter.OnChildHealthDataChangedListener,
    GraphViewPagerAdapter.OnWeekGraphDataChangedListener,
    ITaggedFragment,
    EventIItemCallBack,
    GraphValueClickListener {

    /**
     * canonicalName is non-null for a named top-level class, so the assertion cannot fail here.
     */
    override val TAG = HealthWeekViewFragment::class.java.canonicalName!!

    // presenter
    private var presenter: HealthWeekViewPresenter? = null

    // show graph on full screen (In case of Landscape)
    private var showGraphFullScreen = false

    // view model
    private val viewModelScope: Scope = getKoin().getOrCreateScope<HealthDashboardFragment>("HealthDashboardFragment")
    /**
     * getOrCreateScope returns the existing scope for this id, so this is the same view model
     * instance the dashboard resolves from that scope, sharing its selected child, date and
     * category.
     */
    private val healthEventViewModel: HealthEventsViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { viewModelScope.get<HealthEventsViewModel>() }

    // manager to manage child event list.
    private var eventListAdapter: HealthWeekViewAdapter? = null
    private var graphListAdapter: GraphViewPagerAdapter? = null

    // data source factory to maintain paged list
    private var dataSourceFactory: HealthEventsDataSourceFactory? = null

    // child health events paged list.
    private var childHealthEventLiveData: LiveData<PagedList<Pair<String, List<Event>>>>? = null

    // page list config
    private val pageConfig = PagedList.Config.Builder().setPageSize(1).build()

    // view binding
    private var _binding: FragmentHealthWeekViewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    // On resource loaded (On index change) for health data
    var healthDataObserver = Observer<PagedList<Pair<String, List<Event>>>> {
        graphListAdapter?.submitList(it)
        // Forces every graph page to rebind after the new list is submitted.
        graphListAdapter?.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = HealthWeekViewPresenter().also { it.setView(this) }
        activity?.let {
            // Any orientation other than portrait shows the graph full screen. The value is read
            // once per fragment instance.
            showGraphFullScreen = resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHealthWeekViewBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // reattach the presenter to the newly created view
        presenter?.setView(this)

        //initialize event list recycler view
        setupEventListRecyclerView()

        //initialize graph list recycler view
        setupGraphListRecyclerView()

        // Runs after both recycler views are set up, so view callbacks triggered by the presenter
        // find their adapters in place.
        healthEventViewModel.selectedChild?.run {
            presenter?.setChild(this)
        }

        // On index change for the health data
        childHealthEventLiveData?.observe(viewLifecycleOwner, healthDataObserver)
    }

    /**
     * setup event list recycler view.
     */
    private fun setupEventListRecyclerView() {

        // when graph needs to display on full screen, hide recycler view.
        binding.rvHealthWeekView.setVisibility(!showGraphFullScreen)

        // initialize HealthWeekViewAdapter and add it to recycler view.
        eventListAdapter = HealthWeekViewAdapter(healthEventViewModel.parentFkey, healthEventViewModel.selectedEventCategory)
        binding.rvHealthWeekView.layoutManager = LinearLayoutManager(activity)
        binding.rvHealthWeekView.adapter = eventListAdapter

        // initialize callback for the item click of recycler view
        eventListAdapter?.setCallBacks(this)

        // pass the selected child's services to the adapter
        healthEventViewModel.selectedChild?.services?.let { eventListAdapter?.setServiceList(it) }
    }

    /**
     * setup graph list recycler view
     */
    private fun setupGraphListRecyclerView() {

        // create graph list adapter list according to the child
        graphListAdapter = GraphViewPagerAdapter(
            GraphViewPagerAdapter.GraphType.Week,
            showGraphFullScreen,
            this,
            null,
            this,
            this
        )

        // create layout manager and placed it horizontally.
        binding.rvWeekGraph.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // set adapter
        binding.rvWeekGraph.adapter = graphListAdapter

        // This will make recycler view behave like view pager, snapping to one item at a time.
        PagerSnapHelper().attachToRecyclerView(binding.rvWeekGraph)

        // load data for whole week.
        setupWeekGraph()
    }

    /**
     * populate recycler view with the events
     */
    override fun updateRecyclerView(events: Map<String, List<Event>>) {
        // Full-screen mode takes precedence and hides the list even when events exist, returning
        // before the empty check.
        when {
            showGraphFullScreen -> {
                binding.rvHealthWeekView.visibility = View.GONE
                binding.tvHealthWeekViewEmptyMsg.visibility = View.GONE
                return
            }

            events.isEmpty() -> {
                binding.rvHealthWeekView.visibility = View.GONE
                binding.tvHealthWeekViewEmptyMsg.visibility = View.VISIBLE
            }

            else -> {
                binding.rvHealthWeekView.visibility = View.VISIBLE
                binding.tvHealthWeekViewEmptyMsg.visibility = View.GONE
                eventListAdapter?.setDayEvents(events)
            }
        }
    }

    /**
     * Display line chart for whole week (7 days).
     * This helps to show average value of the events.
     */
    private fun setupWeekGraph() {
        // Null when no category is selected; the data source then receives null categories.
        val categories = healthEventViewModel.selectedEventCategory?.let { enumCategory ->
            graphListAdapter?.setSelectedCategory(enumCategory) // set selected event category or type to the adapter
            enumCategory.associatedCategories()
        }
        healthEventViewModel.selectedDate?.run {
            val date = DateTime(time).toString("yyyy-MM-dd")
            graphListAdapter?.setSelectedDate(date) // set selected date to the adapter
        }

        // Without a child fkey no factory or LiveData is built, so the graph never receives data.
        healthEventViewModel.selectedChild?.fkey?.let { childFkey ->
            dataSourceFactory = HealthEventsDataSourceFactory(
                childFkey,
                HealthEventsKeyedDataSource.DateRange.Week,
                categories
            )

            // set initial data range (start date = end date)
            healthEventViewModel.selectedDate?.run {
                // Both bounds are the selected day. Without a selected date, no initial dates are
                // set.
                val date = DateTimeFormat.forPattern("yyyy-MM-dd").print(time)
                dataSourceFactory?.setInitialDates(Pair(date, date))
            }
        }

        // create paged list observable
        dataSourceFactory?.run {
            // Page size 1 means each load brings a single (date key, events) pair.
            childHealthEventLiveData = LivePagedListBuilder(this, pageConfig).build()
        }
    }

    // On selected date changed by swipe in the chart pager
    override fun setDateChanged(date: String) {
        // The date string must be in yyyy-MM-dd format.
        val dateTime = NewDateUtilities.parseStringToDateTime(date, "yyyy-MM-dd").toDate()
        healthEventViewModel.selectedDate?.run {
            // Weeks run Monday to Sunday, matching the chart title.
            val startWeek = DateUtilities.getWeekStartDate(dateTime, DateTimeConstants.MONDAY).toDate()
            val endWeek = DateUtilities.getWeekEndDate(dateTime, DateTimeConstants.SUNDAY).toDate()
            // The selection is kept while the swiped date falls in the same week, and changes only
            // when the swipe crosses into another week.
            if (!DateUtilities.isDateInBetween(this, startWeek, endWeek)) {
                healthEventViewModel.selectedDate = dateTime
            }
        } ?: run {
            healthEventViewModel.selectedDate = dateTime
        }
        setChartTitle(dateTime)
    }

    // set chart subtitle from the average value of the week graph
    override fun setAverageGraphValue(average: Float) {
        healthEventViewModel.selectedEventCategory?.run {
            // show average duration of sleep inside chart for the whole week
            if (this == EnumEventCategory.SLEEP && average > 0) {
                // The average is treated as hours. For example, 7.5 × 60 = 450 minutes, shown as
                // "7h 30m".
                val averageSleepInMinutes = average * 60
                val totalTimeUnit = TimeUtilities.convertMinutesToTimeUnit(averageSleepInMinutes.roundToInt())
                setChartSubtitle("${totalTimeUnit.hours}h ${totalTimeUnit.minutes}m")
            } else {
                setChartSubtitle("")
            }
        } ?: run {
            setChartSubtitle("")
        }
    }

    /**
     * when user clicked on the recycler view items then go to day summary view according to the date.
     */
    override fun goToDaySummaryView(events: List<Event>) {
        val extra = Bundle()

        // Sent as an ordinal, so the receiver decodes it by enum position; reordering
        // EventDayViewType changes the meaning.
        extra.putInt("DAY_VIEW_TYPE", HealthEventDetailsActivity.EventDayViewType.SUMMARY.ordinal)

        healthEventViewModel.selectedEventCategory?.run {
            extra.putSerializable("SELECTED_CATEGORY", this)
        }

        // events must be non-empty, since first() throws otherwise. eventDate is parsed as an ISO
        // local date.
        extra.putSerializable("SELECTED_DATE", LocalDate.parse(events.first().eventDate).toDate())

        // The list goes through the activity's setter, not the Intent; only the view type,
        // category and date travel as extras.
        HealthEventDetailsActivity.eventList = events // set event details list

        val intent = Intent(activity, HealthEventDetailsActivity::class.java)
        intent.putExtras(extra)
        // This request code must match the one checked in onActivityResult.
        startActivityForResult(intent, 5151)
    }

    override fun setEventList(eventList: List<Event>) {
        presenter?.setHealthEvents(eventList)
    }


    // set chart title to the graph
    override fun setChartTitle(selectedDate: Date) {
        binding.tvChartTitle.text =
            DateTimeDisplayUtilities.getDateRangeStringForWeek(selectedDate, DateTimeConstants.MONDAY, DateTimeConstants.SUNDAY)
    }

    // set chart subtitle to the graph
    override fun setChartSubtitle(subtitle: String) {
        binding.tvChartSubtitle.text = subtitle
    }

    // hide/show loading UI
    override fun setLoadingViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.lvWeekView.visibility = View.VISIBLE
        } else {
            binding.lvWeekView.visibility = View.GONE
        }
    }

    // navigate to the day view listener
    override fun onItemClicked(events: List<Event>) {
        goToDaySummaryView(events)
    }

    // navigate to the day view listener
    override fun onGraphValueClicked(eventList: List<Event>?) {
        // A click that yields no event list does nothing.
        if (eventList != null) {
            goToDaySummaryView(eventList)
        }
    }

    /**
     * override method in which handle post result logic after return from detail view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the detail request reach the parent fragment.
        if (requestCode == 5151 && resultCode == Activity.RESULT_OK) {
            // forward the result to the parent fragment.
            parentFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    //destroy
    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is cleared.
        presenter?.detachView()
        // Dropping the binding releases the destroyed view hierarchy.
        _binding = null
    }
}
