package beltevel.bookings.attendance

import com.velralin.networking.ResponseType
import model.PageInfo

/**
 * Interface the defines a contract of data-manager logic (related to attendance caller is giving!)
 */
interface IAttendanceDataRequests {

    /**
     * Send a sign in request to the back-end for a child matching the supplied booking fkey
     *
     * @param bookingFkey the booking key of the child to sign in
     * @param geolocation the current geolocation of the caller
     * @param returnType specifies the type of object which the callback will receive
     * @param callback block object containing the result data
     */
    fun signIntoBooking(bookingFkey: String,
                        geolocation: String,
                        returnType: ResponseType = ResponseType.Object,
                        callback: ((Any?, Error?, PageInfo?) -> Unit)?)

    /**
     * Send a sign out request to the backend for a child matching the supplied booking fkey
     *
     * @param bookingFkey the booking key of the child to sign out
     * @param geolocation the current geolocation of the caller
     * @param returnType specifies the type of object which the callback will receive
     * @param callback block object containing the result data
     */
    fun signOutOfBooking(bookingFkey: String,
                         geolocation: String,
                         returnType: ResponseType = ResponseType.Object,
                         callback: ((Any?, Error?, PageInfo?) -> Unit)?)
}
