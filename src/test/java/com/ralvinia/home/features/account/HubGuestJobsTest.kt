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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** M9 contacts (Flutter module), M10 hub guests: list, invite, edit address. */
class HubGuestJobsTest : InboxTest() {

    /** The app opens the guest list when a guest accepted an invitation. */
    private fun openHubGuests(): Activity {
        login()
        val inbox = next(tapPush(mapOf("category" to "GUARDIAN_PROFILE", "subcategory" to "INVITATION_ACCEPTED", "external_ref" to "ref-parent-1")))
        val guests = next(inbox)
        assertTrue(guests is HubGuestActivity)
        return guests
    }

    private fun type(screen: Activity, fieldId: Int, text: String) =
        screen.findViewById<View>(fieldId).findViewById<EditText>(R.id.tiEditText).setText(text)

    private fun footer(screen: Activity) = screen.findViewById<ButtonFooterView>(R.id.footerView).getActionButton()

    // M9
    @Test
    fun contactsModuleGetsPermissionsChildrenAndCountriesOverTheChannel() {
        val home = accountRow("Contacts")
        val contacts = next(home) as ContactsFlutterActivity
        val channel = MethodChannel(contacts.provideFlutterEngine(contacts)!!.dartExecutor.binaryMessenger, ContactsFlutterActivity.CONTACTS_CHANNEL, JSONMethodCodec.INSTANCE)
        val answers = mutableMapOf<String, Any?>()
        listOf("hasContactsReadPermission", "getListChildren", "getCountries").forEach { method ->
            channel.invokeMethod(method, null, object : MethodChannel.Result {
                override fun success(result: Any?) { answers[method] = result }
                override fun notImplemented() { answers[method] = "not implemented" }
            })
        }
        waitUntil { answers.size == 3 }
        assertEquals(true, answers["hasContactsReadPermission"])
        assertTrue((answers["getListChildren"] as String).contains("Mia"))
        assertEquals("Australia", JSONArray(answers["getCountries"] as String).getJSONObject(0).getString("name"))
    }

    // M10
    @Test
    fun guestListShowsTheParentsGuests() {
        val guests = openHubGuests()
        waitUntil { row(guests.findViewById(R.id.rvHubGuests), "Rose Morgan") != null }
    }

    // M10
    @Test
    fun parentInvitesAGuestWithAManualAddress() {
        val guests = openHubGuests() as HubGuestActivity
        waitUntil { row(guests.findViewById(R.id.rvHubGuests), "Rose Morgan") != null }
        guests.findViewById<View>(R.id.menuItemHubGuests).performClick()
        waitUntil { guests.findViewById<View>(R.id.btnNext) != null }
        guests.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { guests.findViewById<View>(R.id.tvManualAddress) != null }
        val email = "guest${System.nanoTime()}@example.com"
        type(guests, R.id.txtAddHGEmail, email)
        type(guests, R.id.txtAddHGFirstName, "June")
        type(guests, R.id.txtAddHGLastName, "Morgan")
        guests.findViewById<View>(R.id.tvManualAddress).performClick()
        type(guests, R.id.txtAddressLine1, "9 Hill Road")
        type(guests, R.id.txtSuburb, "Springfield")
        type(guests, R.id.txtPostcode, "2000")
        waitUntil { footer(guests).isEnabled }
        footer(guests).performClick()
        waitUntil { guests.findViewById<View>(R.id.tbHGConfirm) != null }
    }

    // M10
    @Test
    fun parentEditsAGuestsAddress() {
        val guests = openHubGuests()
        clickRow(guests, R.id.rvHubGuests, "Rose Morgan")
        waitUntil { guests.findViewById<View>(R.id.tvManualAddress) != null }
        guests.findViewById<View>(R.id.tvManualAddress).performClick()
        type(guests, R.id.txtAddressLine1, "7 Rose Lane")
        type(guests, R.id.txtSuburb, "Springfield")
        type(guests, R.id.txtPostcode, "2000")
        waitUntil { footer(guests).isEnabled }
        footer(guests).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.address_update_successful), ShadowToast.getTextOfLatestToast())
    }
}
