package model.bookings

import kotlinx.serialization.Serializable
import com.velralin.model.bookings.AttendancesGraph
import com.velralin.model.bookings.BookingGraph
import com.velralin.model.bookings.BookingRequestGraph
import com.velralin.model.bookings.BookingSuggestionGraph
import com.velralin.model.bookings.EnumBookingFlag
import com.velralin.model.bookings.EnumBookingStatus

/**
 * The fields with default values may be left out of the decoded input. A missing attendances key
 * decodes as an empty list rather than failing.
 */
@Serializable
data class SerializedBooking(
	val childFkey: String,
	val childName: String,
	val endTime: String,
	val fee: String? = null,
	val feeFkey: String? = null,
	val fkey: String,
	val roomFkey: String? = null,
	val roomName: String? = null,
	val serviceFkey: String,
	val startTime: String,
	val type: String,
	val attendances: List<SerializedAttendances> = emptyList()
)

/**
 * Copies the two sign-in and two sign-out values one to one into an AttendancesGraph, with no
 * checks or conversion.
 */
fun SerializedAttendances.toAttendances(): AttendancesGraph {
    return AttendancesGraph(
        signedInAt = signedInAt,
        signedInBy = signedInBy,
        signedOutAt = signedOutAt,
        signedOutBy = signedOutBy,
    )
}

/**
 * Builds a BookingGraph by copying every field except two. Only the type string is converted,
 * through EnumBookingFlag.fromDisplayName. The nullable room and fee fields pass through as null
 * when absent.
 */
fun SerializedBooking.mapToBooking(): BookingGraph {
    val fkey = this.fkey
    val childFkey = this.childFkey
    val childName = this.childName
    val type = EnumBookingFlag.fromDisplayName(this.type)
    val startTime = this.startTime
    val endTime = this.endTime
    val serviceFkey = this.serviceFkey
    val roomFkey = this.roomFkey
    val roomName = this.roomName
    val feeFkey = this.feeFkey
    val fee = this.fee
    // Each attendance is converted in list order, so an empty list gives an empty list.
    val attendances = this.attendances.map {
        it.toAttendances()
    }

    return BookingGraph(
        fkey = fkey,
        childFkey = childFkey,
        childName = childName,
        type = type,
        startTime = startTime,
        endTime = endTime,
        serviceFkey = serviceFkey,
        roomFkey = roomFkey,
        roomName = roomName,
        feeFkey = feeFkey,
        fee = fee,
        attendances = attendances
    )
}

/**
 * Builds a BookingRequestGraph, converting type, action and interval and copying everything else.
 * The local status goes to the action parameter and actionedAt goes to actionAt.
 */
fun SerializedBookingRequest.mapToBookingRequest(): BookingRequestGraph {
    val fkey = this.fkey
    val childFkey = this.childFkey
    val childName = this.childName
    val type = EnumBookingFlag.fromDisplayName(this.type)
    val startTime = this.startTime
    val endTime = this.endTime
    val serviceFkey = this.serviceFkey
    // A null action defaults to PENDING. Otherwise the text is upper-cased and matched against
    // constant names by enum valueOf, so "pending" becomes PENDING. Text that matches no constant
    // throws IllegalArgumentException.
    val status = action?.let { EnumBookingStatus.valueOf(it.uppercase()) } ?: EnumBookingStatus.PENDING
    val comment = this.comment
    val actionedAt = this.actionedAt
    val createdAt = this.createdAt
    // The raw interval value is resolved through EnumBookingInterval.getBookingIntervalByType
    // instead of being copied.
    val interval = EnumBookingInterval.getBookingIntervalByType(this.interval)
    return BookingRequestGraph(
        fkey = fkey,
        childFkey = childFkey,
        childName = childName,
        type = type,
        startTime = startTime,
        endTime = endTime,
        serviceFkey = serviceFkey,
        action = status,
        comment = comment,
        actionAt = actionedAt,
        createdAt = createdAt,
        interval = interval
    )
}

/**
 * Maps a suggestion, which has no fkey or type, unlike a booking, and adds availabilityCount.
 * Every value is copied unchanged.
 */
fun SerializedBookingSuggestion.mapToBookingSuggestion(): BookingSuggestionGraph {
    val childFkey = this.childFkey
    val childName = this.childName
    val endTime = this.endTime
    val fee = this.fee
    val feeFKey = this.feeFkey
    val roomFkey = this.roomFkey
    val roomName = this.roomName
    val serviceFkey = this.serviceFkey
    val startTime = this.startTime
    val availabilityCount = this.availabilityCount
    return BookingSuggestionGraph(
        childFkey = childFkey,
        childName = childName,
        endTime = endTime,
        startTime = startTime,
        serviceFkey = serviceFkey,
        availabilityCount = availabilityCount,
        roomFkey = roomFkey,
        roomName = roomName,
        feeFkey = feeFKey,
        fee = fee
    )
}
