/*
 * Serializable holder of sign-in and sign-out details, all mutable optional strings defaulting to
 * null.
 */
package com.velralin.model.bookings

@kotlinx.serialization.Serializable
class AttendancesGraph(
    var signedInAt: String? = null,
    var signedInBy: String? = null,
    var signedOutAt: String? = null,
    var signedOutBy: String? = null
)
