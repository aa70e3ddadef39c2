/*
 * Tag shared by the receipt fragment and the activity that looks it up.
 */
package com.ralvinia.home.features.bookings.booking.create.receipt

const val RECEIPT_FRAGMENT_TAG = "BookingReceiptFragment"
