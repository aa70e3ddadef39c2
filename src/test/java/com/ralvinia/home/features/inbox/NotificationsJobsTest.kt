/*
 * Drives the inbox's routing of pushes end to end. Each test logs the parent in, delivers a push
 * through tapPush, then follows the chain of started screens: home, then the inbox, then whatever
 * the inbox opens for the push's category and subcategory. Push data is built by adding maps, so
 * every case shares the same external_ref and adds only its own fields. openedBy takes the inbox's
 * started intent off the shadow's list. Other cases check a toast, the fragment named in
 * InboxDetailsActivity.FRAGMENT_TAG_KEY, or the answer of the EduComms channel.
 */
package com.ralvinia.home.features.inbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.ralvinia.home.R
import com.ralvinia.home.features.HomeActivity
import com.ralvinia.home.features.account.messages.view.ViewMessageFragment
import com.ralvinia.home.features.account.commscentre.ViewCommsPostFragment
import com.ralvinia.home.features.account.notifications.unsupported.UnsupportedNotificationFragment
import com.ralvinia.home.features.bookings.booking.details.BookingDetailsActivity
import com.ralvinia.home.features.health.medical.incident.IncidentActivity
import com.ralvinia.home.features.inbox.messages.EduCommsMessagesFragment
import com.ralvinia.home.features.initial.splash.SplashActivity
import com.ralvinia.home.features.learning.observation.ObservationDetailsActivity
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Open a push notification, unsupported notification, and how a notification is routed by its type. */
class NotificationsJobsTest : InboxTest() {

    /**
     * The external_ref that every push here carries, except the push for the parent's other
     * profile, which sends a ref of its own and makes the app switch profile.
     */
    private val mine = mapOf("external_ref" to "ref-parent-1")
    /**
     * An observation push is mine plus category, subcategory and observation_id. The id travels as
     * the string "3001" and is checked below as the int extra 3001.
     */
    private val observation = mine + mapOf("category" to "EDUCATOR_OBSERVATION", "subcategory" to "CREATED", "observation_id" to "3001")

    /** The screen that [inbox] opened, taken off the started list so that a later [next] can't take it. */
    private fun openedBy(inbox: android.app.Activity): Intent {
        // The inbox starts its screen only after routing the push, so the test waits for it first.
        // nextStartedActivity then removes the intent it returns from the shadow's list.
        waitUntil { startedBy(inbox) != null }
        return shadowOf(inbox).nextStartedActivity
    }

    @Test
    fun tappingAPushOpensTheInboxWhichOpensTheObservation() {
        login()
        // tapPush returns the home screen started with the notification's intent, and the screen
        // that home starts next must be the inbox.
        val inbox = next(tapPush(observation))
        assertTrue(inbox is InboxActivity)
        val opened = openedBy(inbox)
        assertEquals(ObservationDetailsActivity::class.java.name, opened.component?.className)
        // The default 0 makes a missing extra fail. A match also shows that the push's string
        // "3001" became an int extra.
        assertEquals(3001, opened.getIntExtra("observation_id", 0))
    }

    // A push for the parent's other profile switches to that profile, then opens its item
    @Test
    fun aPushForTheOtherProfileSwitchesToItAndOpensTheItem() {
        // This account has two profiles, so login leads to a provider choice rather than straight
        // to home.
        val login = tryLogin("two.profiles@example.com", "Password1")
        val choice = next(login)
        tap(choice.findViewById(R.id.rvProviders), "Sunny Hill Early Learning")
        waitUntil { choice.isFinishing }
        // The choice screen finishes with RESULT_OK, and the test hands that result to the login
        // screen itself through receiveResult before login goes on.
        shadowOf(login).receiveResult(choice.intent, Activity.RESULT_OK, null)
        next(login)
        // ref-two-102 belongs to the profile that was not chosen, yet the incident from this push
        // must still open.
        val inbox = next(tapPush(mapOf("external_ref" to "ref-two-102", "category" to "CHILD_EVENT", "subcategory" to "INCIDENT", "event_id" to "1101")))
        assertEquals(IncidentActivity::class.java.name, openedBy(inbox).component?.className)
    }

    // Tapped while the app was closed, the system opens the launcher with the push's data
    @Test
    fun aPushTappedWhileTheAppWasClosedGoesThroughTheSplashToTheInbox() {
        login()
        // With the welcome screen turned off, the splash goes straight on to home.
        SharedPreferencesHelpers(PreferenceManager.getDefaultSharedPreferences(app)).setDisplayWelcomeScreen(false)
        // The google.message_id extra, together with the push's data as plain extras, is how FCM
        // hands a tapped notification to the launcher when the app is not running.
        val launch = Intent(app, SplashActivity::class.java).putExtra("google.message_id", "0:1")
        observation.forEach { (key, value) -> launch.putExtra(key, value) }
        val home = next(start(SplashActivity::class.java, launch))
        assertTrue(home is HomeActivity)
        // The chain runs splash, then home, then the inbox, then the observation.
        assertEquals(ObservationDetailsActivity::class.java.name, openedBy(next(home)).component?.className)
    }

    // A new EduComms message opens at the message, not scrolled down to its comments
    @Test
    fun anEduCommsMessagePushOpensTheMessageAtItsTop() {
        login()
        // The chain is home, then the inbox, then the message screen. The cast is needed because
        // the test reads that screen's fragments.
        val message = next(next(tapPush(mine + mapOf("category" to "MESSAGE", "subcategory" to "SERVICE_PARENT_MESSAGE", "message_id" to "12")))) as FragmentActivity
        lateinit var module: EduCommsMessagesFragment
        // Stores the first EduCommsMessagesFragment in module and waits until its view exists
        // before its engine is used.
        waitUntil { message.supportFragmentManager.fragments.filterIsInstance<EduCommsMessagesFragment>().firstOrNull()?.also { module = it }?.view != null }
        // messageId comes from message_id "12", and scrollToComment must be false, so the message
        // opens at its top rather than at its comments.
        assertEquals("{\"messageId\":12,\"scrollToComment\":false}", eduCommsAnswers(module, message, "receiveViewMessageModel")["receiveViewMessageModel"])
    }

    @Test
    fun anUnsupportedPushAsksToUpdateTheAppInTheStore() {
        login()
        // PARTY with INVITED is a pair the app treats as unsupported, so the inbox opens the
        // update prompt instead of an item.
        val inbox = next(tapPush(mine + mapOf("category" to "PARTY", "subcategory" to "INVITED")))
        val prompt = next(inbox)
        assertEquals(UnsupportedNotificationFragment::class.java.name, prompt.intent.getStringExtra(InboxDetailsActivity.FRAGMENT_TAG_KEY))
        seen(prompt.window.decorView, app.getString(R.string.unsupported_notification_message))
        tap(prompt.window.decorView, app.getString(R.string.update))
        // The Update button must start a view of this app's own listing, aimed at the Play Store
        // package.
        val store = startedBy(prompt)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.ralvinia.home", store.dataString)
    }

    // An item the server no longer has
    @Test
    fun aMissingObservationShowsTheObservationError() {
        login()
        // Map plus with a pair replaces an existing key, so 3001 becomes 999999 and the other
        // observation fields stay as they are.
        val inbox = next(tapPush(observation + ("observation_id" to "999999")))
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.notification_error_observations), ShadowToast.getTextOfLatestToast())
        // A missing item opens no screen; the inbox only shows the toast.
        assertEquals(null, startedBy(inbox))
    }

    @Test
    fun anIncidentNotificationOpensTheIncidentRecord() {
        login()
        val inbox = next(tapPush(mine + mapOf("category" to "CHILD_EVENT", "subcategory" to "INCIDENT", "event_id" to "1101")))
        assertEquals(IncidentActivity::class.java.name, openedBy(inbox).component?.className)
    }

    @Test
    fun anActionedExtraDayOpensTheBookingAndOtherRequestsOpenTheBookingsTab() {
        login()
        // EXTRADAY_ACTIONED carries a booking key, and the inbox opens that booking's details.
        val inbox = next(tapPush(mine + mapOf("category" to "BOOKING_REQUEST", "subcategory" to "EXTRADAY_ACTIONED", "booking_fkey" to "ralvinia-5004")))
        assertEquals(BookingDetailsActivity::class.java.name, openedBy(inbox).component?.className)
        // HOLIDAY_ACTIONED carries no key, so the inbox sends the parent home with STARTING_TAB
        // set to the bookings menu item.
        val other = next(tapPush(mine + mapOf("category" to "BOOKING_REQUEST", "subcategory" to "HOLIDAY_ACTIONED")))
        // Resource ids are never 0, so the default 0 can't match and a missing extra fails.
        assertEquals(R.id.menuItemBookings, openedBy(other).getIntExtra("STARTING_TAB", 0))
    }

    /** The title that the post opened by a tapped push with [data] shows, on a [screen] of the inbox. */
    private fun pushedPostTitle(data: Map<String, String>, screen: Class<*>): String {
        login()
        // The chain is home, then the inbox, then the post screen, whose hosted fragment is named
        // by FRAGMENT_TAG_KEY.
        val post = next(next(tapPush(mine + data)))
        assertEquals(screen.name, post.intent.getStringExtra(InboxDetailsActivity.FRAGMENT_TAG_KEY))
        val title = post.findViewById<TextView>(R.id.tlMessageTitle)
        // The title fills only once the post has loaded, so empty text means it is not loaded yet.
        waitUntil { title.text.isNotEmpty() }
        return title.text.toString()
    }

    @Test
    fun aNewsFeedNotificationOpensTheAdminPost() {
        // The newsfeed post and the CommsCentre post below open in different fragments but must
        // show the same title.
        assertEquals("Sun safety week", pushedPostTitle(mapOf("category" to "NEWSFEED_POST", "subcategory" to "CREATED", "newsfeed_id" to "7001", "center_fkey" to "ralvinia-101"), ViewMessageFragment::class.java))
    }

    @Test
    fun aCommsCentrePushOpensItsPost() {
        assertEquals("Sun safety week", pushedPostTitle(mapOf("category" to "COMMSCENTRE", "subcategory" to "CREATED", "message_post_fkey" to "ralvinia-6101"), ViewCommsPostFragment::class.java))
    }
}
