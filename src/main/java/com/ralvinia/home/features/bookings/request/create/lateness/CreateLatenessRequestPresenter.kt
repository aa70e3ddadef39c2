package com.ralvinia.home.features.bookings.request.create.lateness

/**
 * A top-level const, readable without a presenter instance.
 */
const val SUGGESTED_LATENESS = 15
