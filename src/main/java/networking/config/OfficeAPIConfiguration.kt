/*
 * Builds office API URLs on an environment-dependent host: Production has its own host, and
 * Staging and StagingBravo share one. Admin posts, hub guests and reference data each stack fixed
 * Paths segments onto that host. The booking, attendance, financial and payment methods all build
 * on the /api/booking/home/guardian base. Each public method appends an action path and the
 * caller's id. Booking requests also put two enum values into the path. The two payment URLs carry
 * their values as query parameters.
 */
package networking.config

import com.velralin.networking.NetworkEnvironment

class OfficeAPIConfiguration(private val environment: NetworkEnvironment) {

    /**
     * referenceData and home have the same value, so reference-data and hub-guest URLs share the
     * /api/booking/home prefix.
     */
    private object Paths {
        const val adminPosts = "/newsfeed_post"
        const val referenceData = "/api/booking/home"
        const val homeGuardian = "/api/booking/home/guardian"
        const val hubGuest = "/hubguests"
        const val home = "/api/booking/home"
    }

    private fun getDomain(): String {
        return when (environment) {
            NetworkEnvironment.Production -> "https://office.app.example"
            NetworkEnvironment.Staging,
            NetworkEnvironment.StagingBravo -> "https://staging-office.app.example"
        }
    }

    private fun getGetAdminPostDomain() =getDomain() + Paths.homeGuardian + Paths.adminPosts
    /**
     * Hub guests sit under home, not under the guardian path. For example, hubGuestList("9") gives
     * .../api/booking/home/hubguests/invited/v2/9.
     */
    private fun getGetHubGuestDomain() = getDomain() + Paths.home + Paths.hubGuest
    private fun getGetReferenceDataDomain() = getDomain() + Paths.referenceData

    fun adminPosts(providerId: String): String = getGetAdminPostDomain() + "/list/$providerId"
    fun adminPostById(serviceId: String): String = getGetAdminPostDomain() + "/view/$serviceId"
    fun adminPostAddComment(serviceId: String): String = getGetAdminPostDomain() + "/add_comment/$serviceId"

    fun hubGuestList(providerId: String): String = getGetHubGuestDomain() + "/invited/v2/$providerId"
    fun newHubGuest(providerId: String): String = getGetHubGuestDomain() + "/invite/v2/$providerId"
    fun updateHubGuestAddress(providerId: String): String = getGetHubGuestDomain() + "/invite/address/$providerId"
    fun getCountriesAndStates(): String = getGetReferenceDataDomain() + "/countries_and_states"

    /**
     * The value strings, not the enum names, are what go into the request path.
     */
    enum class RequestRangeType(val value: String) { DAILY("daily"), HOURLY("hourly"), DATE_RANGE("date_range") }
    enum class BookingRequestType(val value: String) {
        /**
         * ABSENCE is sent as "absent"; every other entry's value is simply its name in lower case.
         */
        LATE_PICKUP("late_pickup"), LATE_DROPOFF("late_dropoff"), EXTRA_DAY("extra_day"), ABSENCE("absent"), HOLIDAY("holiday")
    }

    private fun getGuardianDomain() = getDomain() + Paths.homeGuardian

    fun calendarSummaryByMonth(providerId: String): String = getGuardianDomain() + "/calendar/summary/$providerId"
    fun calendarSuggestionByDate(serviceId: String): String = getGuardianDomain() + "/calendar/suggestions/$serviceId"
    fun bookingsForToday(providerId: String): String = getGuardianDomain() + "/bookings/today/$providerId"
    fun bookingbyId(serviceId: String): String = getGuardianDomain() + "/booking/view/$serviceId"
    fun bookingRequestAddStandardBooking(serviceId: String): String = getGuardianDomain() + "/booking/add/$serviceId"
    /**
     * The range type comes before the request type, and the id comes last. For example, DAILY with
     * LATE_PICKUP and id "5" gives .../guardian/booking_request/add/daily/late_pickup/5.
     */
    fun newBookingRequest(serviceId: String, rangeType: RequestRangeType, requestType: BookingRequestType): String =
        getGuardianDomain() + "/booking_request/add/${rangeType.value}/${requestType.value}/$serviceId"
    fun attendableBookingForNow(serviceId: String): String = getGuardianDomain() + "/attendance/bookings/$serviceId"
    fun attendableBookingSuggestionsForNow(serviceId: String): String = getGuardianDomain() + "/attendance/suggestions/$serviceId"
    fun signinToBooking(serviceId: String): String = getGuardianDomain() + "/attendance/signin/$serviceId"
    fun signoutOfBooking(serviceId: String): String = getGuardianDomain() + "/attendance/signout/$serviceId"
    fun standardBookingWithAttendance(serviceId: String): String = getGuardianDomain() + "/attendance/booking/add/$serviceId"
    fun financialSummary(serviceId: String): String = getGuardianDomain() + "/financial/summary/$serviceId"
    fun financialBalanceStatement(serviceId: String): String = getGuardianDomain() + "/financial/statement/$serviceId"
    fun financialTransactions(serviceId: String): String = getGuardianDomain() + "/financial/transactions/$serviceId"
    fun financialPendingTransaction(serviceId: String): String = getGuardianDomain() + "/financial/pending/$serviceId"
    fun childServiceDetails(providerId: String): String = getGuardianDomain() + "/children/$providerId"
    /**
     * The amount is formatted with Float's toString, so 12.5f becomes amount=12.5 and 20f becomes
     * amount=20.0. The token is placed into the query string as given.
     */
    fun getPayNowUrl(serviceId: String, amount: Float, token: String): String =
        getGuardianDomain() + "/debitsuccess/paynow/$serviceId?amount=$amount&token=$token"
    /**
     * Unlike the pay-now URL, the setup URL puts the parent id in the path, after the service id.
     */
    fun getSetupPaymentUrl(serviceId: String, parentId: String, token: String): String =
        getGuardianDomain() + "/debitsuccess/setup/$serviceId/$parentId?token=$token"
}
