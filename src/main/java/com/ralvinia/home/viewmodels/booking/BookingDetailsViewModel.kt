/*
 * Holds a booking summary and a child as nullable properties that start null and are set by
 * callers.
 */
package com.ralvinia.home.viewmodels.booking

import androidx.lifecycle.ViewModel

import com.velralin.model.Child
import com.ralvinia.home.model.classes.bookings.BookingSummary

class BookingDetailsViewModel : ViewModel() {
    var bookingSummary: BookingSummary? = null
    var child: Child? = null
}
