/*
 * Loads a month's bookings and booking requests, caches them per "yyyy-MM" key and pushes list
 * items to an attached view. Calendar taps reach updateCalendarForSelectedDate, which calls
 * downloadBookings. It either uses the cache or fetches bookings and then requests in the
 * background. It maps them with BookingListDataMapper and finally calls setSelectedDate to filter
 * the month from the chosen day. Raw graphs in dataMap and mapped items in bookingDisplayMap share
 * the same month keys. getItemAsBookingSummary reads only the month last chosen by
 * setSelectedDate.
 */
package com.ralvinia.home.features.bookings

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.velralin.model.bookings.BookingGraph
import com.velralin.model.bookings.BookingRequestGraph
import com.velralin.model.bookings.IBookingEventGraph
import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.datetime.joda.formatToString
import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.bookings.EnumBookingSummaryType
import com.ralvinia.home.model.mapper.toBookingSummary
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BookingsListPresenter  {

    /**
     * Every call goes through ?., so after detachView any pending callbacks update nothing.
     */
    internal var view: IBookingListView? = null
    /**
     * Month of the last date passed to setSelectedDate; it picks which dataMap entry
     * getItemAsBookingSummary searches.
     */
    private var currentMonthKey = ""
    /**
     * Raw booking and request graphs per month key, used to rebuild a BookingSummary from an fkey.
     */
    private var dataMap: MutableMap<String, List<IBookingEventGraph>> = mutableMapOf()
    /**
     * Mapped list items per month key; a key being present is what downloadBookings treats as
     * "already loaded".
     */
    private var bookingDisplayMap: MutableMap<String, List<BookingSummaryListItem>> = mutableMapOf()
    private val dataMapper = BookingListDataMapper()
    var currentDate = ""

    private val getParentGuardianObjectUseCase = GetParentGuardianObjectUseCase(ParentGuardianRepository())

    fun attachView(view: IBookingListView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    /**
     * Expects "yyyy-MM-dd"; Joda's parse throws on any other form. Items are kept when their date
     * string is >= date. That is a string comparison, so it orders correctly only when item dates
     * share the same zero-padded format.
     */
    fun setSelectedDate(date: String) {
        currentDate = date

        //Get the current month from the selected date
        val dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")
        val localDate = LocalDate.parse(date, dateFormat)

        // If formatting yields null, nothing is shown and currentMonthKey keeps its old value.
        localDate.formatToString("yyyy-MM")?.let { month ->

            currentMonthKey = month

            // Get the month's bookings on or after the selected date, sorted by time
            val currentBookingList = bookingDisplayMap[currentMonthKey]
                    ?.filter { it.date >= date }?.sortedBy {it.getTimestamp()}

            // Show the bookings from the selected date onwards
            view?.showBookingsAfterSelectedDate(date, currentBookingList ?: listOf())
        }
    }

    fun updateCalendarForSelectedDate(selectedDate: String) {
        // The month key is the selected "yyyy-MM-dd" date reduced to "yyyy-MM".
        downloadBookings(
                DateUtilities.convertStringDateFormatToAnotherStringDateFormat(selectedDate,"yyyy-MM-dd", "yyyy-MM"),
                selectedDate)
    }

    fun getCalendarDatesFromBookingSummaryDates(dates: List<String>): List<CalendarDay> {
        val calendarDays: MutableList<CalendarDay> = mutableListOf()
        // Output keeps input order; threetenbp's parse throws on a malformed string rather than
        // returning null, so one bad date aborts the whole conversion.
        dates.forEach {
            org.threeten.bp.LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))?.let {
                calendarDays.add(CalendarDay.from(it))
            }

        }
        return calendarDays
    }

    // Download all bookings and booking requests of the month, unless the month is already loaded
    private fun downloadBookings(selectedMonthKey: String, selectedDate: String) {
        // A cached month is never downloaded again until forceRefreshBookingData empties the maps.
        if (!bookingDisplayMap.containsKey(selectedMonthKey)) {

            val (startDate, endDate) = DateUtilities.getMonthStartAndEndDate(selectedDate, "yyyy-MM-dd'T'HH:mm:ss'Z'", true)

            // safeLet runs the block only when both bounds are non-null; otherwise nothing happens
            // and no loading view is shown.
            LanguageUtilities.safeLet(startDate, endDate) { monthStartDate, monthEndDate ->
                view?.setLoadingViewVisibility(true)
                doAsync {
                        val combinedResponse = mutableListOf<IBookingEventGraph>()
                        // Requests are fetched only after bookings arrive, so combinedResponse
                        // holds bookings first, then requests.
                        SputnikClient.getBookingsForDateRange(monthStartDate, monthEndDate) { bookings, bookingError ->
                            bookings?.let {
                                combinedResponse.addAll(it)
                                SputnikClient.getBookingRequestsForDateRange(monthStartDate, monthEndDate) { bookingRequests, bookingRequestError ->
                                    bookingRequests?.let {
                                        combinedResponse.addAll(it)

                                            // The raw list is cached before the guardian check, so
                                            // dataMap can hold a month that bookingDisplayMap
                                            // lacks; that month will then be downloaded again.
                                            dataMap[selectedMonthKey] = combinedResponse
                                            val parentGuardian = getParentGuardianObjectUseCase.execute()

                                            if (parentGuardian != null) {
                                                bookingDisplayMap[selectedMonthKey] = dataMapper.getBookingEventsAsSummaryListItems(combinedResponse, parentGuardian)
                                                bookingDisplayMap[selectedMonthKey]?.let { events ->
                                                    uiThread {
                                                        view?.showEventsForMonthInCalendar(events)
                                                        // Calling setSelectedDate here sets currentMonthKey
                                                        // and shows items from the originally selected day.
                                                        setSelectedDate(selectedDate)
                                                    }
                                                }
                                            } else {
                                                // Without a parent guardian only the loading view is
                                                // hidden; the month stays uncached.
                                                uiThread { view?.setLoadingViewVisibility(false) }
                                            }

                                    }
                                    bookingRequestError?.let { showErrors(bookingError = it) }
                                }
                            }
                            // If bookings fail, the request call is never made, so only this error
                            // is reported.
                            bookingError?.let { showErrors(bookingError = it) }
                        }
                    }
            }
        } else {
            // The cached path runs on the caller's thread. It selects the month's start date from
            // geStartDateOfMonth instead of the passed selectedDate.
            bookingDisplayMap[selectedMonthKey]?.let { events ->
                view?.showEventsForMonthInCalendar(events)
                setSelectedDate(geStartDateOfMonth(selectedMonthKey))
            }
        }
    }

    /**
     * An extension on the async context so a background callback can post to uiThread; it clears
     * the calendar before showing the error.
     */
    fun AnkoAsyncContext<BookingsListPresenter>.showErrors(bookingError: Error) {
        uiThread {
            view?.showEventsForMonthInCalendar(emptyList())
            view?.showError(bookingError)
        }
    }

    /**
     * Returns null when there is no parent guardian, the current month isn't loaded, or no graph
     * of that type has the fkey; with duplicate fkeys the first wins.
     */
    fun getItemAsBookingSummary(eventFkey: String, type: EnumBookingSummaryType): BookingSummary? {

        val parentGuardian = getParentGuardianObjectUseCase.execute()

        if (parentGuardian != null) {

            // Get the first matching booking graph object based on its fkey
            when (type) {
                EnumBookingSummaryType.BOOKING -> {
                    val booking = dataMap[currentMonthKey]?.filterIsInstance<BookingGraph>()?.find { it.fkey == eventFkey }
                    return booking?.toBookingSummary(parentGuardian)
                }

                EnumBookingSummaryType.REQUEST -> {
                    val request = dataMap[currentMonthKey]?.filterIsInstance<BookingRequestGraph>()?.find { it.fkey == eventFkey }
                    return request?.toBookingSummary(parentGuardian)
                }
            }
        } else {
            return null
        }

    }

    /**
     * Chooses between today's "yyyy-MM-dd" string and selectedDate by
     * DateUtilities.isDateBefore(today, selectedDate).
     */
    fun getTodayOrFutureDate(selectedDate: String): String = if (DateUtilities.isDateBefore(DateUtilities.getToday("yyyy-MM-dd"), selectedDate))
        DateUtilities.getToday("yyyy-MM-dd") else selectedDate

    // Clean the data, and download new booking and booking request
    fun forceRefreshBookingData(selectedMonth: String, selectedDate: String) {
        // currentMonthKey is kept, so getItemAsBookingSummary returns null until the new download
        // finishes.
        dataMap = mutableMapOf()
        bookingDisplayMap = mutableMapOf()
        downloadBookings(selectedMonth, selectedDate)
    }

    /**
     * For the current month this gives today's date, because threetenbp's LocalDate.toString is
     * "yyyy-MM-dd". Any other month gives its first day, e.g. "2023-07" becomes "2023-07-01". The
     * comparison uses the device's default Calendar, and parse throws on a key that isn't
     * "yyyy-MM".
     */
    private fun geStartDateOfMonth(selectedMonthKey: String): String {
        val selectedMonth = Calendar.getInstance().apply {
            time = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(selectedMonthKey)
        }
        val now = Calendar.getInstance()
        return if (selectedMonth.get(Calendar.YEAR) == now.get(Calendar.YEAR) && selectedMonth.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
            org.threeten.bp.LocalDate.now().toString()
        } else {
            "$selectedMonthKey-01" // Always use the first date of the month when it isnt the current month
        }
    }
}
