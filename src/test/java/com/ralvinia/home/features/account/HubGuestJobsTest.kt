/*
 * Exercises the Contacts Flutter module's method channel and the hub guest screens: listing a
 * parent's guests, inviting one with a hand-entered address and editing a guest's address. Channel
 * tests open their own MethodChannel on the activity's Flutter engine with the JSON codec, record
 * each answer into a map or set and wait until every call has been answered. Guest tests reach
 * HubGuestActivity by tapping an invitation-accepted push, type into the stardust fields through
 * their inner EditText, and check what the app saved through kept("hubGuests").
 */
package com.ralvinia.home.features.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.ralvinia.home.R
import com.ralvinia.home.features.account.contacts.ContactsFlutterActivity
import com.ralvinia.home.features.account.guests.HubGuestActivity
import com.ralvinia.home.features.inbox.InboxTest
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Contacts (Flutter module), hub guests: list, invite, edit address. */
class HubGuestJobsTest : InboxTest() {

    /** The app opens the guest list when a guest accepted an invitation. */
    private fun openHubGuests(): Activity {
        login()
        // The push's category, subcategory and external reference open the inbox first; the guest
        // list is the screen the inbox starts next.
        val inbox = next(tapPush(mapOf("category" to "GUARDIAN_PROFILE", "subcategory" to "INVITATION_ACCEPTED", "external_ref" to "ref-parent-1")))
        val guests = next(inbox)
        assertTrue(guests is HubGuestActivity)
        return guests
    }

    /**
     * Each form field is a wrapper view, so the text goes into the EditText with id tiEditText
     * inside it.
     */
    private fun type(screen: Activity, fieldId: Int, text: String) =
        screen.findViewById<View>(fieldId).findViewById<EditText>(R.id.tiEditText).setText(text)

    /**
     * The footer's action button submits the address form.
     */
    private fun footer(screen: Activity) = screen.findViewById<ButtonFooterView>(R.id.footerView).getActionButton()

    @Test
    fun contactsModuleGetsPermissionsChildrenAndCountriesOverTheChannel() {
        val home = accountRow("Contacts")
        val contacts = next(home) as ContactsFlutterActivity
        // The channel name and JSON codec must match those of ContactsFlutterActivity, or the
        // calls below get no answer.
        val channel = MethodChannel(contacts.provideFlutterEngine(contacts)!!.dartExecutor.binaryMessenger, ContactsFlutterActivity.CONTACTS_CHANNEL, JSONMethodCodec.INSTANCE)
        val answers = mutableMapOf<String, Any?>()
        // Three calls, each recorded under its own method name, so the map reaches size 3 only
        // when all have been answered.
        listOf("hasContactsReadPermission", "getListChildren", "getCountries").forEach { method ->
            channel.invokeMethod(method, null, object : MethodChannel.Result {
                override fun success(result: Any?) { answers[method] = result }
                // A missing handler is recorded as a string, so the wait still ends and the
                // assertion shows which method was not implemented.
                override fun notImplemented() { answers[method] = "not implemented" }
            })
        }
        waitUntil { answers.size == 3 }
        assertEquals(true, answers["hasContactsReadPermission"])
        // getListChildren answers with text that includes the children's names.
        assertTrue((answers["getListChildren"] as String).contains("Mia"))
        // getCountries answers with a JSON array as a string; its first country is Australia.
        assertEquals("Australia", JSONArray(answers["getCountries"] as String).getJSONObject(0).getString("name"))
    }

    @Test
    fun contactsModulesCrashReportAndLogEventAreAnswered() {
        val home = accountRow("Contacts")
        val contacts = next(home) as ContactsFlutterActivity
        val channel = MethodChannel(contacts.provideFlutterEngine(contacts)!!.dartExecutor.binaryMessenger, ContactsFlutterActivity.CONTACTS_CHANNEL, JSONMethodCodec.INSTANCE)
        val answered = mutableSetOf<String>()
        // Each method receives an object under its own argument key with the same event name.
        mapOf("sendCrashReport" to "crashReportArgKey", "addLogEvent" to "eventArgKey").forEach { (method, key) ->
            channel.invokeMethod(method, JSONObject().put(key, "contacts_opened"), object : MethodChannel.Result {
                // Either kind of answer counts: the test checks only that both calls are answered.
                override fun success(result: Any?) { answered += method }
                override fun notImplemented() { answered += method }
            })
        }
        waitUntil(5) { answered.size == 2 }
    }

    @Test
    fun guestListShowsTheParentsGuests() {
        val guests = openHubGuests()
        waitUntil { row(guests.findViewById(R.id.rvHubGuests), "Rose Morgan") != null }
    }

    @Test
    fun parentInvitesAGuestWithAManualAddress() {
        val guests = openHubGuests() as HubGuestActivity
        waitUntil { row(guests.findViewById(R.id.rvHubGuests), "Rose Morgan") != null }
        // Invite and then Next are tapped by their visible text in the window.
        tap(guests.window.decorView, app.getString(R.string.invite))
        tap(guests.window.decorView, app.getString(R.string.next))
        // The manual-address link appears only once the invite form is shown.
        waitUntil { guests.findViewById<View>(R.id.tvManualAddress) != null }
        // The nanoTime suffix makes the address unique, so the single() lookup below finds exactly
        // one kept guest even if earlier guests are stored.
        val email = "guest${System.nanoTime()}@example.com"
        type(guests, R.id.txtAddHGEmail, email)
        type(guests, R.id.txtAddHGFirstName, "June")
        type(guests, R.id.txtAddHGLastName, "Morgan")
        manualAddress(guests, "9 Hill Road")
        // The confirmation view appears only after the invite has been submitted.
        waitUntil { guests.findViewById<View>(R.id.tbHGConfirm) != null }
        // single() throws if no kept guest, or more than one, has this address.
        val kept = kept("hubGuests").let { all -> (0 until all.length()).map { all.getJSONObject(it) } }.single { it.getString("email") == email }
        assertEquals("June", kept.getString("first_name"))
        assertEquals("9 Hill Road", kept.getJSONObject("address").getString("address_line1"))
    }

    @Test
    fun parentEditsAGuestsAddress() {
        val guests = openHubGuests()
        clickRow(guests, R.id.rvHubGuests, "Rose Morgan")
        manualAddress(guests, "7 Rose Lane")
        // The success toast is shown after the address update returns.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.address_update_successful), ShadowToast.getTextOfLatestToast())
        // Looks up the kept guest with id 31, the guest whose address was just edited.
        val kept = kept("hubGuests").let { all -> (0 until all.length()).map { all.getJSONObject(it) } }.single { it.getInt("id") == 31 }
        assertEquals("7 Rose Lane", kept.getJSONObject("address").getString("address_line1"))
    }

    /** Enters an address by hand, starting at [line1], and taps the footer's button. */
    private fun manualAddress(guests: Activity, line1: String) {
        // The manual-address option swaps address search for the individual fields typed below.
        tap(guests.window.decorView, app.getString(R.string.add_hg_manual_address))
        type(guests, R.id.txtAddressLine1, line1)
        type(guests, R.id.txtSuburb, "Springfield")
        // Suburb and postcode are the same for every call; only the first address line varies.
        type(guests, R.id.txtPostcode, "2000")
        tap(footer(guests))
    }
}
