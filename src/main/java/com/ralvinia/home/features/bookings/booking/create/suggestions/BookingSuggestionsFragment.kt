package com.ralvinia.home.features.bookings.booking.create.suggestions

/**
 * Tag, result key and request code. Each must stay distinct from other fragments' tags and request
 * codes.
 */
const val SUGGESTIONS_FRAGMENT_TAG = "BookingSuggestionsFragment"
const val TAG_NEW_BOOKING_REQUEST_RESULT = "NEW_BOOKING_REQUEST_RESULT"
const val NEW_BOOKING_REQUEST_CODE = 2001
