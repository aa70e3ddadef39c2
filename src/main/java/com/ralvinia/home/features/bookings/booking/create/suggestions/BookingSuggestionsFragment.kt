/*
 * Runs the booking-suggestion step: a calendar on top and a bottom sheet listing suggestions and
 * requests for the chosen day. It is driven by a BookingSuggestionsPresenter that calls back
 * through IBookingSuggestionsView. Date, child and service are kept in an activity-scoped
 * NewBookingViewModel, so they survive view recreation and reach the summary screen. Picking a
 * date reloads the list, and tapping suggestions updates calendar dots, the cart counter and
 * conflict tracking. New requests come back as the result of NewBookingRequestActivity. The
 * presenter is created in onCreate, attached in onViewCreated and detached in onDestroyView, while
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.ralvinia.home.features.bookings.booking.create.suggestions

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.ralvinia.home.R
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.fragments.ITaggedFragment
import com.ralvinia.home.common.utilities.safeToast
import com.ralvinia.home.databinding.FragmentBookingSuggestionsBinding
import com.ralvinia.home.features.bookings.booking.create.summary.BookingSummaryFragment
import com.ralvinia.home.features.bookings.request.NewBookingRequest
import com.ralvinia.home.features.bookings.request.create.booking.NewBookingRequestActivity
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.bookings.SuggestionSummary
import com.ralvinia.home.viewmodels.booking.NewBookingViewModel
import com.ralvinia.stardust.components.atoms.decorators.FullDotDecorator
import com.ralvinia.stardust.components.atoms.decorators.HollowDotDecorator
import com.ralvinia.stardust.components.atoms.decorators.TodayDecorator
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.extensions.absoluteBottom
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields

/**
 * Fragment tag constant. It has the same value as the TAG property declared below.
 */
const val SUGGESTIONS_FRAGMENT_TAG = "BookingSuggestionsFragment"
/**
 * Extra key for the returned request. onActivityResult reads the same string as a literal.
 */
const val TAG_NEW_BOOKING_REQUEST_RESULT = "NEW_BOOKING_REQUEST_RESULT"
/**
 * Request code for the new-request screen. onRequestTimeClicked and onActivityResult use the same
 * value 2001 as a literal.
 */
const val NEW_BOOKING_REQUEST_CODE = 2001

class BookingSuggestionsFragment :
    Fragment(),
    ITaggedFragment,
    OnDateSelectedListener,
    OnMonthChangedListener,
    IBookingSuggestionsView,
    BookingSuggestionAdapter.ItemClickListener {

    private var _binding: FragmentBookingSuggestionsBinding? = null
    /**
     * Throws if used outside the onCreateView–onDestroyView window, when _binding is null.
     */
    private val binding get() = _binding!!

    override val TAG: String
        get() = "BookingSuggestionsFragment"

    /**
     * Created once in onCreate, so selections held by the presenter outlive destroyed and
     * recreated views of this fragment.
     */
    private var presenter: BookingSuggestionsPresenter? = null
    private var viewModel: NewBookingViewModel? = null

    /**
     * Both menu views exist only after onCreateOptionsMenu. Until then, updateShoppingCartCounter
     * changes nothing.
     */
    private var menuItemView: View? = null
    private var tvSuggestionsCounter: TextLabel? = null

    private var suggestionsAdapter: BookingSuggestionAdapter? = null

    // Decorators currently shown on the calendar, keyed by "yyyy-MM-dd" date
    internal val decoratorsForDates: MutableMap<String, DayViewDecorator> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BookingSuggestionsPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookingSuggestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is attached before setup so that presenter callbacks made during setup reach
        // this fragment.
        presenter?.attachView(this)

        setupToolBar()
        setupSuggestionsView()
    }

    private fun setupToolBar() {
        activity?.run {
            (this as AppCompatActivity).run {
                setSupportActionBar(binding.tbBookingSuggestionsToolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setDisplayShowHomeEnabled(true)
                binding.tbBookingSuggestionsToolbar.setNavigationIcon(R.drawable.ic_nav_back)
                supportActionBar?.title = ""
                // Without this, onCreateOptionsMenu is never called and the cart counter views are
                // never found.
                setHasOptionsMenu(true)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_booking_suggestions, menu)
        super.onCreateOptionsMenu(menu, inflater)

        menuItemView = menu.findItem(R.id.actionBookingSuggestionCount).actionView

        tvSuggestionsCounter = menuItemView?.findViewById(R.id.tvMenuBookingSuggestionsCount)
        // The counter stays hidden until updateShoppingCartCounter finds a positive count.
        tvSuggestionsCounter?.visibility = View.GONE

        // When the menu is rebuilt, the counter is filled from the count the presenter holds now,
        // so it matches current selections.
        presenter?.updateTotalSelectedItemCount()?.let { updateShoppingCartCounter(it) }

        menuItemView?.setOnClickListener {
            presenter?.getAllSelectedSuggestionsAndRequests()
            showBookingSummaryFragment()
        }
    }

    private fun showBookingSummaryFragment() {
        val presenter = presenter
        // The summary opens only when at least one item is selected. The selection is passed
        // through the shared view model, not through fragment arguments.
        if (presenter != null && presenter.updateTotalSelectedItemCount() > 0) {
            viewModel?.selectedItems = presenter.getAllSelectedSuggestionsAndRequests()

            val fragment = BookingSummaryFragment()
            fragmentManager?.let {
                FragmentHelpers(it).addFragment(
                    R.id.flCreateBookingRootContainer,
                    fragment,
                    true
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.run {
            // The view model is scoped to the activity, so this fragment and
            // BookingSummaryFragment share one instance.
            viewModel = ViewModelProviders.of(this).get(NewBookingViewModel::class.java)
        }
        // This runs after the view model is fetched, because setupCalendar reads selectedDate from
        // it.
        setupCalendar()

        // Child and service fkey go to the presenter before the day's suggestions are loaded, so
        // that load sees them.
        viewModel?.selectedChild?.run {
            presenter?.setChild(this)
        }
        viewModel?.selectedService?.fkey?.run {
            presenter?.setServiceFkey(this)
        }
        viewModel?.selectedDate?.run {
            presenter?.updateSuggestionsRecyclerView(this)
        }
    }

    private fun setupCalendar() {
        binding.run {
            // Today is the earliest selectable date, so past days cannot be chosen.
            calBookingSuggestions.calendarView.state()?.edit()
                ?.setMinimumDate(LocalDate.now())
                ?.commit()

            calBookingSuggestions.calendarView.setTopbarVisible(false)
            // The week starts on the day the device locale uses.
            val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
            calBookingSuggestions.setFirstDayOfWeek(firstDayOfWeek)

            calBookingSuggestions.calendarView.setOnDateChangedListener(this@BookingSuggestionsFragment)
            calBookingSuggestions.calendarView.setOnMonthChangedListener(this@BookingSuggestionsFragment)
            calBookingSuggestions.calendarView.setShowOtherDates(2)

            // The title falls back to the current month and year when selectedDate is null, and
            // also when it is set but no activity is present.
            var calendarTitleSet = false

            viewModel?.selectedDate?.run {
                if (this.isNotEmpty()) {
                    // A stored "yyyy-MM-dd" date is shown as full month name and year, and the
                    // calendar opens on and selects that day.
                    calBookingSuggestions.tvCalendarTitleMonthYear.text =
                        DateUtilities.convertStringDateFormatToAnotherStringDateFormat(
                            this,
                            "yyyy-MM-dd",
                            "MMMM yyyy"
                        )

                    calBookingSuggestions.calendarView.setCurrentDate(
                        LocalDate.parse(
                            this,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        )
                    )
                    calBookingSuggestions.calendarView.setSelectedDate(
                        LocalDate.parse(
                            this,
                            DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        )
                    )

                    activity?.let {
                        calBookingSuggestions.calendarView.addDecorator(TodayDecorator(it))
                        calendarTitleSet = true
                    }
                } else {
                    // DateFormatSymbols.months is zero-based, the same as Calendar.MONTH, so no
                    // offset is needed here.
                    calBookingSuggestions.tvCalendarTitleMonthYear.text =
                        DateFormatSymbols().months[Calendar.getInstance().get(Calendar.MONTH)] + " " +
                            Calendar.getInstance().get(Calendar.YEAR)
                    calendarTitleSet = true
                }
            }

            if (!calendarTitleSet) {
                calBookingSuggestions.tvCalendarTitleMonthYear.text =
                    DateFormatSymbols().months[Calendar.getInstance().get(Calendar.MONTH)] + " " +
                        Calendar.getInstance().get(Calendar.YEAR)
            }

            // This is posted so that the fragment view has a measured width for resizeCalendar.
            // The sheet height waits until the calendar itself has been laid out.
            calBookingSuggestions.post {
                resizeCalendar()

                val calendarView = calBookingSuggestions.calendarView
                if (ViewCompat.isLaidOut(calendarView) && !calendarView.isLayoutRequested) {
                    adjustBottomSheetHeight()
                } else {
                    calendarView.doOnNextLayout {
                        adjustBottomSheetHeight()
                    }
                }
            }
        }
    }

    private fun resizeCalendar() {
        // Falls back to DisplayMetrics.DENSITY_DEFAULT when no activity is attached.
        val density = activity?.resources?.displayMetrics?.density ?: DisplayMetrics.DENSITY_DEFAULT.toFloat()
        // Converts pixels to dp. For example, 1080 px at density 3.0 gives a width of 360 dp.
        val widthDp = view?.width?.let { it.toFloat() / density }
        widthDp?.let { binding.calBookingSuggestions.fitToWidth(it.roundToInt()) }
    }

    internal fun adjustBottomSheetHeight() {
        val top = binding.calBookingSuggestions.absoluteBottom()
        view?.let {
            // The peek height is the fragment height minus the calendar's absoluteBottom(), so the
            // collapsed sheet fills the space below the calendar. For example, 2000 minus 1200
            // gives 800.
            val newPeekHeight = it.height - top
            BottomSheetBehavior.from(binding.bsSuggestionsList as View).peekHeight = newPeekHeight
        }
    }

    private fun setupSuggestionsView() {
        binding.run {
            bsSuggestionsList.tvTitle?.text = getString(R.string.sessions)

            suggestionsAdapter = BookingSuggestionAdapter().also {
                bsSuggestionsList.attachAdapter(it)
            }

            suggestionsAdapter?.setItemClickListener(this@BookingSuggestionsFragment)

            bsSuggestionsList.attachBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                // Only the fully expanded state counts as expanded. Collapsed, dragging and
                // settling states all report false.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    val isExpanded = newState == BottomSheetBehavior.STATE_EXPANDED
                    binding.bsSuggestionsList.setViewExpanded(isExpanded)
                }
            })
        }
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // The date is stored in the view model so that a rebuilt view reopens the calendar on this
        // day.
        val selectedDate = date.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        selectedDate?.let {
            viewModel?.selectedDate = it
            presenter?.updateSuggestionsRecyclerView(it)
        }
    }

    override fun onMonthChanged(widget: MaterialCalendarView?, date: CalendarDay?) {
        date?.let {
            binding.calBookingSuggestions.tvCalendarTitleMonthYear.text =
                DateFormatSymbols().months[it.month - 1] + " " + it.year
        }
    }

    override fun onRequestTimeClicked() {
        activity?.let {
            // Passes date, child fkey and service fkey as extras. Any of them may be null when the
            // view model is unset.
            val intent = Intent(it, NewBookingRequestActivity::class.java).putExtra("date", viewModel?.selectedDate)
                .putExtra("selectedChildFkey", viewModel?.selectedChild?.fkey)
                .putExtra("selectedServiceFkey", viewModel?.selectedService?.fkey)
            startActivityForResult(intent, 2001)
            it.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
    }

    override fun onSuggestionClicked(suggestion: SuggestionSummary) {
        // By this point the adapter has already flipped isSelected. So the new state decides
        // whether the suggestion joins or leaves conflict tracking.
        presenter?.updateCalendarDecoratorForDate(suggestion.date)

        updateShoppingCartCounter(presenter?.updateTotalSelectedItemCount() ?: 0)
        if (suggestion.isSelected) {
            presenter?.addSelectedSuggestionToConflicts(suggestion)
        } else {
            presenter?.removeSelectedSuggestionFromConflicts(suggestion)
        }
    }

    override fun onNewBookingRequestClicked(newBookingRequest: NewBookingRequest) {
        // A tap on a request only asks for confirmation. The request is removed only when the
        // positive button is pressed.
        activity?.let { activity ->
            val dialog = AlertDialog.Builder(activity).setTitle(getString(R.string.remove_request_title))
                .setMessage(getString(R.string.remove_request_message))
                .setPositiveButton(R.string.yes) { _, _ ->
                    presenter?.removeBookingRequest(newBookingRequest)
                }
                .setNegativeButton(getString(R.string.no), null).create()
            // The button colours are set in the show listener because AlertDialog creates its
            // buttons only when it is shown.
            dialog.setOnShowListener {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(R.color.color_hull_orange_3))
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(resources.getColor(R.color.color_hull_orange_3))
            }
            dialog.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            // Anything that is not a NewBookingRequest under that key, including missing data, is
            // ignored.
            val newBookingRequest = data?.extras?.getSerializable("NEW_BOOKING_REQUEST_RESULT") as? NewBookingRequest

            newBookingRequest?.let {
                presenter?.addNewBookingRequest(it)
            }
        }
    }

    override fun updateSuggestionsRecyclerView(itemList: List<Any>) {
        suggestionsAdapter?.setItems(itemList)
    }

    override fun updateCalendarDayDecorator(decoratorType: BookingSuggestionsPresenter.DecoratorType, date: String) {
        // Expects "yyyy-MM-dd". Any other format makes LocalDate.parse throw.
        val day = LocalDate.parse(date, DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        day?.let {
            // The date's previous decorator is removed first, so dots do not stack when a day
            // changes state.
            decoratorsForDates[date]?.let {
                binding.calBookingSuggestions.calendarView.removeDecorator(
                    it
                )
                binding.calBookingSuggestions.calendarView.invalidateDecorators()
                binding.calBookingSuggestions.calendarView.requestLayout()
            }

            val dotDecorator: DayViewDecorator? = when (decoratorType) {
                BookingSuggestionsPresenter.DecoratorType.FULL -> {
                    activity?.let {
                        FullDotDecorator(
                            ContextCompat.getColor(
                                it,
                                R.color.color_hull_orange_8
                            ), listOf(CalendarDay.from(day))
                        )
                    }
                }
                BookingSuggestionsPresenter.DecoratorType.HOLLOW -> {
                    activity?.let {
                        HollowDotDecorator(
                            ContextCompat.getColor(
                                it,
                                R.color.color_hull_orange_8
                            ), listOf(CalendarDay.from(day))
                        )
                    }
                }
                // NONE yields null. The code below then drops the date from the map, leaving the
                // day without a dot.
                BookingSuggestionsPresenter.DecoratorType.NONE -> {
                    // No need for update
                    null
                }
            }

            when {
                // If the calendar is laid out, the decorator is applied now. Otherwise it waits
                // for the next layout, which re-reads the map because another call may have added
                // a decorator for this date in the meantime.
                ViewCompat.isLaidOut(binding.calBookingSuggestions.calendarView) && !binding.calBookingSuggestions.calendarView.isLayoutRequested -> {
                    dotDecorator?.let {
                        decoratorsForDates[date] = it
                        binding.calBookingSuggestions.calendarView.addDecorator(it)
                    } ?: run {
                        decoratorsForDates.remove(date)
                    }
                }
                else -> binding.calBookingSuggestions.calendarView.doOnNextLayout {
                    decoratorsForDates[date]?.let {
                        binding.calBookingSuggestions.calendarView.removeDecorator(it)
                    }
                    dotDecorator?.let {
                        decoratorsForDates[date] = it
                        binding.calBookingSuggestions.calendarView.addDecorator(it)
                    } ?: run {
                        decoratorsForDates.remove(date)
                    }
                }
            }
        }
    }

    override fun updateShoppingCartCounter(count: Int) {
        tvSuggestionsCounter?.run {
            // A positive count shows the number and the full cart icon. Zero or below hides the
            // number and shows the empty icon. The text is set either way.
            this.visibility = when {
                count > 0 -> {
                    menuItemView?.run {
                        findViewById<ImageView>(R.id.ivMenuBookingSuggestions)?.setImageDrawable(
                            this@BookingSuggestionsFragment.resources.getDrawable(
                                R.drawable.ic_booking_count_full
                            )
                        )
                    }
                    View.VISIBLE
                }
                else -> {
                    menuItemView?.run {
                        findViewById<ImageView>(R.id.ivMenuBookingSuggestions)?.setImageDrawable(
                            this@BookingSuggestionsFragment.resources.getDrawable(
                                R.drawable.ic_booking_count_empty
                            )
                        )
                    }
                    View.GONE
                }
            }
        }

        tvSuggestionsCounter?.text = count.toString()
    }

    fun hasItemsInShoppingList(): Boolean {
        // Returns false when there is no presenter, and otherwise asks the presenter for its
        // current selected count.
        return presenter != null && presenter?.updateTotalSelectedItemCount()!! > 0
    }

    override fun showDailyBookingConflict() {
        // The toast is skipped when the fragment has no activity.
        if (activity != null) {
            safeToast(R.string.invalid_daily_booking_date)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before binding is cleared, so later presenter callbacks cannot
        // reach a view that no longer exists.
        presenter?.detachView()
        _binding = null
    }
}
