/*
 * Mutable string fields shared by booking events: child key and name, start and end times, and
 * service key.
 */
package com.velralin.model.bookings

interface IBookingEventGraph {
    var childFkey: String
    var childName: String

    var endTime: String
    var startTime: String

    var serviceFkey: String
}
