/*
 * Creates and reads bookings and booking requests over GraphQL. Writes build a mutation and go
 * through GraphClient.create with a trailing true argument, while reads build a query and go
 * through GraphClient.send; both pass the caller's returnType and callback straight through. No
 * state is shared between calls. Most constructors here take plain String arguments by position,
 * so the argument order at each call site is what keeps each value in its right field.
 */
package beltevel.bookings

import com.apollographql.apollo.api.Input
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.CreateBookingMutation
import com.ralvinia.sputnik.CreateBookingRequestMutation
import com.ralvinia.sputnik.GetAttendableBookingForServiceFkeyQuery
import com.ralvinia.sputnik.GetAttendableSuggestionsForChildFkeyAndServiceFkeyQuery
import com.ralvinia.sputnik.GetBookingByFkeyQuery
import com.ralvinia.sputnik.GetBookingRequestsForDateRangeQuery
import com.ralvinia.sputnik.GetBookingSuggestionsForDateRangeAndChildQuery
import com.ralvinia.sputnik.GetBookingsForDateRangeQuery

import data.graphql.apollo.GraphClient

import model.PageInfo
import model.bookings.EnumBookingInterval

class BookingDataManager : IBookingDataRequests {
    override fun createBooking(
        childFkey: String,
        startTime: String,
        endTime: String,
        feeFkey: String,
        roomFkey: String,
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // The mutation takes its arguments in a different order from this method (childFkey first,
        // endTime before startTime). All of them are Strings, so reordering either list would
        // silently swap values such as startTime and endTime.
        GraphClient.create(
            CreateBookingMutation(
                childFkey,
                endTime,
                feeFkey,
                roomFkey,
                serviceFkey,
                startTime
            ),
            returnType,
            callback,
            true
        )
    }

    override fun createBookingRequest(
        childFkey: String,
        startTime: String,
        endTime: String,
        serviceFkey: String,
        type: String,
        interval: EnumBookingInterval,
        comments: String?,
        bookingFkey: String?,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // Named arguments keep each value in its own field. The nullable comments and bookingFkey
        // are wrapped with Input.optional, and comments fills the mutation's comment field.
        GraphClient.create(
            CreateBookingRequestMutation(
                bookingFkey = Input.optional(bookingFkey),
                childFkey = childFkey,
                comment = Input.optional(comments),
                endTime = endTime,
                serviceFkey = serviceFkey,
                startTime = startTime,
                type = type,
                interval = interval.toString()
            ),
            returnType,
            callback,
            true
        )
    }

    override fun getBookingsForDateRange(
        fromDateTime: String,
        toDateTime: String,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // fromDateTime and toDateTime are passed as given and in that order; nothing here parses
        // or checks the range, so an inverted range reaches the server unchanged.
        GraphClient.send(GetBookingsForDateRangeQuery(fromDateTime, toDateTime), returnType, callback)
    }

    override fun getBookingRequestsForDateRange(
        fromDateTime: String,
        toDateTime: String,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        GraphClient.send(GetBookingRequestsForDateRangeQuery(fromDateTime, toDateTime), returnType, callback)
    }

    override fun getBookingSuggestionsForDateRangeAndChild(
        fromDateTime: String,
        toDateTime: String,
        childFkey: String,
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?)
    {
        // The query expects childFkey first and serviceFkey last, unlike this method's parameters:
        // a call with (from, to, child, service) becomes (child, from, to, service).
        GraphClient.send(
            GetBookingSuggestionsForDateRangeAndChildQuery(childFkey, fromDateTime, toDateTime, serviceFkey),
            returnType,
            callback
        )
    }

    override fun getBookingByFkey(
        fkey: String,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        GraphClient.send(GetBookingByFkeyQuery(fkey), returnType, callback)
    }

    override fun getAttendableBookingsForServiceFkey(
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        GraphClient.send(GetAttendableBookingForServiceFkeyQuery(serviceFkey), returnType, callback)
    }

    override fun getAttendableSuggestionsForChildFkeyAndServiceFkey(
        childFkey: String,
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((item: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        GraphClient.send(
            GetAttendableSuggestionsForChildFkeyAndServiceFkeyQuery(childFkey, serviceFkey),
            returnType,
            callback
        )
    }
}
