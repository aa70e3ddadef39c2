/*
 * Pairs one child with a service, read from the JSON key "center", along with bookings and booking
 * requests; every field defaults to null or empty.
 */
package model.pridevan.contexts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChildCenterBookings(

    val child: Child? = null,

    @SerialName("center")
    val service: Service? = null,
    val bookings: List<Booking> = emptyList(),
    val booking: Booking? = null,
    @SerialName("booking_requests")
    val requests: List<BookingRequest> = emptyList()
)
