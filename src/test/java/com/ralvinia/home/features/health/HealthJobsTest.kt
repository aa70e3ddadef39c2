/*
 * Robolectric tests of the health dashboard, its category timelines and the add, edit and delete
 * screens. Results are checked both on screen and against events read back from the server with
 * serverEvents. Tests that write mark their event with a note from unique(), then find it among
 * the server's events by that note. ownToiletingEvent creates an event through SputnikClient
 * before the screens open, so the timeline can list it. ownToiletingDetails chains login, that
 * creation, the dashboard and a tap on the event's row.
 */
package com.ralvinia.home.features.health

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.ralvinia.home.R
import com.ralvinia.home.features.health.details.HealthEventDetailsActivity
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField
import com.ralvinia.stardust.components.atoms.texts.UserInputField
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView
import com.ralvinia.stardust.components.organisms.CalendarSelectionDialog
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The health dashboard, its timelines and the events a parent adds, edits and deletes. */
class HealthJobsTest : HealthTest() {

    /** Mia's toileting event, created by this parent through the app's own client at a random free minute so far today; returns the time its row shows. */
    private fun ownToiletingEvent(note: String): String {
        // The minutes already used today by toileting and nappy events, as HH:mm.
        val taken = serverEvents(ChildEventCategory.TOILET, ChildEventCategory.NAPPY_CHANGE).map { LocalTime.parse(it.getTime()).toString("HH:mm") }
        // A random minute from midnight up to now, inclusive: at 09:30 the range is 0 to 570.
        // Picking is repeated until the HH:mm prefix is not taken, so the new row's time can be
        // tapped without ambiguity.
        val time = generateSequence { LocalTime.MIDNIGHT.plusMinutes((0..LocalTime.now().millisOfDay / 60000).random()).toString("HH:mm:ss") }
            .first { it.take(5) !in taken }
        // Stays null until the client's callback runs, which is what the wait below watches.
        var created: Boolean? = null
        // Start and end are the same moment.
        SputnikClient.createToiletingEvent(mia, miasService, ChildEventAction.POO, note, LocalDate.now().toString(), time, time) { created = it }
        waitUntil { created != null }
        assertTrue(created!!)
        // Returned in "h:mm a", the form the timeline row shows.
        return LocalTime.parse(time).toString("h:mm a")
    }

    /** From the dashboard, the nutrition timeline's add screen with its photo choice asked for; returns the add screen. */
    private fun mealPhotoChoice(screen: Activity): Activity {
        // Opens the nutrition timeline, then its add screen, and taps the photo upload option.
        screen.tapWord(app.getString(R.string.health_title_nutrition))
        screen.tapWord(app.getString(R.string.add))
        val add = next(screen)
        add.tapText(app.getString(R.string.nutrition_upload_photo))
        return add
    }

    /**
     * The notes of every toileting and nappy event on the server.
     */
    private fun toiletingNotes() = serverEvents(ChildEventCategory.TOILET, ChildEventCategory.NAPPY_CHANGE).map { it.note }

    /** Logs in, creates the parent's own toileting event with [note], and opens its details from the toileting timeline: (timeline, details). */
    private fun ownToiletingDetails(note: String): Pair<Activity, Activity> {
        // Logs in, creates the event, then opens the toileting timeline from the dashboard.
        val home = login()
        val time = ownToiletingEvent(note)
        val screen = dashboard(home)
        screen.tapWord(app.getString(R.string.health_title_toileting))
        // The row is found by the time ownToiletingEvent returned.
        screen.tapText(time)
        val details = next(screen)
        // Waits for the note, so details has loaded the event.
        details.waitFor(note)
        return screen to details
    }

    /**
     * The dashboard shows the child, the sleep state, today's title and the latest toileting
     * event.
     */
    @Test
    fun dashboardShowsTheChildsDayFromTheServer() {
        val screen = dashboard(viewAll = true)
        screen.waitFor("Mia  •  Sunny Hill Early Learning")
        screen.waitFor("Sleeping")
        assertTrue(screen.texts().contains("Today"))
        // the toileting card shows the day's latest toileting event: its name and time
        val latest = serverEvents(ChildEventCategory.TOILET, ChildEventCategory.NAPPY_CHANGE).maxBy { it.getTime() }
        // The label's resource name is built from category and action, for example TOILET and POO
        // give "toilet_poo_timeline". A missing resource makes getString throw.
        val name = app.getString(app.resources.getIdentifier("${latest.category}_${latest.action}_timeline".lowercase(), "string", app.packageName))
        // Only subtitle views count, so the same text elsewhere does not match.
        screen.waitFor("$name  •  ${LocalTime.parse(latest.getTime()).toString("h:mm a")}") { it.id == R.id.tlCardSubtitle }
    }

    @Test
    fun categoryCardOpensThatCategorysDayTimeline() {
        // Checks the toileting timeline's contents, then picks the same day a year back from the
        // dashboard.
        val screen = dashboard()
        screen.tapWord(app.getString(R.string.health_title_toileting))
        screen.waitFor("Wet nappy")
        screen.waitFor("Educator Priya")
        // The toileting timeline lists no meals.
        assertFalse(screen.texts().contains("Lunch"))
        // back on the dashboard, the same day a year back, picked on its calendar, is not titled Today
        (screen as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        screen.tapWord("Today")
        val yearBack = LocalDate.now().minusYears(1)
        // The last calendar dialog is the one just opened by tapping "Today".
        val calendar = screen.supportFragmentManager.fragments.filterIsInstance<CalendarSelectionDialog>().last()
        // Twelve pages back from the current month.
        repeat(12) { (calendar.view as MaterialCalendarView).goToPrevious() }
        screen.waitFor(yearBack.toString("MMMM yyyy"))
        screen.tapWord(yearBack.dayOfMonth.toString())
        screen.waitFor(yearBack.toString("EEE, d MMM"))
        // On a past day, the right-hand arrow must be shown.
        assertTrue(screen.findViewById<View>(R.id.ivRight).isShown)
    }

    @Test
    fun weekViewSummarisesDaysAndOpensADaysEvents() {
        val screen = dashboard()
        screen.tapWord(app.getString(R.string.health_title_toileting))
        screen.tapWord(app.getString(R.string.health_timeline_tab_week))
        // A week row is found by its " events" text.
        screen.tapText(" events")
        val summary = next(screen)
        // A week row opens the events screen for that day.
        assertTrue(summary is HealthEventDetailsActivity)
        summary.waitFor("Wet nappy")
    }

    @Test
    fun ownEventShowsItsDetailsAndCanBeDeleted() {
        // The note picks out this test's event on the server.
        val note = unique()
        val (screen, details) = ownToiletingDetails(note)
        details.tapWord(app.getString(R.string.delete_event_dialog_delete_action))
        // Confirms the delete in the dialog that follows.
        confirm()
        returned(screen, details)
        // The note is gone from the server.
        assertFalse(toiletingNotes().contains(note))
    }

    // The server no longer has the event (deleted elsewhere)
    @Test
    fun failedDeleteShowsTheErrorAndKeepsTheEvent() {
        // Creates the event, then deletes it straight through the client, so the app's own delete
        // then fails.
        val note = unique()
        val (_, details) = ownToiletingDetails(note)
        var gone = false
        // The server event is found by its note and deleted; the wait below lasts until the
        // callback reports success.
        SputnikClient.deleteHealthEvent(serverEvents(ChildEventCategory.TOILET, ChildEventCategory.NAPPY_CHANGE).first { it.note == note }.id) { gone = it }
        waitUntil { gone }
        details.tapWord(app.getString(R.string.delete_event_dialog_delete_action))
        confirm()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.delete_event_error_message), ShadowToast.getTextOfLatestToast())
        // The details screen stays open after the error.
        assertFalse(details.isFinishing)
    }

    // An educator's event is read-only for the parent
    @Test
    fun educatorsEventOffersNoEditOrDelete() {
        // An educator's "Wet nappy" event is opened and must show neither delete nor edit.
        val screen = dashboard()
        screen.tapWord(app.getString(R.string.health_title_toileting))
        screen.tapText("Wet nappy")
        val details = next(screen)
        details.waitFor("Educator Sam")
        assertFalse(details.findViewById<View>(R.id.bfDeleteHealthEvent).isShown)
        assertFalse(details.findViewById<View>(R.id.bfEditHealthEvent).isShown)
    }

    @Test
    fun addedToiletingEventShowsInTheDayList() {
        // Adds a "Soiled clothing" event with a note and checks both the day list and the server.
        val screen = dashboard()
        screen.tapWord(app.getString(R.string.health_title_toileting))
        screen.tapWord(app.getString(R.string.add))
        val add = next(screen)
        add.tapText("Soiled clothing")
        val note = unique()
        add.findViewById<MultiLineUserInputField>(R.id.txtToiletingNotes).setText(note)
        // Saving returns to the timeline, which must list the new event.
        add.tapWord(app.getString(R.string.save))
        returned(screen, add)
        screen.waitFor("Soiled clothing")
        assertTrue(toiletingNotes().contains(note))
    }

    @Test
    fun editedToiletingNoteReachesTheServer() {
        // Replaces the note of the parent's own event and checks the server holds only the new
        // one.
        val note = unique()
        val (_, details) = ownToiletingDetails(note)
        details.tapWord(app.getString(R.string.edit))
        val edit = next(details)
        val edited = unique()
        edit.findViewById<MultiLineUserInputField>(R.id.txtToiletingNotes).setText(edited)
        edit.tapWord(app.getString(R.string.save))
        // Waits until saving finishes the edit screen before the server is read.
        waitUntil { edit.isFinishing }
        assertTrue(toiletingNotes().contains(edited))
        assertFalse(toiletingNotes().contains(note))
    }

    // An edited event keeps its type
    @Test
    fun editingRefusesAnotherToiletingType() {
        // The edit screen must show the event's own type selected and refuse a switch to another
        // type.
        val (_, details) = ownToiletingDetails(unique())
        details.tapWord(app.getString(R.string.edit))
        val edit = next(details)
        // the edited event's type shows selected
        val row = generateSequence<View>(edit.waitFor("Poo")) { it.parent as? View }.first { it.parent is RecyclerView }
        // The row's background must be a ColorDrawable in the selected colour.
        assertEquals(app.getColor(R.color.selected_item_color), (row.background as ColorDrawable).color)
        edit.tapText("Wee")
        // Tapping another type shows the refusal toast.
        assertEquals(app.getString(R.string.can_not_change_event_type), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun addedSleepShowsInTheSleepTimeline() {
        // Adds a sleep from 1:mm to 2:mm with a shared random minute, and checks the timeline and
        // the server.
        val screen = dashboard()
        screen.tapWord(app.getString(R.string.health_title_sleep))
        screen.tapWord(app.getString(R.string.add))
        val add = next(screen)
        val save = add.findViewById<ButtonFooterView>(R.id.footerView).getActionButton()
        // One random minute is used for both asleep and wake-up times.
        val minute = (0..59).random()
        // The fields react to a raw ACTION_UP touch, which opens the time picker.
        add.findViewById<UserInputField>(R.id.asleepTime).tiEditText.dispatchTouchEvent(up())
        pickTime(add, 1, minute)
        add.findViewById<UserInputField>(R.id.wakeUpTime).tiEditText.dispatchTouchEvent(up())
        pickTime(add, 2, minute)
        // Save stays disabled until a sleep quality is picked, even with both times set.
        assertFalse(save.isEnabled)
        add.tapText("Slept well")
        val note = unique()
        add.findViewById<MultiLineUserInputField>(R.id.txtNotes).setText(note)
        tap(save)
        returned(screen, add)
        // The wake-up time is shown with a zero-padded minute: minute 7 reads "2:07 AM".
        screen.waitFor("2:%02d AM".format(minute))
        // One sleep entry is stored as three server events, told apart by action.
        assertEquals(setOf("SLEEP", "SLEPT_WELL", "WAKE_UP"), serverEvents(ChildEventCategory.SLEEP).filter { it.note == note }.map { it.action }.toSet())
    }

    /**
     * A bare ACTION_UP at the origin with zero times.
     */
    private fun up() = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0)

    /**
     * Eating events whose details, as text, contain the given text.
     */
    private fun eatingWith(text: String) = serverEvents(ChildEventCategory.EATING).filter { it.details.toString().contains(text) }

    /**
     * Adds a pasta meal with a note and checks that exactly one eating event carries that note.
     */
    @Test
    fun mealFromTheFoodListShowsInTheNutritionTimeline() {
        val screen = dashboard()
        screen.tapWord(app.getString(R.string.health_title_nutrition))
        screen.tapWord(app.getString(R.string.add))
        val add = next(screen)
        add.tapText("Pasta")
        val note = unique()
        add.findViewById<MultiLineUserInputField>(R.id.tvAddNutritionNotes).setText(note)
        // Adds the food to the meal, then moves on to the review, which must still list it.
        add.tapWord(app.getString(R.string.add))
        add.tapWord(app.getString(R.string.next))
        add.waitFor("Pasta")
        add.tapWord(app.getString(R.string.save))
        returned(screen, add)
        // "You" in the timeline marks the parent's own meal.
        screen.waitFor("You")
        assertEquals(1, eatingWith(note).size)
    }

    // The phone turns while the day picker is open
    @Test
    fun turningThePhoneClosesTheDayPicker() {
        // Opens the day picker by tapping "Today" and waits for its dialog before turning.
        val screen = dashboard()
        screen.tapWord("Today")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        turn(screen)
        // The dialog opened by the tap must be closed after turning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    // The phone turns while the photo choice is open
    @Test
    fun turningThePhoneClosesThePhotoChoice() {
        // Opens the photo choice and waits until its gallery option shows before turning.
        val add = mealPhotoChoice(dashboard())
        add.waitFor(app.getString(R.string.upload_photo_choose_from_gallery))
        turn(add)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun mealFromAPhotoIsUploadedAndShowsInTheNutritionTimeline() {
        // Picks a gallery photo, describes it with a unique text and saves.
        val screen = dashboard()
        val add = mealPhotoChoice(screen)
        add.tapWord(app.getString(R.string.upload_photo_choose_from_gallery))
        pickFromGallery(add)
        val meal = unique()
        add.findViewById<MultiLineUserInputField>(R.id.tvPhotoNutritionDescription).setText(meal)
        add.tapWord(app.getString(R.string.save))
        returned(screen, add)
        screen.waitFor("You")
        // single() requires exactly one event with that description, and that event must carry one
        // media item.
        assertEquals(1, eatingWith(meal).single().media.size)
    }
}
