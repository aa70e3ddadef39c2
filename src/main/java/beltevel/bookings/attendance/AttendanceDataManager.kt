/*
 * Turns attendance sign-in and sign-out requests into GraphQL mutations built from a booking key
 * and geolocation, then hands each to GraphClient.create with the caller's response type and
 * callback. No state is kept and no result is read here, and the nullable callback is passed on
 * unchanged.
 */
package beltevel.bookings.attendance

import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.SignInToBookingMutation
import com.ralvinia.sputnik.SignOutFromBookingMutation
import data.graphql.apollo.GraphClient
import model.PageInfo

class AttendanceDataManager: IAttendanceDataRequests {

    /**
     * //----------------------------------------------------------------------------------------//
     * // region Data Requests
     * //----------------------------------------------------------------------------------------//
     */

    override fun signIntoBooking(bookingFkey: String,
                                 geolocation: String,
                                 returnType: ResponseType,
                                 callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        // Both strings go into the mutation as given, and this class does not check them for empty
        // values.
        val mutation = SignInToBookingMutation(bookingFkey, geolocation)

        GraphClient.create(mutation, returnType, callback, true)
    }

    override fun signOutOfBooking(bookingFkey: String,
                                  geolocation: String,
                                  returnType: ResponseType,
                                  callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        // This follows the same flow as sign-in, and only the mutation type differs.
        val mutation = SignOutFromBookingMutation(bookingFkey, geolocation)

        GraphClient.create(mutation, returnType, callback, true)
    }

    // endregion Data Requests
    //----------------------------------------------------------------------------------------//
}
