/*
 * Hosts the booking details screen: callers put the booking summary and selected child into the
 * companion fields before launching, and onCreate copies them into the activity-scoped
 * BookingDetailsViewModel. The fragment then reads them from that same ViewModel instance. The
 * details fragment is added only on first creation, and the toolbar's up button behaves like back.
 */
package com.ralvinia.home.features.bookings.booking.details

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.velralin.model.Child
import com.ralvinia.home.R
import com.ralvinia.home.helpers.FragmentHelpers
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.viewmodels.booking.BookingDetailsViewModel

class BookingDetailsActivity : AppCompatActivity() {

    companion object {
        /**
         * Static holder that onCreate reads. Nothing here clears it, so the last value assigned
         * stays in place for later launches.
         */
        var bookingSummary: BookingSummary? = null
        var selectedChild: Child? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_booking_details)

        // Only a non-null summary is copied. Inside run, the assignments target the ViewModel's
        // own properties, and the child is copied even when it is null.
        bookingSummary?.let {
            ViewModelProviders.of(this).get(BookingDetailsViewModel::class.java).run {
                bookingSummary = it
                child = selectedChild
            }
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            showBookingDetailsFragment()
        }
    }

    // Set up fragment container
    private fun showBookingDetailsFragment() {
        val fragmentHelper = FragmentHelpers(this.supportFragmentManager)
        fragmentHelper.addFragment(
                R.id.llBookingDetailsContainer,
                BookingDetailsFragment(),
                false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
