/*
 * Lets a booking carry an optional creation status that callers can change.
 */
package com.ralvinia.home.features.bookings

import com.ralvinia.home.model.enums.bookings.EnumBookingCreationStatus

interface ICreatableBooking {

    var creationStatus: EnumBookingCreationStatus?
}
