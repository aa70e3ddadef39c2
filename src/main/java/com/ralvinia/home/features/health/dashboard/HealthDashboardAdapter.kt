/*
 * Shows one health dashboard row per child in a RecyclerView. Each row has a header with the
 * child's name, four snapshot cards and a day timeline that pages sideways. Rows are ordered by
 * filteredChildFkeys and matched by fkey against the presenter's healthDataList. Each ViewHolder
 * builds paged LiveData of events for its child; onBindViewHolder observes it with the owner from
 * setCallBacks, and onViewRecycled removes the observers. The holder passes itself as the listener
 * to its inner GraphViewPagerAdapter, and its setEventList and setDateChanged overrides refresh
 * the cards, the date label and the child's stored data, so setPresenter and setCallBacks must run
 * before binding.
 */
package com.ralvinia.home.features.health.dashboard

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.NewDateUtilities
import com.ralvinia.home.common.datetime.TimeUtilities
import com.ralvinia.home.common.datetime.joda.differenceInHoursAndMinutes
import com.ralvinia.home.common.datetime.joda.formatToString
import com.ralvinia.home.common.datetime.joda.isToday
import com.ralvinia.home.common.graphics.EventDisplayUtilities
import com.ralvinia.home.common.healthevents.SleepEventCalculations
import com.ralvinia.home.datasources.health.HealthEventsDataSourceFactory
import com.ralvinia.home.datasources.health.HealthEventsKeyedDataSource
import com.ralvinia.home.features.health.charts.day.GraphViewPagerAdapter
import com.ralvinia.home.features.health.getTime
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.classes.ChildHealthData
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.isWakeUpEvent
import com.ralvinia.home.model.mapper.setVisibility
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.components.molecules.SnapshotCardView
import model.Event
import org.joda.time.DateTime
import org.joda.time.Period

class HealthDashboardAdapter : RecyclerView.Adapter<HealthDashboardAdapter.ViewHolder>() {

    /**
     * Implemented by the host screen. The four-argument onItemClicked is used only by the
     * medication authorisation section, and onGraphClicked is used by both the timeline container
     * and taps inside the graph.
     */
    interface ItemCallBack {
        fun onItemClicked(childFkey: String?, eventCategory: EnumEventCategory?)

        fun onItemClicked(
            childFkey: String?,
            childName: String?,
            childDOB: String?,
            eventCategory: EnumEventCategory?
        )

        fun onGraphClicked(childFkey: String?)
    }

    /**
     * Sets the row count and the row order. It is replaced as a whole by setPresenter or
     * filterIncludedChildIds, and lookups go through getChildHealthDataAtPosition.
     */
    private var filteredChildFkeys: List<String> = emptyList()

    var itemCallBack: ItemCallBack? = null
    private var presenter: HealthDashboardPresenter? = null
    private var lifecycleOwner: LifecycleOwner? = null

    override fun getItemCount(): Int = filteredChildFkeys.size

    fun setPresenter(presenter: HealthDashboardPresenter) {
        this.presenter = presenter
        // Takes every child's fkey in the presenter's list order. If the presenter or its list is
        // null, the earlier keys are kept.
        this.presenter?.healthDataList?.map { it.child.fkey }?.let { filteredChildFkeys = it }
    }

    /**
     * Only replaces the keys and does not notify the adapter, so the caller must trigger a refresh
     * for rows to redraw.
     */
    fun filterIncludedChildIds(childFkeys: List<String>) {
        filteredChildFkeys = childFkeys
    }

    fun notifyChildDataChanged(childFkey: String) {
        // indexOf gives -1 for a child that is filtered out or unknown, and then nothing is
        // notified. For a duplicated key, only its first row is refreshed.
        val childPosition = filteredChildFkeys.indexOf(childFkey)
        if (childPosition >= 0) {
            notifyItemChanged(childPosition)
        }
    }

    /**
     * Without a lifecycle owner, onBindViewHolder never observes event data, so the cards and
     * timeline stay empty.
     */
    fun setCallBacks(itemCallBack: ItemCallBack, lifecycleOwner: LifecycleOwner) {
        this.itemCallBack = itemCallBack
        this.lifecycleOwner = lifecycleOwner
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val healthDashboardItemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_health_dashboard_entry, parent, false)
        return ViewHolder(healthDashboardItemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val childData = getChildHealthDataAtPosition(position)
        childData?.let {
            // setup must run before the observe call below, because it assigns the lateinit
            // childHealthEventLiveData that the observe call reads.
            holder.setup(childData.child)
            holder.setSelectedDate(childData.selectedDate)
            // The listener reads childData.selectedDate when tapped, not when bound, so it picks
            // up dates later written by setSelectedDate.
            holder.graphTitleContainer.setOnClickListener {
                presenter?.showEventCalendar(childData.child.fkey, childData.selectedDate)
            }

            lifecycleOwner?.let {
                // Each bind observes the LiveData newly built in setup. The observers on it are
                // removed again in onViewRecycled.
                holder.childHealthEventLiveData.observe(it, holder.healthDataObserver)
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        lifecycleOwner?.let { owner ->
            runCatching { holder.childHealthEventLiveData }.getOrNull()?.removeObservers(owner)
        }
    }

    internal fun getChildHealthDataAtPosition(position: Int): ChildHealthData? {
        // Looks up by fkey, so item order follows filteredChildFkeys, not the presenter's list.
        // Returns null when the position is outside that list, there is no presenter or no
        // child matches.
        val childFkey = filteredChildFkeys.getOrNull(position) ?: return null
        return presenter?.healthDataList?.firstOrNull { it.child.fkey == childFkey }
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {

        // This only turns the indicator on for a reattached row; switching it off is done by
        // configureSleepCardForAwakeEvent.
        if (holder.shouldShowSleepIndicator) {
            holder.sleepCard.showIndicator(true)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        GraphViewPagerAdapter.OnChildHealthDataChangedListener, IHealthDashboardItemView {

        /**
         * Assigned in init through setupPagedList, so it exists before healthDataObserver can
         * fire.
         */
        private lateinit var adapter: GraphViewPagerAdapter

        /**
         * Set to true by setupSleepCard when the child is asleep and cleared by
         * configureSleepCardForAwakeEvent; onViewAttachedToWindow reads it.
         */
        var shouldShowSleepIndicator = false

        private val sunProtectionCard = itemView.findViewById<SnapshotCardView>(R.id.scvSunProtectionCard)
        private val nutritionCard = itemView.findViewById<SnapshotCardView>(R.id.scvNutritionCard)
        var sleepCard = itemView.findViewById<SnapshotCardView>(R.id.scvSleepCard)
        private val toiletingCard = itemView.findViewById<SnapshotCardView>(R.id.scvToiletingCard)
        var graphTitleContainer = itemView.findViewById<RelativeLayout>(R.id.rlGraphTitleContainer)

        var graphDateSelectorLabel = itemView.findViewById<TextLabel>(R.id.tvChartTitle)
        private val childNameTextLabel = itemView.findViewById<TextLabel>(R.id.tvChildName)
        private val rlMedicalRecords =
            itemView.findViewById<RelativeLayout>(R.id.rlMedicalRecords)
        private val clMedicationAuthorization =
            itemView.findViewById<ConstraintLayout>(R.id.clMedicationAuthorisation)
        var ivRight = itemView.findViewById<IconImageView>(R.id.ivRight)
        var ivLeft = itemView.findViewById<IconImageView>(R.id.ivLeft)
        var rlHealthTimeline = itemView.findViewById<RelativeLayout>(R.id.rlHealthTimeline)

        private val timelineGraphRecyclerView =
            itemView.findViewById<RecyclerView>(R.id.rvTimelineGraph)

        /**
         * Assigned in setupListeners. The graph-tap lambda reads it when tapped, so taps before
         * the first setup do nothing.
         */
        private var childFkey: String? = null

        private lateinit var dataSourceFactory: HealthEventsDataSourceFactory

        lateinit var childHealthEventLiveData: LiveData<PagedList<Pair<String, List<Event>>>>

        /**
         * A page size of 1 means each page load asks for a single Pair of key string and event
         * list.
         */
        private val pageConfig = PagedList.Config.Builder().setPageSize(1).build()

        /**
         * Each new PagedList is submitted, then the graph adapter is forced to rebind all its
         * rows.
         */
        var healthDataObserver = Observer<PagedList<Pair<String, List<Event>>>> {
            adapter.submitList(it)
            adapter.notifyDataSetChanged()
        }

        init {
            setupPagedList()
        }

        private fun setupListeners(childFkey: String, fullName: String?, dob: String?) {
            this.childFkey = childFkey
            nutritionCard.setOnClickListener { itemCallBack?.onItemClicked(childFkey, EnumEventCategory.NUTRITION) }
            sunProtectionCard.setOnClickListener { itemCallBack?.onItemClicked(childFkey, EnumEventCategory.SUNSCREEN) }
            sleepCard.setOnClickListener { itemCallBack?.onItemClicked(childFkey, EnumEventCategory.SLEEP) }
            toiletingCard.setOnClickListener { itemCallBack?.onItemClicked(childFkey, EnumEventCategory.NAPPY) }
            rlMedicalRecords.setOnClickListener { itemCallBack?.onItemClicked(childFkey, EnumEventCategory.HEALTH) }
            clMedicationAuthorization.setOnClickListener {
                itemCallBack?.onItemClicked(
                    childFkey,
                    fullName,
                    dob,
                    EnumEventCategory.MEDICATION_AUTH
                )
            }
            rlHealthTimeline.setOnClickListener { itemCallBack?.onGraphClicked(childFkey) }
        }

        private fun setupPagedList() {
            // The trailing lambda sends graph taps to onGraphClicked using the childFkey current
            // at tap time.
            adapter = GraphViewPagerAdapter(GraphViewPagerAdapter.GraphType.Day, false, this, {
                childFkey?.let { itemCallBack?.onGraphClicked(it) }
            })

            timelineGraphRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)

            timelineGraphRecyclerView.adapter = adapter

            // Scrolling snaps to one page at a time, which matches the arrow buttons that scroll
            // by one row width.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(timelineGraphRecyclerView)
        }

        fun setup(child: Child) {
            val childFirstName = child.firstName
            if (childFirstName != null) {
                // The service names are joined with joinToString's default ", ". For example, with
                // services A and B the header reads "Mia", the dot separator string, then "A, B".
                // With no services list, the header is just the first name.
                val activityRequirements = child.services?.map { it.name }?.joinToString()
                setHeaderLabelText(createCardSubtitle(childFirstName, activityRequirements))
            }

            val childFkey = child.fkey

            // A new factory is made on every setup, so a recycled holder never keeps the previous
            // child's data source.
            dataSourceFactory = HealthEventsDataSourceFactory(childFkey, HealthEventsKeyedDataSource.DateRange.Day)

            // When data exists at this position, its selectedDate is used as both the start and
            // end of the first range. Otherwise the factory keeps its own initial dates.
            val date = getChildHealthDataAtPosition(adapterPosition)

            date?.let {
                dataSourceFactory.setInitialDates(Pair(date.selectedDate, date.selectedDate))
            }

            // The remote config flag is checked on every setup to show or hide the medication
            // authorisation section.
            clMedicationAuthorization.setVisibility(
                RemoteConfigHelper().isMedicationAuthorizationEnabled("ralviniaMock")
            )

            // A fresh LiveData is built on every setup; onBindViewHolder observes it right after
            // this returns.
            childHealthEventLiveData =
                LivePagedListBuilder<Pair<String, String>, Pair<String, List<Event>>>(dataSourceFactory, pageConfig).build()

            setupListeners(childFkey, child.fullName, child.dob)

            // Each arrow scrolls by the full row width, which is one snapped page. runCatching
            // swallows any exception thrown by the scroll.
            ivLeft.setOnClickListener {
                timelineGraphRecyclerView.runCatching { smoothScrollBy(-itemView.width, 0) }
            }

            ivRight.setOnClickListener { timelineGraphRecyclerView.runCatching { smoothScrollBy(itemView.width, 0) } }
        }

        override fun setSelectedDate(date: String) {

            // Writes the date back into the shared ChildHealthData, so later binds and the
            // calendar tap use it.
            getChildHealthDataAtPosition(adapterPosition)?.apply {
                selectedDate = date
            }

            val parsedDate = NewDateUtilities.parseStringToDateTime(
                date,
                "yyyy-MM-dd"
            )

            // The comparison uses local dates in the default time zone. Today shows the "today"
            // string and hides the right arrow.
            if (parsedDate.toLocalDate() == DateTime.now().toLocalDate()) {
                graphDateSelectorLabel.text = itemView.context.resources.getString(R.string.today)
                ivRight.visibility = View.GONE
            } else {
                // For an earlier day the label reads like "Tue, 4 Mar". If formatting returns
                // null, the label and arrow are left unchanged.
                val formattedDate = parsedDate.formatToString("EEE, d MMM")
                formattedDate?.let {
                    graphDateSelectorLabel.text = it
                    ivRight.visibility = View.VISIBLE
                }
            }
        }

        private fun addEventData(events: List<Event>) {
            // With no events, every card is reset.
            if (events.isEmpty()) {
                nutritionCard.setSubtitle(SpannableString(""))
                sleepCard.setSubtitle(SpannableString(""))
                toiletingCard.setSubtitle(SpannableString(""))
                sunProtectionCard.setSubtitle(SpannableString(""))
                configureSleepCardForAwakeEvent()
                return
            }

            // Categories are matched case-insensitively against the enum names. The toileting card
            // takes both NAPPY and TOILET events, and events in any other category are ignored.
            setupNutritionCard(events.filter {
                it?.category.equals(
                    EnumEventCategory.NUTRITION.toString(),
                    true
                )
            })
            setupSleepCard(events.filter {
                it?.category.equals(
                    EnumEventCategory.SLEEP.toString(),
                    true
                )
            })
            setupSunProtectionCard(events.filter {
                it?.category.equals(
                    EnumEventCategory.SUNSCREEN.toString(),
                    true
                )
            })
            setupToiletingCard(events.filter {
                it?.category.equals(
                    EnumEventCategory.NAPPY.toString(),
                    true
                ) || it?.category.equals(EnumEventCategory.TOILET.toString(), true)
            })
        }

        override fun setupNutritionCard(nutritionEvents: List<Event>) = setupLatestEventCard(nutritionCard, nutritionEvents)

        /** Shows the latest of [events] on [card]: its name, and how long ago today or its time on an earlier day. */
        private fun setupLatestEventCard(card: SnapshotCardView, events: List<Event>) {

            // sortedByDescending is stable, so when two events share a time, the first one in list
            // order is shown.
            val latestEvent = events
                ?.sortedByDescending { it.getTime() }
                ?.firstOrNull()

            latestEvent?.let {
                val eventDisplayUtilities =
                    EventDisplayUtilities(latestEvent.category, latestEvent.action)

                val name = eventDisplayUtilities.getEventNameString(
                    itemView.context.resources,
                    itemView.context.packageName
                )

                val time = TimeUtilities.parseEventTime(latestEvent.getTime())

                // Example: an event today at 9:15 with the time now 11:45 gives a Period of 2
                // hours 30 minutes. differenceInHoursAndMinutes formats it and " ago" is appended.
                // A missing name becomes an empty main text.
                if (time.isToday()) {
                    val difference = Period(time, DateTime.now())
                    val period = difference.differenceInHoursAndMinutes()

                    card.setSubtitle(createCardSubtitle(name ?: "", "$period ago"))

                } else {
                    // An event from an earlier day shows its clock time, for example "9:15 AM".
                    card.setSubtitle(createCardSubtitle(name ?: "", time.toString("h:mm a")))
                }
            } ?: card.setSubtitle(SpannableString(""))

        }

        override fun setupSleepCard(sleepEvents: List<Event>) {

            // The subtitle is cleared first, so an empty list or a null summary leaves no text
            // from an earlier bind.
            sleepCard.setSubtitle(SpannableString(""))
            val sleepEventsSorted = sleepEvents.sortedByDescending { it.getTime() }

            if (!sleepEventsSorted.isNullOrEmpty()) {

                val sleepSummary = SleepEventCalculations(
                    itemView.context,
                    sleepEventsSorted
                ).getSleepSummaryForDaysEvents()

                sleepSummary?.let { sleepCard.setSubtitle(createCardSubtitle(sleepSummary)) }
            }

            // The child counts as asleep when the newest sleep event is not a wake-up action and
            // happened today. A wake-up as the newest event, or a newest event from an earlier
            // day, gives the awake styling.
            if (!sleepEventsSorted.isNullOrEmpty() && !sleepEventsSorted.first().action.isWakeUpEvent()
                && DateUtilities.didItOccurToday(sleepEventsSorted.first().eventDate)
            ) {
                // The flag lets onViewAttachedToWindow show the indicator again after the view is
                // detached and reattached.
                shouldShowSleepIndicator = true
                sleepCard.setCardBackground(R.color.color_cosmic_shade_8)
                sleepCard.showIndicator(true)
                sleepCard.setTitleTextColor(R.color.color_cosmic_shade_0)
                sleepCard.setSubtitleTextColor(R.color.color_cosmic_shade_0)
                sleepCard.setCardIcon(R.drawable.ic_sleep_moon)
            } else {
                configureSleepCardForAwakeEvent()
            }
        }

        override fun setupToiletingCard(toiletEvents: List<Event>) = setupLatestEventCard(toiletingCard, toiletEvents)

        override fun setupSunProtectionCard(sunEvents: List<Event>) = setupLatestEventCard(sunProtectionCard, sunEvents)

        override fun setHeaderLabelText(text: SpannableString) {
            childNameTextLabel.text = text
        }

        private fun createCardSubtitle(
            mainText: String,
            secondaryText: String? = null
        ): SpannableString {

            // The text always begins with mainText, so indexOfText is 0 and the span end of
            // mainText.count() covers exactly mainText.
            var text: String = mainText

            secondaryText?.let {
                val dotSeparator = itemView.context.resources.getString(R.string.dot_separator)
                text = "$mainText $dotSeparator $secondaryText"
            }

            val spannable = SpannableString(text)

            val indexOfText = spannable.indexOf(mainText)

            // Example: "Mia" with "Swim" becomes "Mia", separator, "Swim", with bold and 1.3x size
            // on characters 0 to 3. When there is no secondary text, the whole string is styled.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                indexOfText,
                mainText.count(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannable.setSpan(
                RelativeSizeSpan(1.3f),
                indexOfText,
                mainText.count(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            return spannable
        }

        /**
         * A date change reported for this row goes through the same path as an explicit selection.
         */
        override fun setDateChanged(date: String) {
            setSelectedDate(date)
        }

        /**
         * The events are passed to the stored child data first, then all four cards are rebuilt
         * from this list. If no data is found at the position, only the cards are updated.
         */
        override fun setEventList(eventList: List<Event>) {

            val childHealthData = getChildHealthDataAtPosition(adapterPosition)

            childHealthData?.let {
                it.addEvents(eventList)
            }

            addEventData(eventList)
        }

        /**
         * Clears shouldShowSleepIndicator before restyling, so a later reattach does not show the
         * asleep indicator again.
         */
        private fun configureSleepCardForAwakeEvent() {
            shouldShowSleepIndicator = false
            sleepCard.showIndicator(false)

            sleepCard.setCardBackground(R.color.color_neptune_purple_1)
            sleepCard.setTitleTextColor(R.color.color_cosmic_shade_9)
            sleepCard.setSubtitleTextColor(R.color.color_cosmic_shade_9)
            sleepCard.setCardIcon(R.drawable.ic_health_dashboard_sleep)
        }

    }
}
