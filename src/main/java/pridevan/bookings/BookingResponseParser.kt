/*
 * Decodes booking JSON from the pridevan service into the app's booking events and hands the
 * result to an optional callback as (result, error, page info). Each public entry point builds a
 * lenient decoder, decodes one shape of payload and passes it to a private builder. That builder
 * walks child/service groups and maps each booking through toBookingEvent, dropping groups that
 * lack a child or a service. Times are built from a date plus a time of day in the service's
 * timezone, defaulting to UTC, and are emitted with a numeric offset.
 */
package pridevan.bookings

import com.velralin.common.DateTimeUtilities
import com.velralin.common.logMessage
import com.velralin.model.Child
import com.velralin.model.Service
import com.velralin.model.bookings.Booking
import com.velralin.model.bookings.EnumBookingFlag
import com.velralin.model.bookings.EnumBookingStatus
import com.velralin.model.bookings.IBookingEvent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException
import model.PageInfo
import model.bookings.AttendanceRecord
import model.bookings.BookingFee
import model.pridevan.contexts.BookingRequest
import model.pridevan.contexts.ChildBookingsDate
import model.pridevan.contexts.ChildCenterBookings
import model.pridevan.contexts.getFinishDateTime
import model.pridevan.contexts.getStartDateTime
import pridevan.adminposts.toAdminPostService

object BookingResponseParser {

    fun bookingsByDate(response: String, date: String? = null, callback: ((Any?, Error?, PageInfo?) -> Unit)? = null){
        try{
            // Unknown keys are ignored, and lenient mode accepts relaxed JSON such as unquoted
            // strings, so extra or loosely formatted fields in the response do not fail decoding.
            val parser = Json {
                    ignoreUnknownKeys = true
                    isLenient = true
            }

            val bookingData: List<ChildCenterBookings> = parser.decodeFromString(ListSerializer(ChildCenterBookings.serializer()), response)
            val internalModel = getBookingsByChildren(bookingData,date)
            // This parser passes null page info in every callback, and on success the error is
            // null.
            if (callback != null) callback(internalModel, null, null)

        }catch (e: SerializationException){
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }catch (e: IllegalArgumentException){
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }catch (e: Throwable){
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }

    /**
     * Expects a list of date groups and flattens them into one list of bookings and requests, with
     * each group's date applying to its own bookings.
     */
    fun bookingByMonth(response: String, callback: ((Any?, Error?, PageInfo?) -> Unit)? = null){
        try{
            val parser = Json {
                    ignoreUnknownKeys = true
                    isLenient = true
            }

            val bookingData: List<ChildBookingsDate> = parser.decodeFromString(ListSerializer(ChildBookingsDate.serializer()), response)
            val internalModel = parseChildBookingsByDateList(bookingData)
            if (callback != null) callback(internalModel, null, null)

        }catch (e: SerializationException){
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }catch (e: IllegalArgumentException){
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }catch (e: Throwable){
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }

    /**
     * Decodes a single child/service object, and the callback gets a null result when child,
     * service or booking is absent. Only serialization and argument errors are caught here.
     */
    fun asBooking(response: String, callback: ((Any?, Error?, PageInfo?) -> Unit)? = null){
        try{
            val parser = Json {
                    ignoreUnknownKeys = true
                    isLenient = true
            }

            val bookingData: ChildCenterBookings = parser.decodeFromString(ChildCenterBookings.serializer(), response)
            val internalModel = parseChildCenterSingleBooking(bookingData)
            if (callback != null) callback(internalModel, null, null)

        }catch (e: SerializationException){
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }catch (e: IllegalArgumentException){
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }

    /**
     * Keys the result by a newly built Child with the service attached. A non-numeric childId
     * throws NumberFormatException, which is an IllegalArgumentException, and the public callers
     * catch it.
     */
    private fun getBookingsByChildren(childCenterBookingsList: List<ChildCenterBookings>, date: String? = null): Map<Child, List<Booking>>{
        val bookingsList = mutableMapOf<Child, List<Booking>>()
        childCenterBookingsList.forEach {
            it.child?.let { child ->
                val bookingChild = Child(child.childId.toInt(), child.firstName, child.fullName)
                it.service?.let { centre ->
                    val service = centre.toAdminPostService()
                    bookingChild.service = service
                    bookingsList[bookingChild] = getBookings(bookingChild, service , it.bookings, date)
                }

            }
        }
        return bookingsList
    }

    private fun parseChildBookingsByDateList(bookingData: List<ChildBookingsDate>): List<IBookingEvent>{
        val bookingList : MutableList<IBookingEvent> = mutableListOf()
        bookingData.forEach {dateGroup ->
            bookingList.addAll(parseChildCenterMultipleBookings(dateGroup.childCenterBookings, dateGroup.date))
        }
        return bookingList
    }

    /**
     * Within each group, bookings are added before that group's requests, so the output lists a
     * child's bookings and then their requests.
     */
    private fun parseChildCenterMultipleBookings(childCenterBookingsList: List<ChildCenterBookings>, date: String? = null): List<IBookingEvent>{
        val bookingList : MutableList<IBookingEvent> = mutableListOf()
        childCenterBookingsList.forEach {
            it.child?.let { child ->
                val bookingChild = Child(child.childId.toInt(), child.firstName, child.fullName)
                it.service?.let { centre ->
                    val service = centre.toAdminPostService()

                    bookingList.addAll(getBookings(bookingChild, service , it.bookings, date))

                    if (it.requests.isNotEmpty()) {
                        bookingList.addAll(getBookingRequests(bookingChild, service, it.requests))
                    }
                }

            }
        }
        return bookingList
    }

    /**
     * The booking's own date field is used, so the result does not depend on a date passed in by a
     * caller.
     */
    private fun parseChildCenterSingleBooking(childCenterBooking: ChildCenterBookings): IBookingEvent?{
        var bookingEvent : IBookingEvent? = null
        childCenterBooking.child?.let {
            val bookingChild = Child(it.childId.toInt(), it.firstName, it.fullName)
            childCenterBooking.service?.let { centre ->
                val service = centre.toAdminPostService()
                childCenterBooking.booking?.let {
                    bookingEvent = it.toBookingEvent(bookingChild, service, it.date)
                }
            }
        }
        return bookingEvent
    }

    private fun getBookings(child: Child, service: Service, bookingList: List<model.pridevan.contexts.Booking>, date: String?): List<Booking> {
        return bookingList.map { b -> b.toBookingEvent(child, service, date) }
    }

    private fun model.pridevan.contexts.Booking.toBookingEvent(child: Child, service: Service, date: String?): Booking {
        // With no date, today in the service's timezone is used, so the same payload yields
        // different times on different days. A start time that cannot be built becomes an empty
        // string, while the finish time may stay null.
        val eventDate = date ?: DateTimeUtilities.getToday("yyyy-MM-dd",service.timezone?:"UTC")
        val eventBooking = Booking(
            bookingId,
            EnumBookingFlag.fromDisplayName(bookingType) ?: EnumBookingFlag.BOOKING,
            child,
            service,
            getStartDateTime(service.timezone?: "UTC", eventDate) ?: "",
            getFinishDateTime(service.timezone?:"UTC", eventDate)
        )
        // Room, attendance and fee are set after construction only when they are present in the
        // payload.
        room?.let {
            eventBooking.roomName = it.roomName
            eventBooking.roomId = it.roomId
        }
        // Attendance times are treated as UTC, unlike the booking times, which use the service
        // timezone.
        attendance?.let {
            eventBooking.attendance = AttendanceRecord(
                it.attendanceId,
                it.checkinTime?.let { time -> DateTimeUtilities.getDateTimeWithZone(time,"yyyy-MM-dd HH:mm:ss", "UTC", "yyyy-MM-dd'T'HH:mm:ssZ")},
                it.checkoutTime?.let { time -> DateTimeUtilities.getDateTimeWithZone(time,"yyyy-MM-dd HH:mm:ss", "UTC", "yyyy-MM-dd'T'HH:mm:ssZ")},
                it.checkinAuthorName,
                it.checkoutAuthorName
            )
        }
        fee?.let {
            eventBooking.fee = BookingFee(
                it.feeId,
                it.amount,
                it.displayAmount,
                it.feeName
            )
        }
        return eventBooking
    }

    /**
     * Request types are read by code rather than by display name, and if the start time cannot be
     * built, the raw startDate text is used. Status and comment are filled in afterwards by index,
     * which relies on map keeping the same order and length as requestList.
     */
    private fun getBookingRequests(child: Child, service: Service, requestList: List<BookingRequest>): List<com.velralin.model.bookings.BookingRequest> {
        return requestList.map { r ->
            com.velralin.model.bookings.BookingRequest(r.requestId, EnumBookingFlag.fromCode(r.requestType)?: EnumBookingFlag.BOOKING, child, service, r.getStartDateTime(service.timezone?:"UTC")?: r.startDate, r.getFinishDateTime(service.timezone?:"UTC"))
        }.apply {
            requestList.withIndex().forEach {
                this[it.index].status = getStatus(it.value)
                this[it.index].comment = it.value.comments
            }
        }
    }

    /**
     * Actioned wins over cleared when both flags are set, and neither flag gives PENDING.
     */
    private fun getStatus(request: BookingRequest): EnumBookingStatus{
        return if(request.isActioned){
            EnumBookingStatus.ACTIONED
        }else if(request.isCleared){
            EnumBookingStatus.CLEARED
        }else EnumBookingStatus.PENDING
    }

    // Falls back to the start of the day when date and start time don't parse together
    internal fun model.pridevan.contexts.Booking.getStartDateTime(timeZoneName: String, startDate: String?): String? {
        // With a null date the result is null. Otherwise the date and startTime are joined, for
        // example date plus " 09:30:00", and parsed in the given zone. A null startTime renders as
        // the text null, which fails to parse, so the bare date is used instead.
        return startDate?.let {
            DateTimeUtilities.getDateTimeWithZone("$it $startTime", "yyyy-MM-dd HH:mm:ss", timeZoneName, "yyyy-MM-dd'T'HH:mm:ssZ")
                ?: DateTimeUtilities.getDateTimeWithZone(it, "yyyy-MM-dd", timeZoneName, "yyyy-MM-dd'T'HH:mm:ssZ")
        }
    }

    // Falls back to the start of the day when there is no usable end time
    internal fun model.pridevan.contexts.Booking.getFinishDateTime(timeZoneName: String, date: String?): String? {
        return date?.let {
            // A null endTime skips the combined parse, so the finish becomes the start of the
            // given date.
            endTime?.let { end -> DateTimeUtilities.getDateTimeWithZone("$it $end", "yyyy-MM-dd HH:mm:ss", timeZoneName, "yyyy-MM-dd'T'HH:mm:ssZ") }
                ?: DateTimeUtilities.getDateTimeWithZone(it, "yyyy-MM-dd", timeZoneName, "yyyy-MM-dd'T'HH:mm:ssZ")
        }
    }
}
