/*
 * Shows a month calendar of bookings above a draggable bottom-sheet list of the selected day's
 * bookings, and starts the flows for creating a booking or a leave request. The fragment is the
 * view for a BookingsListPresenter: it pushes selected days and month changes as "yyyy-MM-dd"
 * strings and gets back day lists and month events through the IBookingListView callbacks, turning
 * events into dot decorators. Decorators are cleared and rebuilt on each refresh, which runs on
 * resume, on pull-to-refresh, when the network comes back and after a provider switch. Creating
 * something goes from the toolbar action to NewBookingBottomSheet, then child selection (or the
 * single active child), then service selection when the child has several services, and finally
 * CreateBookingActivity or NewLeaveRequestActivity. Data reaches those screens through static
 * fields or intent extras.
 */
package com.ralvinia.home.features.bookings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.velralin.model.Child
import com.velralin.model.EnumChildStatus
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.common.getInitials
import com.ralvinia.home.common.getServiceChildrenFromChildrenList
import com.ralvinia.home.common.hasMultipleServices
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.joda.formatToString
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.utilities.postDelayed
import com.ralvinia.home.databinding.FragmentBookingsBinding
import com.ralvinia.home.features.bookings.booking.create.CreateBookingActivity
import com.ralvinia.home.features.bookings.booking.details.BookingDetailsActivity
import com.ralvinia.home.features.bookings.request.create.NewBookingBottomSheet
import com.ralvinia.home.features.bookings.request.create.leave.NewLeaveRequestActivity
import com.ralvinia.home.features.shared.selection.children.ChildSelectionFragment
import com.ralvinia.home.features.shared.selection.children.IChildSelectionListener
import com.ralvinia.home.features.shared.selection.provider.ProviderSelectionActivity
import com.ralvinia.home.features.shared.selection.service.IServiceSelectionBackNavigationClickListener
import com.ralvinia.home.features.shared.selection.service.ServiceSelectionFragment
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.enums.bookings.EnumBookingStatus
import com.ralvinia.home.model.enums.bookings.EnumBookingSummaryType
import com.ralvinia.home.model.enums.bookings.EnumInputRangeType
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import com.ralvinia.home.viewmodels.general.ServiceListViewModel
import com.ralvinia.stardust.components.atoms.decorators.FullDotDecorator
import com.ralvinia.stardust.components.atoms.decorators.HollowDotDecorator
import com.ralvinia.stardust.components.atoms.decorators.TodayDecorator
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.extensions.absoluteBottom
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields

/**
 * Implements the calendar, presenter-view, list-click and child-selection interfaces so the
 * fragment itself can be handed to each of them as the listener.
 */
class BookingsFragment :
    Fragment(),
    OnDateSelectedListener,
    OnMonthChangedListener,
    IBookingListView,
    BookingSummaryListAdapter.BookingItemClickListener,
    IChildSelectionListener {

    /**
     * Koin's sharedViewModel scopes these to the host activity, so the guardian, children and
     * service list are shared with other fragments of that activity.
     */
    private val parentGuardianViewModel: ParentGuardianViewModel by sharedViewModel()
    private val childrenListViewModel: ChildrenListViewModel by sharedViewModel()
    private val serviceListViewModel: ServiceListViewModel by sharedViewModel()

    private var _binding: FragmentBookingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var bookingListAdapter: BookingSummaryListAdapter? = null

    /**
     * Captured once when the fragment is created and used only to seed the presenter's selected
     * date.
     */
    private val today = LocalDate.now()
    /**
     * Set when a type is picked in the bottom sheet and read later in redirectToBookingAction,
     * after child and service selection; while it is null, that method does nothing.
     */
    private var newBookingType: EnumBookingSummaryType? = null
    /**
     * Lives as long as the fragment; it is attached in setupBookingListView and detached in
     * onDestroyView, so it is re-attached each time the view is recreated.
     */
    private val bookingListPresenter = BookingsListPresenter()

    companion object {
        const val TAG = "BookingsFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBookingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detached before the binding is cleared, which pairs with the attach done on every view
        // creation.
        bookingListPresenter.detachView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter does not exist yet at this point, so only the swipe-refresh spinner turns on
        // here.
        setLoadingViewVisibility(true)
        setupView()
        // Runs after setupView because the network observer can call refreshCalendarView, which
        // needs the configured calendar and the attached presenter.
        addLiveDataObservers()
    }

    private fun setupView() {
        setupLoadingView()
        setupActionbar()
        setupCalendar()
        setupBookingListView()
    }

    private fun setupBookingListView() {
        // The bottom sheet's title view may be absent from the layout, hence the safe call.
        binding.bsBookingsList.tvTitle?.visibility = View.GONE
        // Attached before the calls below that seed the selected date and load the month.
        bookingListPresenter.attachView(this)

        bookingListAdapter = BookingSummaryListAdapter()
        bookingListAdapter?.setBookingItemClickListener(this)

        binding.bsBookingsList.attachBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet:  View, newState: Int) {
                // Only STATE_EXPANDED counts as expanded; collapsed, dragging and settling states
                // all report false.
                binding.bsBookingsList.setViewExpanded(newState == BottomSheetBehavior.STATE_EXPANDED)
            }

            override fun onSlide(bottomSheet:  View, slideOffset: Float) {
            }
        })

        binding.bsBookingsList.attachAdapter(bookingListAdapter!!)
        // The adapter exists now, so this also turns on the list's loading row, unlike the call in
        // onViewCreated.
        setLoadingViewVisibility(true)

        // The presenter starts with today's date in "yyyy-MM-dd" form; formatting can return null,
        // in which case nothing is seeded.
        today.formatToString("yyyy-MM-dd", Locale.getDefault())?.let { todayDateString ->
            bookingListPresenter.setSelectedDate(todayDateString)
        }

        // Get calendar view selected date on first launch
        binding.calBookings.calendarView.selectedDate?.date?.let {
            val selectedDate = it.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            // setupCalendar has already selected today, so on first launch this loads the month
            // containing today.
            if (selectedDate != null) bookingListPresenter.updateCalendarForSelectedDate(selectedDate)
        }
    }

    private fun setupLoadingView() {
        // Pull-to-refresh reloads the month and the day list for the calendar's current selection.
        binding.srBookings.setOnRefreshListener {
            refreshCalendarView()
        }
    }

    private fun setupActionbar() {
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.tbBookings)
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    private fun addLiveDataObservers() {
        // Null values are ignored. A true value reloads data. Any non-null value re-prepares the
        // menu, so the create button's enabled state follows connectivity through
        // isNetworkAvailable.
        NetworkConnectionManager.getNetworkConnectionStatusLiveData().observe(viewLifecycleOwner) { connected ->
            if (connected != null) {
                if (connected) refreshCalendarView()
                activity?.invalidateOptionsMenu()
            }
        }

        // Any change to the guardian refreshes the provider avatar in the toolbar.
        parentGuardianViewModel.getParentGuardian().observe(viewLifecycleOwner) {
            updateProviderSwitcherIcon()
        }
    }

    private fun setupCalendar() {
        with(binding.calBookings) {
            // The built-in top bar is hidden; the month title is shown in tvCalendarTitleMonthYear
            // instead and updated in onMonthChanged.
            calendarView.setTopbarVisible(false)
            tvCalendarTitleMonthYear.text = DateUtilities.getStringDatefromDate(Date(), "MMMM yyyy")
            calendarView.setOnDateChangedListener(this@BookingsFragment)
            calendarView.setOnMonthChangedListener(this@BookingsFragment)

            // The week start follows the device locale, for example Sunday under a US locale and
            // Monday under many European ones.
            val weekFields = WeekFields.of(Locale.getDefault())
            val firstDayOfWeek = weekFields.firstDayOfWeek
            setFirstDayOfWeek(firstDayOfWeek)

            // Days from neighbouring months stay visible but are drawn as decorated-disabled.
            calendarView.showOtherDates = MaterialCalendarView.SHOW_DECORATED_DISABLED

            activity?.let { calendarView.addDecorator(TodayDecorator(it)) }
            calendarView.setSelectedDate(org.threeten.bp.LocalDate.now())

            // Deferred with post so that view.width in resizeCalendar reflects the measured size
            // rather than zero.
            post {
                resizeCalendar()

                // Listener that runs once on the next layout pass
                val calendarLayoutChangeListener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes itself first so the bottom sheet is sized only once, on the
                        // first layout pass after it was added.
                        v.removeOnLayoutChangeListener(this)
                        adjustBottomSheetHeight()
                    }
                }

                // Check if the view is laid out, if not, set the listener
                if (ViewCompat.isLaidOut(calendarView) && !calendarView.isLayoutRequested){
                    adjustBottomSheetHeight()
                } else {
                    calendarView.addOnLayoutChangeListener(calendarLayoutChangeListener)
                }
            }
        }
    }

    private fun resizeCalendar() {
        // Converts the view width from pixels to dp, e.g. 1080 px at density 3.0 gives 360 dp for
        // fitToWidth; without an activity a fixed fallback density is used.
        val density = activity?.resources?.displayMetrics?.density ?: 160f
        view?.width?.let { width ->
            val widthInDp = width.toFloat() / density
            binding.calBookings.fitToWidth(widthInDp.roundToInt())
        }
    }

    // Sets the bookings bottom sheet's peek height to the space left below the calendar
    internal fun adjustBottomSheetHeight() {
        val heightToScreenBottom = binding.calBookings.absoluteBottom()
        view?.let {
            // Worked example: a 2000 px root view with the calendar's absolute bottom at 1400 px
            // gives a 600 px peek height.
            val eventPeekHeight = it.height - heightToScreenBottom
            BottomSheetBehavior.from(binding.bsBookingsList).peekHeight = eventPeekHeight
        }
    }

    override fun showBookingsAfterSelectedDate(
        selectedDate: String,
        bookingsList: List<BookingSummaryListItem>
    ) {
        // Scroll the list back to the top
        if (binding.bsBookingsList.recyclerView?.layoutManager != null) binding.bsBookingsList.recyclerView?.layoutManager
            ?.scrollToPosition(0)

        // Relies on the adapter created in setupBookingListView; it throws if this callback
        // arrives before that.
        bookingListAdapter!!.setBookingSummarys(
            selectedDate,
            bookingsList
        )
    }

    override fun showEventsForMonthInCalendar(events: List<BookingSummaryListItem>) {
        // A date with both a confirmed and a pending booking gets only the full dot, because
        // pending dates that also appear in confirmedDates are dropped.
        val confirmedEvents = events.filter { it.status == EnumBookingStatus.CONFIRMED }
        val confirmedDates = confirmedEvents.map { it.date }
        addEventsToCalendar(EnumBookingStatus.CONFIRMED, confirmedDates)

        // Example: confirmed on day A and pending on days A and B gives a full dot on A and a
        // hollow dot on B.
        val pendingBookings = events.filter { it.status == EnumBookingStatus.PENDING && !confirmedDates.contains(it.date) }
        val pendingBookingsDates = pendingBookings.map { it.date }
        addEventsToCalendar(
            EnumBookingStatus.PENDING,
            pendingBookingsDates
        )

        // Re-sends the presenter's current date so the day list is rebuilt once the month's events
        // are in, then hides both loading indicators.
        bookingListPresenter.setSelectedDate(bookingListPresenter.currentDate)
        setLoadingViewVisibility(false)
    }

    override fun showError(error: Error) {
        // The error argument is not shown; a fixed message appears, and only while the fragment
        // has a view.
        view?.let {
            Snackbar.make(it, R.string.booking_calendar_load_error_message, Snackbar.LENGTH_LONG)
                .show()
        }
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // Fires for every selection callback regardless of the selected flag, and forwards the day
        // to the presenter as "yyyy-MM-dd".
        date.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))?.let(
            bookingListPresenter::setSelectedDate
        )
    }

    override fun onMonthChanged(widget: MaterialCalendarView?, date: CalendarDay?) {
        date?.let {
            // The work runs 500 ms after the month change on the view lifecycle's scope.
            viewLifecycleOwner.lifecycleScope.postDelayed({
                binding.calBookings.tvCalendarTitleMonthYear.text = it.date.format(
                    DateTimeFormatter.ofPattern("MMMM yyyy")
                )
                // The page's reported day is formatted once and reused both for the month
                // comparison and as the date sent for a reload.
                val firstDayOfMonthDateString = it.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                firstDayOfMonthDateString?.let { dateString ->
                    val calendarDayMonth =
                        DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                            dateString,
                            "yyyy-MM-dd",
                            "yyyy-MM"
                        )
                    val currentDateMonth = DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                        bookingListPresenter.currentDate,
                        "yyyy-MM-dd",
                        "yyyy-MM"
                    )
                    // Compares only "yyyy-MM": swiping from a selection on the 15th to the next
                    // month gives different months and triggers a reload, while a callback for the
                    // month already loaded does not.
                    if (calendarDayMonth != currentDateMonth) {
                        bookingListPresenter.updateCalendarForSelectedDate(dateString)
                    }
                }

                // Calendar.MONTH is zero-based while CalendarDay.month is one-based, hence the +1.
                // Paging to the current month (of this year) selects today and any other month
                // selects the date the calendar reported.
                val selectedDateTime = if (it.month == (Calendar.getInstance()).get(Calendar.MONTH) + 1 && it.year == Calendar.getInstance().get(Calendar.YEAR)) org.threeten.bp.LocalDate.now() else it.date
                // The new selection is also sent to the presenter so the day list matches the
                // highlighted day.
                binding.calBookings.calendarView.setSelectedDate(selectedDateTime)
                selectedDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))?.let { selectedDateString ->
                    bookingListPresenter.setSelectedDate(selectedDateString)
                }
            }, 500L)
        }
    }

    /**
     * Adds dot decorators for the given dates to the calendar
     */
    private fun addEventsToCalendar(
        status: EnumBookingStatus,
        datesToHighlight: List<String>
    ) {
        (
                bookingListPresenter.getCalendarDatesFromBookingSummaryDates(
                    datesToHighlight
                ).let {
                    // The decorator is null when the fragment has no activity, and then nothing is
                    // added to the calendar.
                    getDayViewDecorator(
                        status,
                        it
                    )
                }
                )?.let {
                binding.calBookings.calendarView.addDecorator(it)
            }
    }

    private fun getDayViewDecorator(
        status: EnumBookingStatus,
        calendarDays: List<CalendarDay>
    ): DayViewDecorator? {
        // All statuses use the same color; only PENDING and REJECTED get the hollow dot, and every
        // other status, CONFIRMED included, gets the full dot.
        return activity?.let {
            when (status) {
                EnumBookingStatus.CONFIRMED ->
                    FullDotDecorator(
                        ContextCompat.getColor(it, R.color.color_hull_orange_8),
                        calendarDays
                    )
                EnumBookingStatus.PENDING, EnumBookingStatus.REJECTED ->
                    HollowDotDecorator(
                        ContextCompat.getColor(it, R.color.color_hull_orange_8),
                        calendarDays
                    )
                else ->
                    FullDotDecorator(
                        ContextCompat.getColor(it, R.color.color_hull_orange_8),
                        calendarDays
                    )
            }
        }
    }

    /**
     * Opens details only when the item has an eventFkey, the presenter resolves it and the
     * guardian has the matching child; if any step fails, the click does nothing.
     */
    override fun onBookingItemClicked(bookingSummary: BookingSummaryListItem) {
        activity?.let { activity ->
            bookingSummary.eventFkey?.let { eventFkey ->
                val fetchedBooking = bookingListPresenter.getItemAsBookingSummary(eventFkey, bookingSummary.eventType)
                fetchedBooking?.let { booking ->
                    parentGuardianViewModel.getParentGuardian().value?.getChildByFkey(
                        booking.childFkey
                    )?.let { selectedChild ->
                        BookingDetailsActivity.bookingSummary = booking
                        // Booking and child reach BookingDetailsActivity through its static
                        // fields, set before the activity is started.
                        BookingDetailsActivity.selectedChild = selectedChild

                        val bookingsDetailsViewIntent = Intent(activity, BookingDetailsActivity::class.java)
                        startActivity(bookingsDetailsViewIntent)
                    }
                }
            }
        }
    }

    private fun showCreateNewBookingBottomSheet() {
        val newBookingBottomSheet = NewBookingBottomSheet()

        // Stores the picked type for redirectToBookingAction, then chooses the path: multiple
        // provider contexts or more than one child open the child picker; a single ACTIVE child
        // skips the picker; a single child that is not ACTIVE also opens the picker.
        newBookingBottomSheet.setOnMenuItemSelectedListener { selectedBookingType ->
            newBookingType = selectedBookingType

            activity?.let {
                when {
                    ContextRepository.hasMultipleProviderContexts || childrenListViewModel.getTotalChildrenCount() > 1 -> showChildSelectionView()
                    (childrenListViewModel.getSelectedChild()?.status() == EnumChildStatus.ACTIVE) -> setSelectedChild(childrenListViewModel.getSelectedChild())
                    else -> showChildSelectionView()
                }
            }

            // The sheet is dismissed after every choice, whichever path was taken.
            newBookingBottomSheet.dismiss()
        }

        activity?.supportFragmentManager?.let {
            newBookingBottomSheet.show(it, newBookingBottomSheet.TAG)
        }
    }

    private fun showChildSelectionView() {
        activity?.let {
            // Passes this fragment as the listener, so the chosen child comes back through
            // setSelectedChild.
            ChildSelectionFragment.newInstance(
                this,
                null,
                false,
                true
            )
                .show(
                    it.supportFragmentManager,
                    "ChildSelectionFragment"
                )
        }
    }

    override fun setSelectedChild(child: Child?) {
        if (child?.hasMultipleServices() == true) {
            // The shared service list is filled before the service picker opens; going back
            // reopens child selection, and picking a service continues to redirectToBookingAction.
            serviceListViewModel.setServiceList(listOf(child).getServiceChildrenFromChildrenList())
            ServiceSelectionFragment.newInstance(
                object : IServiceSelectionBackNavigationClickListener {
                    override fun onBackClicked() {
                        showChildSelectionView()
                    }

                    override fun onServiceSelected(service: Service) {
                        redirectToBookingAction(child, service)
                    }
                },
                true,
                false
            ).show(parentFragmentManager, "")
        } else {
            // A child with zero or one service continues with its first service, or with null when
            // it has none.
            val defaultService = child?.services?.firstOrNull()
            redirectToBookingAction(child, defaultService)
        }
    }

    private fun redirectToBookingAction(child: Child?, service: Service?) {
        // A null child or a newBookingType other than BOOKING or REQUEST ends the flow silently.
        child?.also {
            when(newBookingType) {
                EnumBookingSummaryType.BOOKING -> showCreateNewBooking(child, service)
                EnumBookingSummaryType.REQUEST -> showCreateNewHoliday(child.fkey, service)
                else -> {
                }
            }
        }
    }

    private fun showCreateNewBooking(child: Child?, service: Service?) {
        activity?.let {
            // The calendar's selection goes through the presenter's getTodayOrFutureDate before
            // being stored; with no selection, CreateBookingActivity.selectedDate keeps whatever
            // value it held before.
            val selectedDate = binding.calBookings.calendarView.selectedDate?.date?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            selectedDate?.let { date ->
                CreateBookingActivity.selectedDate = bookingListPresenter.getTodayOrFutureDate(date)
            }

            // Child and service are passed through CreateBookingActivity's static fields rather
            // than intent extras.
            CreateBookingActivity.child = child
            CreateBookingActivity.selectedService = service

            val createNewBookingIntent = Intent(activity, CreateBookingActivity::class.java)
            startActivity(createNewBookingIntent)
        }
    }

    private fun showCreateNewHoliday(childFkey: String?, service: Service?) {
        activity?.let {
            val intent = Intent(activity, NewLeaveRequestActivity::class.java)
            intent.putExtra("inputRangeType", EnumInputRangeType.DATE)
            // The leave request starts from the presenter's currentDate, not from reading the
            // calendar directly.
            intent.putExtra("startDate", bookingListPresenter.currentDate)
            intent.putExtra("selectedChildFkey", childFkey)
            intent.putExtra("selectedServiceFkey", service?.fkey)
            startActivity(intent)
            // Applies a slide-up enter animation right after the activity is started.
            it.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
    }

    /**
     * Toggles the adapter's loading row and the swipe spinner together; early calls find no
     * adapter and change only the spinner.
     */
    override fun setLoadingViewVisibility(isVisible: Boolean) {
        if (isVisible) {
            bookingListAdapter?.showLoadingView(true)
        } else {
            bookingListAdapter?.showLoadingView(false)
        }
        binding.srBookings.isRefreshing = isVisible
    }

    private fun refreshCalendarView() {
        // Clears every decorator, the today marker included, so dots from earlier loads do not
        // pile up, then re-adds the today marker.
        binding.calBookings.calendarView.removeDecorators()
        activity?.let { binding.calBookings.calendarView.addDecorator(TodayDecorator(it)) }

        val startOfMonth = binding.calBookings.calendarView.selectedDate?.date?.format(DateTimeFormatter.ofPattern("yyyy-MM"))
        val currentDate = binding.calBookings.calendarView.selectedDate?.date?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // Without a calendar selection, no reload is requested and only the decorators are reset.
        if (currentDate != null && startOfMonth != null) {
            bookingListPresenter.forceRefreshBookingData(startOfMonth, currentDate)
        }
    }

    /**
     * Reloads on every resume, so returning from the create, leave or details screens shows fresh
     * data.
     */
    override fun onResume() {
        super.onResume()
        refreshCalendarView()

        activity?.let {
            // Logs a bookings page view on every resume.
            AnalyticsEventLogger(it).logPageView(
                AnalyticEventCategory("bookings"),
                "rootview"
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 7834: request code used when launching the provider selection screen
        if (requestCode == 7834 && resultCode == Activity.RESULT_OK) {
            refreshCalendarView()
        }
    }

    private fun updateProviderSwitcherIcon() {
        // Runs only when there are several provider contexts; the avatar shows the initials of the
        // current context's first service.
        if (ContextRepository.hasMultipleProviderContexts) {
            val currentProvider = ContextRepository().getCurrentContext()
            currentProvider?.let {
                // Returns when the fragment is not attached to a context.
                val context = context ?: return
                val initials = it.service.first().getInitials()
                val searchLocationMenuItem = binding.tbBookings.menu.findItem(R.id.menuItemProviderSwitcher)

                // Loaded with a null image source, so the avatar is drawn from the initials.
                searchLocationMenuItem?.actionView
                    ?.findViewById<IconImageView>(R.id.ivChildProfileImageView)
                    ?.let { providerProfileImageView ->
                        GlideImageUtilities.loadProfileImage(
                            context,
                            providerProfileImageView,
                            null,
                            initials
                        )
                    }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Click handlers are attached to the items' action views rather than handled through
        // onOptionsItemSelected.
        inflater.inflate(R.menu.menu_bookings_list, menu)

        // Menu option to switch between different childcare providers for parents
        menu.findItem(R.id.menuItemProviderSwitcher).actionView
            ?.findViewById<IconImageView>(R.id.ivChildProfileImageView)
            ?.setOnClickListener {
                activity?.let {
                    // Launched with request code 7834 so that onActivityResult can reload after a
                    // successful switch.
                    startActivityForResult(
                        Intent(it, ProviderSelectionActivity::class.java),
                        7834
                    )
                }
            }
        // Tapping the action view opens the new-booking bottom sheet.
        menu.findItem(R.id.menuCreateNewBooking).let { searchLocationMenuItem ->
            searchLocationMenuItem.actionView?.setOnClickListener {
                showCreateNewBookingBottomSheet()
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Reads items from the toolbar's own menu; the provider switcher is visible only with
        // multiple provider contexts.
        binding.tbBookings.menu.findItem(R.id.menuItemProviderSwitcher)?.let { providerSwitcherMenuItem ->
            val showProviderSwitcher = ContextRepository.hasMultipleProviderContexts
            providerSwitcherMenuItem.isVisible = showProviderSwitcher
            if (showProviderSwitcher) updateProviderSwitcherIcon()
        }

        binding.tbBookings.menu.findItem(R.id.menuCreateNewBooking)?.let { searchLocationMenuItem ->
            val showRequestBottomSheet = FeatureAccessController.isMobileBookingsEnabled() || FeatureAccessController.isBookingRequestEnabled() || FeatureAccessController.isNonNominatedLeaveEnabled()
            searchLocationMenuItem.actionView?.findViewById<TextLabel>(R.id.btnCreateNewBooking)?.isEnabled = isNetworkAvailable()
            searchLocationMenuItem.isVisible = showRequestBottomSheet
        }

        super.onPrepareOptionsMenu(menu)
    }

    /**
     * An unknown (null) connection status counts as connected.
     */
    private fun isNetworkAvailable() = NetworkConnectionManager.getNetworkConnectionStatusLiveData().value ?: true
}
