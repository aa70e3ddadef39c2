/*
 * Hosts the booking-creation flow. onCreate copies the companion's date, child and service into
 * the activity-scoped NewBookingViewModel, shows the suggestions fragment first and logs a start
 * event. Both the back button and the toolbar home button go through canExit. If the receipt
 * fragment is present, the activity finishes at once. If the suggestions fragment is the only
 * back-stack entry and holds shopping list items, the user must confirm the discard. Otherwise the
 * default back behaviour runs.
 */
package com.ralvinia.home.features.bookings.booking.create

import android.content.DialogInterface
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.velralin.model.Child
import com.velralin.model.Service
import com.ralvinia.home.R
import com.ralvinia.home.common.firebase.events.AnalyticEventAction
import com.ralvinia.home.common.firebase.events.AnalyticEventCategory
import com.ralvinia.home.common.firebase.events.AnalyticsEventLogger
import com.ralvinia.home.features.bookings.booking.create.receipt.BookingReceiptFragment
import com.ralvinia.home.features.bookings.booking.create.receipt.RECEIPT_FRAGMENT_TAG
import com.ralvinia.home.features.bookings.booking.create.suggestions.BookingSuggestionsFragment
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.viewmodels.booking.NewBookingViewModel

class CreateBookingActivity : AppCompatActivity() {

    /**
     * These values are shared by every instance and are read only in onCreate, so they must be set
     * before the activity starts; nothing here clears them, so they persist into the next launch.
     */
    companion object {
        var selectedDate : String = ""
        var child: Child? = null
        var selectedService: Service? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_booking)

        // Scoped to this activity, so fragments that request NewBookingViewModel from their
        // activity get this same instance with the values copied below.
        var viewModel = ViewModelProviders.of(this).get(NewBookingViewModel::class.java)
        viewModel.selectedDate  = selectedDate
        viewModel.selectedChild = child
        viewModel.selectedService = selectedService
        showBookingSuggestionsFragment()

        AnalyticsEventLogger(this).logAction(AnalyticEventCategory("bookings", "booking"), AnalyticEventAction("add", "start"))
    }

    /**
     * show first view in the activity
     */
    private fun showBookingSuggestionsFragment(){
        // getSuggestionsFragment later finds this fragment through the back-stack name and tag
        // "BookingSuggestionsFragment".
        FragmentHelpers(supportFragmentManager)
                .addFragment(R.id.flCreateBookingRootContainer, BookingSuggestionsFragment(), true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up button runs the same exit check as the hardware back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * If back button pressed, ask for confirmation if the suggestions fragment has items in the shopping list
     */
    override fun onBackPressed() {
        canExit()
    }

    /**
     * The receipt is checked first, so once a booking has reached the receipt, back closes the
     * flow without asking. Each let block returns Unit, which is non-null, so the elvis chain
     * moves on only when a fragment lookup returns null.
     */
    private fun canExit() {
        getReceiptFragment()?.let {
            finish()
        } ?: getSuggestionsFragment()?.let { it ->
            if (it.hasItemsInShoppingList()) {
                // ask to confirm before discarding the selections
                val dialog = AlertDialog.Builder(this)
                        .setTitle(getString(R.string.discard_selections_title))
                        .setMessage(getString(R.string.discard_selections_desc))
                        .setPositiveButton(R.string.yes) { _: DialogInterface, _: Int ->
                            finish()
                        }
                        .setNegativeButton(getString(R.string.no), null)
                        .create()

                // The dialog's buttons exist only once it is shown, so they are recoloured in the
                // show listener rather than right after create().
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(resources.getColor(R.color.color_hull_orange_3))
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(resources.getColor(R.color.color_hull_orange_3))
                }

                dialog.show()
            } else {
                //nothing to discard
                finish()
            }
        } ?: super.onBackPressed()
    }

    /**
     * Returns the suggestions fragment only when it is the single back-stack entry under that
     * name; with more entries this returns null, so back falls through to super and pops the
     * stack.
     */
    private fun getSuggestionsFragment(): BookingSuggestionsFragment? {
        supportFragmentManager.let {fm ->
            if (fm.backStackEntryCount ==1) {
                if (fm.getBackStackEntryAt(0).name == "BookingSuggestionsFragment") {
                    val frg =  fm.findFragmentByTag("BookingSuggestionsFragment")
                    if (frg is BookingSuggestionsFragment) {
                        return frg
                    }
                }
            }
        }
        return null
    }

    private fun getReceiptFragment(): BookingReceiptFragment? {
        val frg  =  supportFragmentManager.findFragmentByTag(RECEIPT_FRAGMENT_TAG)
        // The type check also yields null if some other fragment uses the same tag.
        if (frg is BookingReceiptFragment) {
            return frg
        } else {
            return null
        }
    }
}
