/*
 * Robolectric tests that drive the Bookings tab by taps and scrolls, then check both what the
 * screens show and the requests the server kept. The helpers build on each other: bookingsTab logs
 * in and waits for the list, newFromPlus opens a create flow for one child, and dayWithSession,
 * select, openCart and confirm walk that flow to a receipt. The reload path depends on shared
 * state: sessions registers one observer per adapter, and that observer bumps loads, which reload
 * compares before and after its action. Server times are UTC, so clock and utc convert them to and
 * from the device's zone before screens or kept JSON are compared.
 */
package com.ralvinia.home.features.bookings

import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralvinia.home.AppTest
import com.ralvinia.home.R
import com.ralvinia.home.features.bookings.booking.details.BookingDetailsActivity
import com.ralvinia.stardust.components.organisms.RalviniaCalendarView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.Timepoint
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Month, details, create bookings, booking request, leave, lateness. */
class BookingsJobsTest : AppTest() {

    /**
     * JUnit builds one instance per test method, so every date a test derives starts from the same
     * base day.
     */
    private val today = LocalDate.now()

    /** How the app shows [hour]:[minute] UTC (the stand-in's session times) on [day] in the device's zone. */
    private fun clock(day: LocalDate, hour: Int, minute: Int = 0) = ZonedDateTime.of(day, LocalTime.of(hour, minute), ZoneOffset.UTC)
        .withZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault()))

    /**
     * Matches substrings, so "2 items" would also match "12 items". A null view never matches.
     */
    private fun shows(v: View?, text: String) = v != null && texts(v).any { it.contains(text) }

    /**
     * Depth-first, pre-order search: the view itself wins, otherwise the first match in child
     * order. A non-group view that doesn't match gives null.
     */
    private fun <T : View> View.first(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(type) } }

    /**
     * The id may name a container, such as a bottom sheet, so the list is the first RecyclerView
     * at or below it. A missing id gives null.
     */
    private fun list(screen: Activity, id: Int) = screen.findViewById<View>(id)?.first(RecyclerView::class.java)

    /** The first row of [list] showing all [words], scrolling down through the list as a user would. */
    private fun row(list: RecyclerView?, vararg words: String): View? {
        // A list that isn't there yet has no rows, which lets callers keep polling.
        list ?: return null
        // Only looks at children currently laid out, and a row must contain every word.
        fun shown() = (0 until list.childCount).map(list::getChildAt).firstOrNull { item -> words.all { shows(item, it) } }
        // Starts from the top so that a row above the current scroll position is still found.
        list.scrollToPosition(0)
        // An empty adapter skips the loop and leaves only the final check. Otherwise each pass
        // idles so layout runs, checks, then scrolls one position further, because
        // scrollToPosition only brings that position into view.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shown()?.let { return it }
            list.scrollToPosition(position)
        }
        // One last check after the scroll to the final position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return shown()
    }

    /** Every row of [list] showing all [words], each scrolled to as a user would. */
    private fun rows(list: RecyclerView, vararg words: String) = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { position ->
        list.scrollToPosition(position)
        // Lets the scroll lay out before the holder is asked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // A position that isn't laid out gives null, so mapNotNull drops it along with rows
        // lacking a word. With no words, every bound row is kept.
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { item -> words.all { shows(item, it) } }
    }

    /**
     * Waits until a matching row appears, then searches afresh before tapping; the !! fails the
     * test if that second search misses.
     */
    private fun tap(screen: Activity, listId: Int, vararg words: String) {
        waitUntil { row(list(screen, listId), *words) != null }
        tap(row(list(screen, listId), *words)!!)
    }

    /** A tap on a field: DropdownTextField hands its clicks to its edit text. */
    private fun press(field: View) = tap(field.first(EditText::class.java) ?: field)

    /** The booking request the stand-in kept last. */
    private fun keptRequest(): JSONObject = kept("bookingRequests").let { it.getJSONObject(it.length() - 1) }

    /** [time] on [day] in the device's zone, as the stand-in keeps it (UTC). */
    private fun utc(day: LocalDate, time: LocalTime) = ZonedDateTime.of(day, time, ZoneId.systemDefault())
        .withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))

    /**
     * Comparing the five fields as one list reports every mismatch at once, with the whole JSON as
     * the message. A missing comment reads as null, so passing null expects no comment.
     */
    private fun assertKept(type: String, interval: String, start: String, end: String, comment: String?) = keptRequest().let {
        assertEquals(it.toString(), listOf(type, interval, start, end, comment),
            listOf(it.getString("type"), it.getString("interval"), it.getString("startTime"), it.getString("endTime"), it.optString("comment", null)))
    }

    /**
     * The screen must be a FragmentActivity. This waits for the tagged fragment's view, not just
     * the fragment, so the view returned is ready to search.
     */
    private fun dialog(screen: Activity, tag: String): View {
        waitUntil { (screen as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return (screen as FragmentActivity).supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** Pages the calendar to [date]'s month with its next button (letting the screen load that month), then taps the day. */
    private fun pickDay(calendar: RalviniaCalendarView, date: LocalDate) {
        // The calendar title must read "MMMM yyyy" in the default locale, or parsing throws.
        val shown = YearMonth.parse(calendar.tvCalendarTitleMonthYear.text, DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
        // Counts forward pages only: a target two months after the shown month gives 2 taps, while
        // zero or negative gives none.
        val months = ChronoUnit.MONTHS.between(shown, YearMonth.from(date)).toInt()
        repeat(months) { tap(calendar.findViewById<View>(R.id.btnCalendarNext)) }
        // Idles so the paging settles. The extra real-time wait is only needed when a new month
        // was paged in and has to load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        if (months > 0) settle(1000)
        val days = calendar.calendarView
        // The first 7 children are skipped as headers, and leading cells from the previous month
        // never read "1", so this finds the 1st of the shown month.
        val first = (7 until days.childCount).first { (days.getChildAt(it) as TextView).text.toString() == "1" }
        // Days are consecutive cells: if the 1st sits at index 10, day 15 is at index 24.
        tap(days.getChildAt(first + date.dayOfMonth - 1))
    }

    /**
     * Logs in, switches to the Bookings tab and waits for the booking list.
     */
    private fun bookingsTab(): Activity {
        val home = login()
        waitUntil { home.findViewById<View>(R.id.menuItemBookings) != null }
        tap(home.findViewById<View>(R.id.menuItemBookings))
        // A "Possums" row is the sign the list has loaded. The settle then lets any answers still
        // arriving land.
        waitUntil { row(list(home, R.id.bsBookingsList), "Possums") != null }
        settle(500)
        return home
    }

    /** Bookings tab "+" -> the sheet's entry [item] (a string) -> [child] in the child picker. */
    private fun newFromPlus(home: Activity, item: Int, child: String): Activity {
        // The create item uses an action view, so the view itself is tapped, not the menu item.
        tap(home.findViewById<Toolbar>(R.id.tbBookings).menu.findItem(R.id.menuCreateNewBooking).actionView!!)
        tap(dialog(home, "NewBookingBottomSheet"), app.getString(item))
        // The child rows sit in a RecyclerView inside the picker dialog, and may appear only after
        // loading.
        val picker = dialog(home, "ChildSelectionFragment").first(RecyclerView::class.java)
        waitUntil { row(picker, child) != null }
        tap(row(picker, child)!!)
        // The picked child leads to a new screen, which is returned.
        return next(home)
    }

    /**
     * Only ever grows. It counts onChanged calls from every watched adapter, so reload needs only
     * a before/after comparison.
     */
    private var loads = 0
    /**
     * Each adapter gets exactly one observer even though sessions is called many times; a replaced
     * adapter is registered afresh.
     */
    private val watched = mutableSetOf<RecyclerView.Adapter<*>>()

    /** The sessions list, counting its reloads in [loads]. */
    private fun sessions(screen: Activity): RecyclerView {
        waitUntil { list(screen, R.id.bsSuggestionsList)?.adapter != null }
        val list = list(screen, R.id.bsSuggestionsList)!!
        // Only whole-list changes are counted; item-range notifications don't touch loads.
        if (watched.add(list.adapter!!)) list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { loads++ }
        })
        return list
    }

    /** Runs the looper for [millis] of real time, so answers already on their way arrive. */
    private fun settle(millis: Long = 300) {
        // Waits on the wall clock, so work finishing off the main thread within that time can post
        // back.
        val end = System.currentTimeMillis() + millis
        waitUntil { System.currentTimeMillis() > end }
        // A short idle then delivers anything that was just posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Does [action] on the sessions screen and waits until its list has reloaded. */
    private fun reload(screen: Activity, action: () -> Unit) {
        // Registers the observer before the baseline is read; without it loads would never rise
        // and the wait below could not end.
        sessions(screen)
        val before = loads
        action()
        // Any full-list change after the action counts, even one not caused by it.
        waitUntil { loads > before }
        settle()
    }

    /** The first weekday after [after] on which [room] offers a session, found by tapping days. */
    private fun dayWithSession(screen: Activity, after: LocalDate, room: String): LocalDate {
        // Ensures the observer is in place, then waits a second for the first load to finish.
        sessions(screen)
        settle(1000)
        // Tries at most 60 calendar days after the given day, keeping Monday to Friday (dayOfWeek
        // 1 to 5). It throws if none has the room, and each candidate is tapped under reload so
        // the list shows that day before it is checked.
        return generateSequence(after.plusDays(1)) { it.plusDays(1) }.take(60).filter { it.dayOfWeek.value <= 5 }.first { day ->
            reload(screen) { pickDay(screen.findViewById(R.id.calBookingSuggestions), day) }
            // The room's row is looked up in the list reloaded for that day.
            row(sessions(screen), room) != null
        }
    }

    /**
     * Selecting a session reloads the list, so the tap runs under reload. The !! fails if the room
     * has no row.
     */
    private fun select(screen: Activity, room: String) = reload(screen) { tap(row(sessions(screen), room)!!) }

    /**
     * The count item may not exist until the toolbar menu is built, so this waits for it before
     * tapping its action view.
     */
    private fun openCart(screen: Activity) {
        waitUntil { screen.findViewById<Toolbar>(R.id.tbBookingSuggestionsToolbar).menu.findItem(R.id.actionBookingSuggestionCount) != null }
        tap(screen.findViewById<Toolbar>(R.id.tbBookingSuggestionsToolbar).menu.findItem(R.id.actionBookingSuggestionCount).actionView!!)
        // The summary list appearing means the cart is open.
        waitUntil { screen.findViewById<View>(R.id.rvBookingSummary) != null }
    }

    private fun confirm(screen: Activity) {
        // The send button lives inside the footer layout.
        tap(screen.findViewById<View>(R.id.footerLayout).findViewById<View>(R.id.btnFooterSend))
        // The receipt card appearing means the booking answer has been handled.
        waitUntil { screen.findViewById<View>(R.id.cvBookingReceiptCard) != null }
    }

    /** Mia's booking in two days, opened from the Bookings tab. */
    private fun upcomingBooking(): Activity {
        // Opens the booked day two days on and returns the details screen for that child's Possums
        // booking.
        val home = bookingsTab()
        val day = today.plusDays(2)
        pickDay(home.findViewById(R.id.calBookings), day)
        // The first row showing the day's "EEE, d MMM" heading shows the list has moved to that
        // day.
        waitUntil { shows(list(home, R.id.bsBookingsList)?.getChildAt(0), day.format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.getDefault()))) }
        tap(home, R.id.bsBookingsList, "Possums", "Mia")
        return next(home)
    }

    /**
     * Checks the tab's first session time, the opened sheet's layout, where a multi-day holiday is
     * listed, and what a month a year away selects.
     */
    @Test
    fun bookingsTabShowsTheMonthsBookingsAndRequests() {
        val home = bookingsTab()
        val list = list(home, R.id.bsBookingsList)
        // The Possums session starts at 8:00 UTC, shown in the device's zone.
        assertTrue(shows(row(list, "Possums"), clock(today, 8)))
        // dragged up by its handle, the sheet covers the screen below it and reads its last row in full
        tap(home.findViewById<View>(R.id.ivBookingsHandle))
        settle()
        // With no words, rows keeps every bound row, so this is the list's last one.
        val later = rows(list!!).last()
        val rect = Rect()
        // The list must be opaque, and its last row reachable and visible at its full height.
        assertTrue(home.findViewById<View>(R.id.bsBookingsList).isOpaque && reachable(later) && later.getGlobalVisibleRect(rect) && rect.height() == later.height)
        tap(home.findViewById<View>(R.id.ivBookingListClose))
        // Mia's holiday from day 10 to the end of day 12 is listed on its last day, and on no day after it
        val last = today.plusDays(12)
        pickDay(home.findViewById(R.id.calBookings), last)
        val date = last.format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.getDefault()))
        // Waits until the list heading shows that day.
        waitUntil { shows(list(home, R.id.bsBookingsList)?.getChildAt(0), date) }
        val holiday = rows(list(home, R.id.bsBookingsList)!!, "Holiday Request", "Mia")
        // Exactly one matching row proves the holiday is listed once on its last day.
        assertEquals(1, holiday.size)
        assertTrue(shows(holiday[0], date))
        // a year on, this month selects its own first day, not today
        val calendar = home.findViewById<RalviniaCalendarView>(R.id.calBookings)
        // Twelve forward pages reach the same month a year on. The long settle lets that month
        // load.
        repeat(12) { tap(calendar.findViewById<View>(R.id.btnCalendarNext)) }
        settle(1500)
        // Compared as strings, so a missing selection reads "null" and fails.
        assertEquals(last.plusYears(1).withDayOfMonth(1).toString(), calendar.calendarView.selectedDate?.date.toString())
    }

    /**
     * The booking's details must show its room, child and service, and offer the actions
     * container.
     */
    @Test
    fun tappingABookingOpensItsDetails() {
        // The Possums booking two days on, as opened from the Bookings tab.
        val details = upcomingBooking()
        assertTrue(details is BookingDetailsActivity)
        waitUntil { shows(details.findViewById(R.id.viewBookingDetails), "Possums") }
        assertTrue(shows(details.findViewById(R.id.viewBookingDetails), "Mia Morgan"))
        assertTrue(shows(details.findViewById(R.id.viewBookingDetails), "Sunny Hill Early Learning"))
        // The actions container, which the absence and lateness tests tap into, is visible.
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.cvBookingDetailsActionsContainer).visibility)
    }

    // A request's details give the service's telephone, which a tap dials
    @Test
    fun aRequestsDetailsDialTheServicesTelephone() {
        // The holiday request is listed from day 10.
        val home = bookingsTab()
        pickDay(home.findViewById(R.id.calBookings), today.plusDays(10))
        tap(home, R.id.bsBookingsList, "Holiday Request", "Mia")
        val details = next(home)
        // The number is tapped as text inside the details view.
        tap(details.findViewById<View>(R.id.viewBookingDetails), "02 9000 0101")
        assertEquals(android.content.Intent.ACTION_DIAL, startedBy(details)?.action)
        // Uri.parse keeps the space, so the dial URI holds the number exactly as shown.
        assertEquals(Uri.parse("tel:02 9000 0101"), startedBy(details)?.data)
    }

    /**
     * A "Signed in" notification in the inbox opens the Koalas booking's details.
     */
    @Test
    fun anAttendanceNotificationOpensTheBookingsDetails() {
        // The Account tab leads to the inbox, which holds the notification list.
        val home = login()
        waitUntil { home.findViewById<View>(R.id.menuItemAccount) != null }
        tap(home.findViewById<View>(R.id.menuItemAccount))
        tap(home, R.id.rvAccountFeatures, "Inbox")
        val inbox = next(home)
        // Waits until the notification control is shown before using it.
        waitUntil { inbox.findViewById<View>(R.id.sivNotifications).visibility == View.VISIBLE }
        tap(inbox.findViewById<View>(R.id.sivNotifications).findViewById<View>(R.id.ctvText))
        tap(inbox, R.id.rvNotifications, "Signed in")
        val details = next(inbox)
        // The notification must open the booking details screen, not the inbox again.
        assertTrue(details is BookingDetailsActivity)
        waitUntil { shows(details.findViewById(R.id.viewBookingDetails), "Koalas") }
        assertTrue(shows(details.findViewById(R.id.viewBookingDetails), "Leo Morgan"))
    }

    // The phone turns while the child picker is open
    @Test
    fun turningThePhoneClosesTheChildPicker() {
        // Opens the booking flow up to the child picker.
        val home = bookingsTab()
        tap(home.findViewById<Toolbar>(R.id.tbBookings).menu.findItem(R.id.menuCreateNewBooking).actionView!!)
        tap(dialog(home, "NewBookingBottomSheet"), app.getString(R.string.booking))
        // Called only to wait until the picker's view exists before turning.
        dialog(home, "ChildSelectionFragment")
        turn(home)
        // The latest dialog must exist, or this throws rather than fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    // The phone turns while the new booking sheet is open
    @Test
    fun turningThePhoneClosesTheNewBookingSheet() {
        // Opens the create menu so the new-booking sheet shows.
        val home = bookingsTab()
        tap(home.findViewById<Toolbar>(R.id.tbBookings).menu.findItem(R.id.menuCreateNewBooking).actionView!!)
        // Waits for the sheet's view before turning.
        dialog(home, "NewBookingBottomSheet")
        turn(home)
        // As with the child picker, no latest dialog would throw here.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Books Possums sessions on two different days in one cart and expects a receipt for both.
     */
    @Test
    fun sessionsOnTwoDaysBecomeTwoBookings() {
        val create = newFromPlus(bookingsTab(), R.string.booking, "Mia")
        // The first session day found after day 4.
        val first = dayWithSession(create, today.plusDays(4), "Possums")
        select(create, "Possums")
        // Searching after the first day guarantees the second day is a different, later one.
        dayWithSession(create, first, "Possums")
        select(create, "Possums")
        openCart(create)
        // The cart footer counts the two sessions.
        assertTrue(shows(create.findViewById(R.id.footerLayout), "2 items"))
        confirm(create)
        waitUntil { shows(create.findViewById(R.id.cvBookingReceiptCard), "2 bookings") }
    }

    // 800 (the day was booked meanwhile) turns the session into a booking request
    @Test
    fun aSessionBookedMeanwhileIsSentAsARequestWithTheServersMessage() {
        // Two create screens for the same child. The one confirmed second finds its day already
        // taken.
        val home = bookingsTab()
        val late = newFromPlus(home, R.string.booking, "Mia")
        // The session day the first screen will book.
        val day = dayWithSession(late, today.plusDays(4), "Possums")
        select(late, "Possums")
        openCart(late)
        val other = newFromPlus(home, R.string.booking, "Mia")
        // Searching from the day before lands on that same day, since it is a weekday with a
        // Possums session, so both carts hold the same session.
        dayWithSession(other, day.minusDays(1), "Possums")
        select(other, "Possums")
        openCart(other)
        // The second cart is confirmed first and books the day.
        confirm(other)
        waitUntil { shows(other.findViewById(R.id.cvBookingReceiptCard), "1 booking") }
        // Confirming the first cart now gets the server's refusal.
        confirm(late)
        waitUntil { shows(late.findViewById(R.id.pvBookingSummaryError), "already has a booking") }
        assertTrue(shows(late.findViewById(R.id.cvBookingReceiptCard), "1 request"))
        // the converted row reads as a sent request, not as the refusal
        val sent = row(list(late, R.id.rvBookingReceipt), app.getString(R.string.request_sent))
        assertTrue(sent != null && !shows(sent, "Existing booking"))
    }

    // 804 (after the end of the enrolment) shows the server's message and books nothing
    @Test
    fun aSessionAfterTheEnrolmentEndShowsTheServersMessage() {
        // The Koalas enrolment runs out, so a session found after day 30 falls past its end.
        val create = newFromPlus(bookingsTab(), R.string.booking, "Leo")
        dayWithSession(create, today.plusDays(30), "Koalas")
        select(create, "Koalas")
        openCart(create)
        confirm(create)
        waitUntil { shows(create.findViewById(R.id.pvBookingSummaryError), "enrolment") }
        assertTrue(shows(create.findViewById(R.id.rvBookingReceipt), "After enrolment end"))
        // The receipt card must not contain "booking" at all, which also rules out "1 booking" and
        // "bookings".
        assertTrue(!shows(create.findViewById(R.id.cvBookingReceiptCard), "booking"))
    }

    /** The sessions list's "Booking request" row -> NewBookingRequestActivity, set up by [fill], saved, and handed back. */
    private fun addRequest(create: Activity, fill: (Activity) -> Unit) {
        // Opens a booking request from the sessions list, lets the caller fill it, sends it, and
        // hands its result back to the sessions screen.
        tap(create, R.id.bsSuggestionsList, "Booking request")
        // The starting intent is taken before moving on, so the result can be delivered against
        // it.
        val intent = startedBy(create)!!
        val request = next(create)
        fill(request)
        tap(request.findViewById<View>(R.id.footerLayout).findViewById<View>(R.id.btnFooterSend))
        // Sending must finish the request screen; only then is its result final.
        assertTrue(request.isFinishing)
        // Delivers the request's result code and data to the create screen as that intent's
        // result.
        shadowOf(create).receiveResult(intent, shadowOf(request).resultCode, shadowOf(request).resultIntent)
    }

    /**
     * The all-day option is tapped by its text anywhere on the screen.
     */
    private fun allDay(request: Activity) = tap(request.findViewById<View>(android.R.id.content), app.getString(R.string.all_day_any_time))

    /**
     * An all-day request with a comment is sent with the cart and kept as an extra day.
     */
    @Test
    fun aRequestForAnExtraDayIsSentWithTheBookings() {
        val create = newFromPlus(bookingsTab(), R.string.booking, "Mia")
        // All day, with a comment that later identifies its row.
        addRequest(create) { allDay(it); it.findViewById<View>(R.id.tvComment).first(EditText::class.java)!!.setText("Grandma visiting") }
        // The request shows in the sessions list as a row carrying its comment.
        waitUntil { row(list(create, R.id.bsSuggestionsList), "Grandma visiting") != null }
        openCart(create)
        confirm(create)
        waitUntil { shows(create.findViewById(R.id.cvBookingReceiptCard), "1 request") }
        // All day means from 00:00 to 23:59:59 of today in the device's zone, kept in UTC.
        assertKept("extra_day", "daily", utc(today, LocalTime.MIN), utc(today, LocalTime.of(23, 59, 59)), "Grandma visiting")
    }

    /**
     * Opens the field's time picker, sets the given hour on the hour, and confirms with OK.
     */
    private fun setTime(screen: Activity, field: Int, hour: Int) {
        press(screen.findViewById(field))
        val picker = dialog(screen, "TimePickerDialog")
        // The time is set on the picker's radial layout directly, not by dragging.
        picker.first(RadialPickerLayout::class.java)!!.setTime(Timepoint(hour, 0))
        tap(picker.findViewById<View>(R.id.mdtp_ok))
    }

    // The end may not come before the start
    @Test
    fun anEndBeforeTheStartIsRefused() {
        // A request with a 14:00 start and a 9:00 end must show the error and disable sending.
        val create = newFromPlus(bookingsTab(), R.string.booking, "Mia")
        tap(create, R.id.bsSuggestionsList, "Booking request")
        val request = next(create)
        setTime(request, R.id.tvStart, 14)
        setTime(request, R.id.tvEnd, 9)
        // The request screen's error view must show the end-before-start message.
        assertTrue(shows(request.findViewById(R.id.pvNewBookingRequestError), app.getString(R.string.booking_request_end_before_start)))
        // The send button stays disabled while the error stands.
        assertTrue(!request.findViewById<View>(R.id.footerLayout).findViewById<View>(R.id.btnFooterSend).isEnabled)
    }

    // A day with a daily request takes no second request
    @Test
    fun aSecondRequestOnADayWithADailyRequestIsRefused() {
        // Two requests are sent from the same create screen without changing the day.
        val create = newFromPlus(bookingsTab(), R.string.booking, "Mia")
        // The first request covers the whole day.
        addRequest(create) { allDay(it) }
        // The second asks for 9:00 to 11:00 on the same default day.
        addRequest(create) { setTime(it, R.id.tvStart, 9); setTime(it, R.id.tvEnd, 11) }
        // The refusal is shown as a toast.
        assertEquals(app.getString(R.string.invalid_daily_booking_date), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the field's date picker, selects the day, confirms, then idles so the field takes the
     * new date.
     */
    private fun setDate(screen: Activity, field: Int, date: LocalDate) {
        press(screen.findViewById(field))
        dialog(screen, "DatePickerDialog")
        val picker = (screen as FragmentActivity).supportFragmentManager.findFragmentByTag("DatePickerDialog") as DatePickerDialog
        // The picker takes a zero-based month, hence the minus one.
        picker.onDayOfMonthSelected(date.year, date.monthValue - 1, date.dayOfMonth)
        tap(picker.requireView().findViewById<View>(R.id.mdtp_ok))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A holiday from today to two days on is sent with a comment and confirmed.
     */
    @Test
    fun aHolidayOverSeveralDaysIsSentAndConfirmed() {
        val leave = newFromPlus(bookingsTab(), R.string.absence_or_holiday, "Mia")
        waitUntil { leave.findViewById<View>(R.id.tvEnd) != null }
        // The start stays at its default of today.
        setDate(leave, R.id.tvEnd, today.plusDays(2))
        // The count includes both ends: today, day 1 and day 2 make 3.
        assertTrue(shows(leave.findViewById(R.id.footerLayout), "3 days selected"))
        tap(leave.findViewById<View>(R.id.llBtnView), app.getString(R.string.holiday))
        leave.findViewById<View>(R.id.tvComment).first(EditText::class.java)!!.setText("Family trip")
        tap(leave.findViewById<View>(R.id.footerLayout).findViewById<View>(R.id.btnFooterSend))
        waitUntil { leave.findViewById<View>(R.id.btnHolidayReceiptAction) != null }
        // The receipt text is filled with the word "holiday".
        assertEquals(app.getString(R.string.holiday_receipt_text, "holiday"), leave.findViewById<TextView>(R.id.tvHolidayReceiptText).text.toString())
        // The card shows the end day in "EEEE, dd MMM".
        assertTrue(shows(leave.findViewById(R.id.cvHolidayReceiptCard), today.plusDays(2).format(DateTimeFormatter.ofPattern("EEEE, dd MMM", Locale.getDefault()))))
        // Kept from the start of today to 23:59:59 of day 2, both in the device's zone and
        // converted to UTC.
        assertKept("holiday", "daily", utc(today, LocalTime.MIN), utc(today.plusDays(2), LocalTime.of(23, 59, 59)), "Family trip")
    }

    // A start after the end moves the end along
    @Test
    fun aStartAfterTheEndMovesTheEnd() {
        // Setting the end first and then a start after it checks that the end is moved, not left
        // behind.
        val leave = newFromPlus(bookingsTab(), R.string.absence_or_holiday, "Mia")
        waitUntil { leave.findViewById<View>(R.id.tvEnd) != null }
        setDate(leave, R.id.tvEnd, today.plusDays(2))
        // A start of day 5 lies after the day-2 end.
        setDate(leave, R.id.tvStart, today.plusDays(5))
        // The end is moved onto the start, so one day is counted.
        assertTrue(shows(leave.findViewById(R.id.footerLayout), "1 day selected"))
        // Both fields then read the same.
        assertEquals(texts(leave.findViewById(R.id.tvStart)), texts(leave.findViewById(R.id.tvEnd)))
    }

    /**
     * An absence is sent from the details of the booking two days on.
     */
    @Test
    fun anAbsenceForABookedDayIsSentAndConfirmed() {
        val details = upcomingBooking()
        // Waits until the absent button is shown, then taps the absence text in the actions
        // container.
        waitUntil { details.findViewById<View>(R.id.btnBookingDetailsAbsent)?.isShown == true }
        tap(details.findViewById<View>(R.id.cvBookingDetailsActionsContainer), app.getString(R.string.absence))
        val leave = next(details)
        waitUntil { leave.findViewById<View>(R.id.footerLayout) != null }
        // The request card shows the booking's 8:00 UTC start in the device's zone.
        assertTrue(shows(leave.findViewById(R.id.cvRequestCard), clock(today.plusDays(2), 8)))
        leave.findViewById<View>(R.id.tvComment).first(EditText::class.java)!!.setText("Sick")
        tap(leave.findViewById<View>(R.id.footerLayout).findViewById<View>(R.id.btnFooterSend))
        waitUntil { leave.findViewById<View>(R.id.btnHolidayReceiptAction) != null }
        assertEquals(app.getString(R.string.holiday_receipt_text, "absence"), leave.findViewById<TextView>(R.id.tvHolidayReceiptText).text.toString())
        val day = today.plusDays(2).toString()
        // Kept as the booking's own hours, 08:00 to 17:00 UTC, with no zone conversion.
        assertKept("absent", "hourly", "${day}T08:00:00Z", "${day}T17:00:00Z", "Sick")
    }

    /**
     * A late pick-up is sent from the booking's details.
     */
    @Test
    fun aLatePickUpIsSent() {
        val details = upcomingBooking()
        waitUntil { details.findViewById<View>(R.id.btnBookingDetailsLate)?.isShown == true }
        tap(details.findViewById<View>(R.id.cvBookingDetailsActionsContainer), app.getString(R.string.notify_lateness))
        waitUntil { details.findViewById<Spinner>(R.id.spnCreateLatenessOptions)?.adapter != null }
        // Selecting option 1 must give a pick-up at 17:15 UTC, a quarter hour after the booking's
        // 17:00 end.
        details.findViewById<Spinner>(R.id.spnCreateLatenessOptions).setSelection(1)
        // Idles so the selection updates the time text.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(clock(today.plusDays(2), 17, 15), details.findViewById<TextView>(R.id.tvCreateLatenessTime).text.toString())
        details.findViewById<EditText>(R.id.txtLatenessReason).setText("Traffic")
        tap(details.findViewById<View>(R.id.btnLatenessSend))
        // The toast is the only sign that sending finished.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.late_pickup_success), ShadowToast.getTextOfLatestToast())
        val day = today.plusDays(2).toString()
        // A lateness has one moment, so its start and end are both 17:15 UTC.
        assertKept("late_pickup", "hourly", "${day}T17:15:00Z", "${day}T17:15:00Z", "Traffic")
    }
}
