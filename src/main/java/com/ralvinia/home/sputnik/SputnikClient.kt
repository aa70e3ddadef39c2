/*
 * Gives the app one shared entry point for its backend calls, through a singleton that owns a
 * fixed set of service clients. Callers run setup first. It writes the network environment and
 * authentication manager into the shared SputnikConfiguration, and the longer overload also writes
 * the connectivity and cache managers. The authenticationManager property reads the manager back
 * for the session-based calls. Most public methods forward their arguments to one client and pass
 * the caller's completion inside a callback object or lambda that reports the outcome later, so
 * none of the functions returns a result directly. A few add their own logic before the call, such
 * as a fixed strategy list, a status filter, a feature check or a guard for a missing session or
 * service key.
 */
package com.ralvinia.home.sputnik

import com.velralin.AuthenticationClient
import com.velralin.BookingsNetworkClient
import com.velralin.CentreReviewDataClient
import com.velralin.FinancialNetworkClient
import com.velralin.HealthNetworkClient
import com.velralin.IAuthenticationManager
import com.velralin.ICacheManager
import com.velralin.INetworkConnectivityManager
import com.velralin.LearningNetworkClient
import com.velralin.ProfilesNetworkClient
import com.velralin.ReferenceDataNetworkClient
import com.velralin.SputnikConfiguration
import com.velralin.model.ParentGuardian
import com.velralin.model.ServiceChildren
import com.velralin.model.User
import com.velralin.model.bookings.BookingGraph
import com.velralin.model.bookings.BookingSuggestionGraph
import com.velralin.model.bookings.IBookingEventGraph
import com.velralin.model.financial.FinancialSummary
import com.velralin.networking.NetworkEnvironment
import com.velralin.networking.ResponseType
import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.media.LikeMediaResponse
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.MomentModel
import com.ralvinia.home.model.classes.health.SleepModel
import com.ralvinia.home.network.errors.Errors
import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory
import com.ralvinia.sputnik.type.ReferenceType

import hodor.authentication.HodorStrategy

import model.Comment
import model.Event
import model.HubGuestAddress
import model.PageInfo
import model.bookings.EnumBookingInterval
import model.centrereview.CentreReview
import model.childevents.MedicalDetail
import model.childevents.MedicationAuthorisation
import model.childevents.NutritionDetails
import model.childevents.ReferenceResponse
import model.commscenter.CommsCenterHubMessage
import model.commscenter.CommsCenterPost
import model.commscenter.CommsCenterPostPreview
import model.enums.EnumDocumentType
import model.financial.AccountSummary
import model.financial.FinanceStatement
import model.hubguest.HubGuest
import model.incident.IncidentRecord
import model.learning.ChildMediaDocument
import model.learning.Document
import model.learning.Feeling
import model.learning.LearningDocument
import model.learning.Moment
import model.learning.Observation
import model.learning.Story
import model.learningcontent.LearningContentAsset
import model.learningcontent.LearningContentCategory
import model.messages.AdminPost
import model.pushNotification.NotificationSetting
import model.pushNotification.PushNotification
import model.reference.Country
import model.stargate.ContextBody
import pridevan.profiles.ChildServiceDataManager

import sputnik.AdminPostNetworkClient
import sputnik.AttendanceVerificationClient
import sputnik.ChildNetworkClient
import sputnik.CommsCenterNetworkClient
import sputnik.DebitSuccesClient
import sputnik.LearningContentNetworkClient
import sputnik.LiveLearningNetworkClient
import sputnik.OfficeReferenceDataNetworkClient
import sputnik.PushNotificationNetworkClient

/**
 * As a Kotlin object there is one instance per process, and its property initializers run once,
 * top to bottom, on first access, so every client below exists before any method here runs.
 */
object SputnikClient {

    /**
     * config refers to the SputnikConfiguration object itself, so the writes in setup change
     * configuration shared with every other reader of that object, and the authenticationManager
     * getter reads from the same place.
     */
    private val config = SputnikConfiguration
    /**
     * The client references are vals that are never reassigned, so all calls in one area share a
     * single instance for the life of the process, along with any state that client keeps between
     * calls.
     */
    private val authenticationClient = AuthenticationClient()
    private val profilesClient = ProfilesNetworkClient("YOUR_APP_TOKEN")
    private val learningClient = LearningNetworkClient()
    private val healthClient = HealthNetworkClient()
    private val referenceDataClient = ReferenceDataNetworkClient()
    private val bookingsClient = BookingsNetworkClient()
    private val financialClient = FinancialNetworkClient()
    private val adminPostNetworkClient = AdminPostNetworkClient("YOUR_APP_TOKEN")
    private val pushNotificationsClient = PushNotificationNetworkClient()
    private val liveLearningNetworkClient = LiveLearningNetworkClient()
    private val childNetworkClient = ChildNetworkClient()
    private val debitSuccessClient = DebitSuccesClient()
    private val officeReferenceDataNetworkClient =
        OfficeReferenceDataNetworkClient("YOUR_APP_TOKEN")
    private val commsCenterNetworkClient = CommsCenterNetworkClient()
    private val learningContentNetworkClient = LearningContentNetworkClient()
    private val centreReviewNetworkclient = CentreReviewDataClient()
    private val attendanceVerificationClient = AttendanceVerificationClient()
    private val childServiceDataManager = ChildServiceDataManager("YOUR_APP_TOKEN")


    /**
     * Use this overload when connectivity and cache managers must also be installed; it is a
     * superset of the two-argument form.
     */
    fun setup(
        env: NetworkEnvironment,
        authManager: IAuthenticationManager,
        networkManager: INetworkConnectivityManager,
        cacheManager: ICacheManager
    ) {
        // The environment and authentication manager are written by the shorter overload first,
        // then the two extra managers, so both overloads store the first two values in the same
        // way.
        setup(env, authManager)

        config.networkConnectivityManager = networkManager
        config.cacheManager = cacheManager
    }

    /**
     * Writes only the environment and the authentication manager; calling it after the
     * four-argument form leaves the connectivity and cache managers that were stored earlier in
     * place.
     */
    fun setup(env: NetworkEnvironment, authManager: IAuthenticationManager) {
        config.networkEnvironment = env
        config.authenticationManager = authManager
    }

    /**
     * Read on every access rather than cached, so it reflects the latest setup call; impersonate,
     * impersonateUserByUserRef and refreshTokenWithCookie treat a null here as having no session.
     */
    val authenticationManager: IAuthenticationManager?
        get() = config.authenticationManager

    fun authenticateUser(
        username: String,
        password: String,
        responseCallback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        // Unlike authenticate, no strategy list is sent and the caller's three-argument callback
        // goes to the client unwrapped, so it receives the raw result, error and page info.
        authenticationClient.authenticateUser(username, password, responseCallback)
    }

    fun authenticate(
        username: String,
        password: String,
        completion: (success: Boolean, error: Error?) -> Unit
    ) {
        // The same three strategy names, produced by toString, are sent here, in listContexts and
        // in resetPassword; supporting another user type means updating all three lists together.
        authenticationClient.authenticateStargate(
            username, password,
            listOf(
                HodorStrategy.Parent.toString(),
                HodorStrategy.DiscoverGuardian.toString(),
                HodorStrategy.QKGuardian.toString()
            ),
            callback = AuthenticateCallback(completion)
        )
    }

    fun listContexts(completion: (List<ContextBody>?, Error?) -> Unit) {
        // Contexts are listed for the same strategy set used at sign-in, and the resulting
        // ContextBody list has the type that getAuthTokensMap takes as input.
        authenticationClient.listContexts(
            listOf(
                HodorStrategy.Parent.toString(),
                HodorStrategy.DiscoverGuardian.toString(),
                HodorStrategy.QKGuardian.toString()
            ),
            SputnikClientListContextsCallback(completion)
        )
    }

    fun getAuthTokensMap(
        contexts: List<ContextBody>,
        completion: (result: Map<String, String>?, error: Error?) -> Unit
    ) {
        // Requests a token for every context given; the resulting Map<String, String> has the same
        // type as the authTokens parameter of linkDeviceTokenForAll and unlinkDeviceTokenForAll.
        authenticationClient.getAuthTokensForAllContexts(
            contexts,
            AuthTokensMapCallback(completion)
        )
    }

    fun authContext(userRef: String, completion: (Boolean, Error?) -> Unit) {
        // Selects a context by user reference; completion receives a Boolean and an optional error
        // through AuthContextCallback.
        authenticationClient.authContext(userRef, AuthContextCallback(completion))
    }

    fun impersonate(userType: HodorStrategy, userId: Long, responseCallback: (Any?, Error?, PageInfo?) -> Unit) {
        authenticationManager?.let {
            // The current session's access token is sent along with the target strategy and user
            // id; with no authentication manager set, no request is made and the callback gets a
            // null result, an error and null page info.
            authenticationClient.impersonateUser(it.accessToken, userType, userId, responseCallback)
        } ?: responseCallback(null, Error("No super admin session"), null)
    }

    fun impersonateUserByUserRef(userRef: String, responseCallback: (Any?, Error?, PageInfo?) -> Unit) {
        authenticationManager?.let {
            // Same shape as impersonate, keyed by a user reference instead of a strategy and id,
            // with the same fallback error when no manager is set.
            authenticationClient.impersonateUserByUserRef(it.accessToken, userRef, responseCallback)
        } ?: responseCallback(null, Error("No super admin session"), null)
    }

    fun resetPassword(email: String, completion: (success: Boolean) -> Unit) {
        // completion carries only a Boolean, so no error value from the reset request reaches the
        // caller through it.
        authenticationClient.sendResetPassword(
            email,
            listOf(
                HodorStrategy.Parent.toString(),
                HodorStrategy.DiscoverGuardian.toString(),
                HodorStrategy.QKGuardian.toString()
            ),
            ResetPasswordCallback(completion)
        )
    }

    fun refreshTokenWithCookie(completion: (String?) -> Unit) {
        // completion receives null without any request when no authentication manager is set;
        // otherwise the manager itself is handed to the refresh callback along with completion.
        authenticationManager?.let { authManager ->
            val cookie = authManager.refreshCookie
            // isNotBlank rejects both an empty cookie and one made only of spaces, such as "   ",
            // and either case short-circuits to a null completion.
            if (cookie.isNotBlank())
                authenticationClient.refresh(cookie, SputnikClientRefreshTokenWithCookieCallback(completion, authManager))
            else
                completion.invoke(null)
        } ?: completion.invoke(null)

    }

    // Profile APIs
    fun getUser(completion: (result: User?, error: Errors?) -> Unit) {
        // Completion here is typed with the app's Errors type, while most other methods in this
        // object report the platform Error type.
        profilesClient.getUserDetails(callback = SputnikClientGetUserCallback(completion))
    }

    /**
     * The callback object receives the caller's completion, which has a single nullable result
     * parameter and no error parameter.
     */
    fun getParentGuardian(completion: (result: ParentGuardian?) -> Unit) {
        // Errors are reported but not passed on, so a failure arrives as a null ParentGuardian.
        profilesClient.getParentGuardianDetails(callback = SputnikClientGetParentGuardianCallback(completion))
    }

    /**
     * categories, sortingFields and cursor default to null, so a minimal call passes child keys, a
     * date range, a page size and the completion.
     */
    fun getEvents(
        childFKeys: List<String>,
        categories: List<ChildEventCategory>? = null,
        startDate: String,
        endDate: String,
        resultSize: Int,
        sortingFields: Map<String, String>? = null,
        cursor: String? = null,
        completion: (result: List<Event>?, pageInfo: PageInfo?) -> Unit
    ) {
        // The client takes cursor before sortingFields, the reverse of this method's parameter
        // order; both must keep these positions if the call is edited.
        childNetworkClient.getChildEvents(
            childFKeys,
            categories,
            startDate,
            endDate,
            resultSize,
            cursor,
            sortingFields,
            callback = EventsCallback(completion)
        )
    }

    fun getEventByID(
        eventID: Long,
        completion: (result: Event?, error: Error?) -> Unit
    ) {
        // toInt keeps only the low 32 bits of the Long: 42L stays 42, but 4294967338L (2^32 + 42)
        // also becomes 42, so ids beyond the Int range reach the server as a different number.
        childNetworkClient.getChildEventById(
            eventId = eventID.toInt(),
            ResponseType.Object,
            EventByIdCallback(completion)
        )
    }

    fun getDatesWithHealthEvents(
        childFKey: String?,
        startDate: String,
        endDate: String,
        resultSize: Int? = 200,
        completion: (result: List<String>?, pageInfo: PageInfo?) -> Unit
    ) {
        // resultSize defaults to 200 and may be null; the two literal nulls fill the client's next
        // two positional parameters ahead of the named callback.
        healthClient.getDatesWithHealthEvents(
            childFKey,
            startDate,
            endDate,
            resultSize,
            null,
            null,
            callback = DatesWithHealthEventsCallback(completion)
        )
    }

    /**
     * Unlike getEvents, completion receives an error as well as the page info, and resultSize
     * defaults to 200.
     */
    fun getIncidents(
        childFKey: String? = null,
        startDate: String,
        endDate: String,
        resultSize: Int? = 200,
        sortingFields: Map<String, String>? = null,
        cursor: String? = null,
        completion: (result: List<IncidentRecord>?, pageInfo: PageInfo?, error: Error?) -> Unit
    ) {
        // Here sortingFields is passed before cursor, matching this method's own order, which is
        // the opposite of the order used in getEvents.
        healthClient.getIncidentRecords(
            childFKey,
            startDate,
            endDate,
            resultSize,
            sortingFields,
            cursor,
            callback = IncidentsCallback(completion)
        )
    }

    fun getIncidentRecordByID(
        incidentRecordID: Long,
        completion: (result: IncidentRecord?, error: Error?) -> Unit
    ) {
        // The same toInt narrowing as in getEventByID applies, so incidentRecordID values outside
        // the Int range wrap to a different id.
        healthClient.getIncidentRecordById(
            eventId = incidentRecordID.toInt(),
            ResponseType.Object,
            IncidentRecordByIdCallback(completion)
        )
    }

    fun getHealthEventsCountForDate(
        childFkey: String,
        date: String,
        completion: (ApiResponse<Int>) -> Unit
    ) {
        // The count comes back wrapped in ApiResponse<Int>, so the caller gets the value and any
        // failure through one object.
        childNetworkClient.getHealthEventsCountForDate(
            childFkey,
            date,
            callback = HealthEventsCountForDateCallback(completion)
        )
    }

    fun getObservationById(observationId: Int, completion: (result: Observation?) -> Unit) {
        // A new UserRepository is built on each call to read the current user's first component.
        // The when switches on a Boolean?: true takes the request with content, while false and
        // null, for example before any user has loaded, both fall through to the basic request.
        when (UserRepository().user.value?.first?.let { FeatureAccessController.isParentContentEnabled(it) }) {
            true -> getObservationByIdWithAsset(observationId, completion)
            else -> getBasicObservationById(observationId, completion)
        }
    }

    private fun getBasicObservationById(
        observationId: Int,
        completion: (result: Observation?) -> Unit
    ) {
        // Plain observation request, used whenever the parent-content check did not return true.
        learningClient.getObservationById(
            observationId,
            callback = BasicObservationByIdCallback(completion)
        )
    }

    private fun getObservationByIdWithAsset(
        observationId: Int,
        completion: (result: Observation?) -> Unit
    ) {
        // Requests the observation together with its content; reached only when
        // FeatureAccessController.isParentContentEnabled returned true for the current user.
        learningClient.getObservationByIdWithContent(
            observationId,
            callback = ObservationByIdWithAssetCallback(completion)
        )
    }

    fun getDocuments(
        childFKey: String? = null,
        pageSize: Int,
        documentTypes: List<EnumDocumentType>,
        sortingFields: Map<String, String>? = null,
        cursor: String? = null,
        completion: (result: List<Document>?, pageInfo: PageInfo?) -> Unit
    ) {
        val statusFilter = if (childFKey != null) {
            // For specific child documents, don't filter by status
            ""
        } else {
            // For all documents page, only show published documents
            "published"
        }
        
        // onlyActive is always false here, so the result set is narrowed by the document types,
        // the optional child key and the status chosen above.
        learningClient.getDocuments(
            types = documentTypes,
            childFkey = childFKey,
            onlyActive = false,
            status = statusFilter,
            resultSize = pageSize,
            sortingFields = sortingFields,
            cursor = cursor,
            callback = DocumentsCallback(completion)
        )
    }

    fun getFeelings(completion: (result: List<Feeling>?) -> Unit) {
        // Takes no arguments, and completion has no error parameter, so a caller sees only the
        // list or null.
        referenceDataClient.getFeelings(callback = FeelingsCallback(completion))
    }

    fun getBookingsForDateRange(
        startDateTime: String,
        endDateTime: String,
        completion: (result: List<IBookingEventGraph>?, error: Error?) -> Unit
    ) {
        // Returns booking event graphs for the given start and end date-time strings.
        bookingsClient.getBookingsForDateRange(
            startDateTime,
            endDateTime,
            callback = BookingsForDateRangeCallback(completion)
        )
    }

    fun getBookingRequestsForDateRange(
        startDateTime: String,
        endDateTime: String,
        completion: (result: List<IBookingEventGraph>?, error: Error?) -> Unit
    ) {
        // Same date-range shape as getBookingsForDateRange, but for booking requests and with its
        // own callback type.
        bookingsClient.getBookingRequestsForDateRange(
            startDateTime,
            endDateTime,
            callback = BookingRequestsForDateRangeCallback(completion)
        )
    }

    fun getBookingSuggestionsForDateRange(
        startDateTime: String,
        endDateTime: String,
        childFkey: String,
        serviceFkey: String,
        completion: (result: List<BookingSuggestionGraph>?, error: Error?) -> Unit
    ) {
        // Unlike the two range queries above, suggestions are scoped to a single child and a
        // single service.
        bookingsClient.getBookingSuggestionsForDateRangeAndChild(
            startDateTime,
            endDateTime,
            childFkey,
            serviceFkey,
            callback = BookingSuggestionsForDateRangeCallback(completion)
        )
    }

    fun createBooking(
        childFkey: String,
        startTime: String,
        endTime: String,
        feeFkey: String,
        roomFkey: String,
        serviceFkey: String,
        completion: (result: Boolean, error: Error?) -> Unit
    ) {
        // Arguments pass through in declaration order; completion receives only success and an
        // optional error, not the created booking.
        bookingsClient.createBooking(
            childFkey,
            startTime,
            endTime,
            feeFkey,
            roomFkey,
            serviceFkey,
            callback = CreateBookingCallback(completion)
        )
    }

    fun createBookingRequest(
        childFkey: String,
        startTime: String,
        endTime: String,
        serviceFkey: String,
        type: String,
        interval: EnumBookingInterval,
        comments: String?,
        bookingFkey: String?,
        completion: (result: Boolean, error: Error?) -> Unit
    ) {
        // comments and bookingFkey are nullable and are forwarded as given, nulls included, along
        // with the interval enum and the free-form type string.
        bookingsClient.createBookingRequest(
            childFkey,
            startTime,
            endTime,
            serviceFkey,
            type,
            interval,
            comments,
            bookingFkey,
            callback = CreateBookingRequestCallback(completion)
        )
    }

    fun getBookingByFkey(fkey: String, completion: (result: BookingGraph?, error: Error?) -> Unit) {
        // Asks for an object-shaped response and returns the single BookingGraph, or null with an
        // error.
        bookingsClient.getBookingByFkey(
            fkey,
            ResponseType.Object,
            BookingByFkeyCallback(completion)
        )
    }

    fun getAttendableBookingsForServiceFkey(
        serviceFkey: String,
        completion: (result: List<IBookingEventGraph>?, error: Error?) -> Unit
    ) {
        // Lists the booking events that can currently be attended for one service.
        bookingsClient.getAttendableBookingsForServiceFkey(
            serviceFkey,
            callback = AttendableBookingsForServiceFkeyCallback(completion)
        )
    }

    fun signInToBooking(
        bookingFkey: String,
        geoLocation: String,
        completion: (result: IBookingEventGraph?, error: Error?) -> Unit
    ) {
        // Signing in and signing out share one shape: a booking key plus a geolocation string,
        // with the updated booking event graph returned.
        bookingsClient.signIntoBooking(
            bookingFkey,
            geoLocation,
            callback = SignInToBookingCallback(completion)
        )
    }

    fun signOutOfBooking(
        bookingFkey: String,
        geoLocation: String,
        completion: (result: IBookingEventGraph?, error: Error?) -> Unit
    ) {
        // Mirrors signInToBooking with the same arguments and result type, calling the client's
        // sign-out operation.
        bookingsClient.signOutOfBooking(
            bookingFkey,
            geoLocation,
            callback = SignOutOfBookingCallback(completion)
        )
    }

    fun getAttendableSuggestions(
        childFkey: String,
        serviceFkey: String,
        onComplete: (result: List<BookingSuggestionGraph>?, error: Error?) -> Unit
    ) {
        // The caller's lambda is named onComplete here rather than completion, but it is wrapped
        // the same way as elsewhere.
        bookingsClient.getAttendableSuggestionsForChildFkeyAndServiceFkey(
            childFkey,
            serviceFkey,
            callback = AttendableSuggestionsCallback(onComplete)
        )
    }

    fun signInToNewBooking(
        childFkey: String,
        serviceFkey: String,
        startDateTime: String,
        endDateTime: String,
        feeFkey: String,
        roomFkey: String,
        geoLocation: String,
        completion: (result: IBookingEventGraph?, error: Error?) -> Unit
    ) {
        // The client's order differs from this method's: serviceFkey moves after roomFkey and
        // geolocation is passed by name, so positional edits must follow the client's signature,
        // not this one.
        bookingsClient.signIntoNewBooking(
            childFkey,
            startDateTime,
            endDateTime,
            feeFkey,
            roomFkey,
            serviceFkey,
            geolocation = geoLocation,
            ResponseType.Object,
            SignInToNewBookingCallback(completion)
        )
    }

    fun getMessages(
        providerId: Long,
        page: Int,
        completion: (messages: List<AdminPost>?, error: Error?, pageInfo: model.pridevan.PageInfo?) -> Unit
    ) {
        // Admin posts page with a model.pridevan.PageInfo, not the model.PageInfo used elsewhere.
        // Any other page-info type is cast to null.
        adminPostNetworkClient.getAdminPosts(
            providerId,
            page,
            ResponseType.Object
        ) { result, error, pageInfo ->
            completion(result as? List<AdminPost>, error, pageInfo as? model.pridevan.PageInfo)
        }
    }

    fun getMessage(
        messageId: Long,
        serviceFkey: String,
        completion: (messages: AdminPost?, error: Error?) -> Unit
    ) {
        // Fetches one admin post by id within a service, with the response requested as an object.
        adminPostNetworkClient.getAdminPostById(
            messageId,
            serviceFkey,
            ResponseType.Object,
            MessageCallback(completion)
        )
    }

    fun postMessageComment(
        messageId: Long,
        serviceFkey: String,
        comment: String,
        completion: (messages: Comment?, error: Error?) -> Unit
    ) {
        // Adds a comment to an admin post and returns the created Comment, or null with an error.
        adminPostNetworkClient.addCommentTo(
            messageId,
            serviceFkey,
            comment,
            ResponseType.Object,
            SputnikClientPostMessageCommentCallback(completion)
        )
    }

    fun linkDeviceToken(deviceToken: String, completion: (success: Boolean) -> Unit) {
        // Registers the device token for the current session only; the per-context variant is
        // linkDeviceTokenForAll.
        pushNotificationsClient.linkDeviceToken(
            deviceToken,
            ResponseType.Object,
            SputnikClientLinkDeviceTokenCallback(completion)
        )
    }

    fun linkDeviceTokenForAll(
        authTokens: Map<String, String>,
        deviceToken: String,
        completion: (success: List<Boolean>) -> Unit
    ) {
        // The client takes the device token before the context-to-token map, reversing this
        // method's parameter order, and completion receives a list of Booleans.
        pushNotificationsClient.linkDeviceTokenWithAll(
            deviceToken, authTokens, ResponseType.Object, SputnikClientLinkDeviceTokenForAllCallback(completion)
        )
    }

    fun unlinkDeviceToken(deviceToken: String, completion: (success: Boolean) -> Unit) {
        // Unregisters the token for the current session and reports a single Boolean.
        pushNotificationsClient.unlinkDeviceToken(deviceToken, ResponseType.Object, UnlinkDeviceTokenCallback(completion))
    }

    fun unlinkDeviceTokenForAll(
        authTokens: Map<String, String>,
        deviceToken: String,
        completion: (sucess: Boolean) -> Unit
    ) {
        // One Boolean for all contexts, unlike linkDeviceTokenForAll, which gives one per context.
        pushNotificationsClient.unlinkDeviceTokenForAll(
            deviceToken,
            authTokens,
            ResponseType.Object,
            UnlinkDeviceTokenForAllCallback(completion)
        )
    }

    fun getNotifications(completion: (result: List<PushNotification>?, error: Error?) -> Unit) {
        // Fetches the notification list, with any failure reported as the error parameter.
        pushNotificationsClient.notifications(callback = NotificationsCallback(completion))
    }

    fun getNotificationSettings(completion: (result: List<NotificationSetting>?, error: Error?) -> Unit) {
        // Reads the current notification settings; updateNotificationSettings sends back a changed
        // list of the same type.
        pushNotificationsClient.getSettings(callback = NotificationSettingsCallback(completion))
    }

    fun getHubGuestList(
        providerID: Long,
        completion: (hubGuests: List<HubGuest>?, error: Error?) -> Unit
    ) {
        // Lists hub guests for a provider, with the response requested as an object.
        profilesClient.getHubGuests(
            providerID,
            ResponseType.Object,
            HubGuestListCallback(completion)
        )
    }

    fun sendHubGuestInvite(
        providerID: Long,
        email: String,
        firstName: String,
        lastName: String,
        hubGuestAddress: HubGuestAddress,
        completion: (hubGuest: HubGuest?, error: Error?) -> Unit
    ) {
        // The address object is passed as given, and the created HubGuest comes back on success.
        profilesClient.inviteHubGuest(
            providerID,
            email,
            firstName,
            lastName,
            hubGuestAddress,
            ResponseType.Object,
            SendHubGuestInviteCallback(completion)
        )
    }

    fun updateHubGuestAddress(
        providerID: Long,
        hubGuestID: Long,
        hubGuestAddress: HubGuestAddress,
        completion: (hubGuests: HubGuest?, error: Error?) -> Unit
    ) {
        // Replaces the address of one hub guest under one provider and returns the updated guest.
        profilesClient.updateHubGuestAddress(
            providerID,
            hubGuestID,
            hubGuestAddress,
            ResponseType.Object,
            UpdateHubGuestAddressCallback(completion)
        )
    }

    fun createComment(
        observationId: Int,
        comment: String,
        completion: (success: Boolean, error: Error?) -> Unit
    ) {
        // Comments on an observation; completion gets success and an optional error, not the
        // stored comment.
        learningClient.createComment(
            observationId,
            comment,
            callback = CreateCommentCallback(completion)
        )
    }

    fun createCommentForMoment(
        momentId: Int,
        comment: String,
        completion: (success: Boolean, error: Error?) -> Unit
    ) {
        // Same shape as createComment, but the target is a moment id.
        learningClient.createCommentForMoment(
            momentId,
            comment,
            callback = CreateCommentForMomentCallback(completion)
        )
    }

    fun createCommentForCommsPost(
        postFkey: String,
        comment: String,
        completion: (ApiResponse<Boolean>) -> Unit
    ) {
        // Unlike the two comment calls above, the result arrives as ApiResponse<Boolean> and the
        // post is addressed by a string key.
        commsCenterNetworkClient.createCommentForCommsCentre(
            postFkey,
            comment,
            callback = CreateCommentForCommsPostCallback(completion)
        )
    }

    fun createMoment(
        moment: MomentModel,
        uploadedMediaIds: List<Int>,
        completion: (error: Error?) -> Unit
    ) {
        // With a null serviceFkey nothing is sent and completion is invoked with an error.
        if (moment.serviceFkey == null) completion(Error("No service for moment"))
        moment.serviceFkey?.let {
            // A missing caption is sent as an empty string, while location is forwarded unchanged,
            // null included.
            val caption = moment.caption ?: ""
            val location = moment.location
            val childFkeys = ArrayList<String>()
            // Children without an fkey are skipped, so three children where one has a null fkey
            // produce a list of two keys.
            for (child in moment.children) {
                child.fkey?.let { childFkeys.add(it) }
            }
            // uploadedMediaIds are forwarded unchanged, and completion receives only an error
            // value, through CreateMomentErrorCallback.
            learningClient.createMoment(
                it,
                caption,
                location,
                uploadedMediaIds,
                childFkeys,
                callback = CreateMomentErrorCallback(completion)
            )
        }
    }

    fun updateNotificationSettings(
        updatedSettings: List<NotificationSetting>,
        completion: (result: List<NotificationSetting>?, error: Error?) -> Unit
    ) {
        // The whole settings list is sent, and the server's resulting list comes back through
        // completion.
        pushNotificationsClient.updateSettings(updatedSettings, callback = NotificationSettingsUpdateCallback(completion))
    }

    fun markNotificationAsRead(
        notificationID: Long,
        completion: (success: Boolean, error: Error?) -> Unit
    ) {
        // Marks one notification as read by id and reports success with an optional error.
        pushNotificationsClient.markNotificationAsRead(
            notificationID,
            callback = SputnikClientMarkNotificationAsReadCallback(completion)
        )
    }

    fun getMomentByID(momentID: Int, completion: (result: Moment?) -> Unit) {
        // completion has no error parameter, so a failed lookup reaches the caller as a null
        // Moment.
        learningClient.getMomentById(
            id = momentID,
            callback = MomentByIdCallback(completion)
        )
    }

    fun getLiveLearningAccessToken(
        participantName: String,
        streamId: Int,
        serviceId: Int,
        completion: (token: String?, error: Error?) -> Unit
    ) {
        // The token is requested for a participant name, stream and service and is delivered as a
        // nullable string with an error.
        liveLearningNetworkClient.authLiveStream(
            participantName,
            streamId,
            serviceId,
            ResponseType.Object,
            LiveLearningAccessTokenCallback(completion)
        )

    }

    fun getReferenceData(
        types: List<ReferenceType>,
        completion: (result: List<ReferenceResponse>?, error: Error?) -> Unit
    ) {
        // Several reference types can be requested in one call; the answers arrive as a list of
        // ReferenceResponse.
        referenceDataClient.getReferenceData(
            types,
            ResponseType.Object,
            SputnikClientGetReferenceDataCallback(completion)
        )
    }

    fun createToiletingEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        note: String,
        date: String,
        eventTime: String,
        displayTime: String,
        completion: (success: Boolean) -> Unit
    ) {
        // completion receives only a Boolean, so no error detail reaches the caller.
        childNetworkClient.createToiletEvent(
            childFkey,
            serviceFkey,
            action,
            note,
            date,
            eventTime,
            displayTime,
            callback = CreateToiletingEventCallback(completion)
        )
    }

    fun createSleepEvent(
        childFkey: String,
        serviceFkey: String,
        sleepModel: SleepModel,
        completion: (success: Boolean) -> Unit
    ) {
        // The SleepModel is unpacked field by field into the client's positional parameters, with
        // detail placed last before the response type.
        childNetworkClient.createSleepEvent(
            childFkey,
            serviceFkey,
            sleepModel.eventAction,
            sleepModel.note,
            sleepModel.date,
            sleepModel.eventTime,
            sleepModel.displayTime,
            sleepModel.detail,
            ResponseType.Object,
            CreateSleepEventCallback(completion)
        )
    }

    fun createMedicalEvent(
        childFkey: String,
        serviceFkey: String,
        date: String,
        eventTime: String,
        displayTime: String,
        event: MedicalDetail,
        completion: (success: Boolean?, error: Error?) -> Unit
    ) {
        // The client takes the medical detail before the date and times, unlike this method's
        // parameter order.
        childNetworkClient.createMedicalEvent(
            childFkey,
            serviceFkey,
            event,
            date,
            eventTime,
            displayTime,
            ResponseType.Object,
            CreateMedicalEventCallback(completion)
        )
    }

    fun createNutritionEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        details: NutritionDetails,
        date: String,
        eventTime: String,
        displayTime: String,
        mediaIds: List<Int> = emptyList(),
        completion: (success: Boolean) -> Unit
    ) {
        // mediaIds defaults to an empty list, so callers without photos can omit it.
        childNetworkClient.createNutritionEvent(
            childFkey,
            serviceFkey,
            action,
            details,
            date,
            eventTime,
            displayTime,
            mediaIds,
            ResponseType.Object,
            CreateNutritionEventCallback(completion)
        )
    }

    fun updateMedicationEvent(
        eventID: Int,
        date: String,
        eventTime: String,
        displayTime: String,
        details: MedicalDetail,
        completion: (success: Boolean?, error: Error?) -> Unit
    ) {
        // Reuses the generic updateChildEvent, with the note sent as an empty string and media ids
        // as an empty list; the client's order is displayTime, date, eventTime rather than this
        // method's date, eventTime, displayTime.
        childNetworkClient.updateChildEvent(
            eventID,
            details,
            "",
            emptyList(),
            displayTime,
            date,
            eventTime,
            ResponseType.Object,
            UpdateMedicationEventCallback(completion)
        )
    }

    fun updateHealthEvent(
        eventId: Int,
        details: Any,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String,
        completion: (success: Boolean) -> Unit
    ) {
        // details is typed Any and passed through as is; unlike updateMedicationEvent, no response
        // type is given, so the client's default applies.
        childNetworkClient.updateChildEvent(
            eventId,
            details,
            note,
            mediaIds,
            displayTime,
            eventDate,
            eventTime,
            callback = UpdateHealthEventCallback(completion)
        )
    }

    fun updateNutritionEvent(
        eventId: Int,
        action: ChildEventAction,
        details: NutritionDetails,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String,
        completion: (success: Boolean) -> Unit
    ) {
        // Named arguments guard against the client's parameter order drifting from this method's.
        childNetworkClient.updateNutritionEvent(
            eventId = eventId,
            action = action,
            details = details,
            note = note,
            mediaIds = mediaIds,
            displayTime = displayTime,
            eventDate = eventDate,
            eventTime = eventTime,
            callback = NutritionEventUpdateCallback(completion)
        )
    }

    fun deleteHealthEvent(eventId: Int, completion: (success: Boolean) -> Unit) {
        // Deletes by event id and reports only a Boolean.
        childNetworkClient.deleteChildEvent(eventId, callback = DeleteHealthEventCallback(completion))
    }

    fun getDocumentById(
        documentId: Int,
        documentType: EnumDocumentType,
        completion: (result: LearningDocument?) -> Unit
    ) {
        // The document type is required alongside the id because the client looks the document up
        // by both.
        learningClient.getDocumentById(
            type = documentType,
            id = documentId,
            callback = DocumentByIdCallback(completion)
        )
    }

    fun getStoryById(storyId: Int, completion: (result: Story?) -> Unit) {
        // Error and page info are ignored, and a result that is not a Story arrives as null.
        learningClient.getStoryById(storyId, callback = { result, _, _ -> completion(result as? Story) })
    }

    fun createStoryComment(storyId: Int, comment: String, completion: (success: Boolean) -> Unit) {
        // Story comments reuse the learning-document comment callback, so both report a single
        // Boolean in the same way.
        learningClient.createStoryComment(storyId, comment, callback = CreateLearningDocumentCommentCallback(completion))
    }

    fun getServiceChildren(providerId: Long, completion: (result: List<ServiceChildren>?) -> Unit) {
        // Goes through ChildServiceDataManager rather than a network client; error and page info
        // are dropped, and a result that is not a list becomes null.
        childServiceDataManager.getChildrenAndServices(providerId) { result, _, _ -> completion(result as? List<ServiceChildren>) }
    }

    fun createLearningDocumentComment(
        documentId: Int,
        documentType: EnumDocumentType,
        comment: String,
        completion: (success: Boolean) -> Unit
    ) {
        // The client takes documentType before documentId, the reverse of this method's order.
        learningClient.createLearningDocumentComment(
            documentType,
            documentId,
            comment,
            callback = CreateLearningDocumentCommentCallback(completion)
        )
    }

    fun getFinancialSummary(
        serviceFkey: String,
        completion: (result: ApiResponse<FinancialSummary>) -> Unit
    ) {
        // The summary arrives wrapped in ApiResponse, carrying either the value or a failure.
        financialClient.getSummary(serviceFkey, callback = FinancialSummaryCallback(completion))
    }

    fun getFinanceStatement(
        serviceFkey: String, startDateTime: String, endDateTime: String,
        completion: (statement: FinanceStatement?) -> Unit
    ) {
        // completion has no error parameter, so a failure arrives as a null statement.
        financialClient.getStatement(
            serviceFkey,
            startDateTime,
            endDateTime,
            callback = FinanceStatementCallback(completion)
        )
    }

    fun getAccountSummary(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        completion: (result: AccountSummary?) -> Unit
    ) {
        // The named arguments are in the client's own positions, which lets ResponseType.Object
        // follow them positionally.
        financialClient.getAccountSummary(
            serviceFkey = serviceFkey,
            startDate = startDate,
            endDate = endDate,
            ResponseType.Object,
            GetAccountSummaryCallback(completion)
        )

    }

    fun getPayNowUrl(
        serviceFkey: String,
        amount: Float,
        completion: (url: String?) -> Unit
    ) {
        // amount is a Float, and the generated URL, or null, is passed to completion.
        debitSuccessClient.generatePayNowUrl(
            serviceFkey,
            amount,
            callback = SputnikClientGetPayNowUrlCallback(completion)
        )
    }

    fun getSetupPaymentUrl(serviceFkey: String, completion: (url: String?) -> Unit) {
        // Same flow as getPayNowUrl without an amount, for setting up payment.
        debitSuccessClient.generateSetupPaymentUrl(
            serviceFkey,
            callback = SputnikClientGetSetupPaymentUrlCallback(completion)
        )
    }

    fun getCountriesList(completion: (List<Country>?) -> Unit) {
        // An error is reported and appears as a null list.
        officeReferenceDataNetworkClient.getCountiesAndStates(callback = CountriesListCallback(completion))
    }

    fun getChildMedia(
        childFKey: String,
        isLiked: Boolean,
        documentCount: Int,
        cursor: String? = null,
        completion: (mediaDocuments: List<ChildMediaDocument>, error: Error?, pageInfo: PageInfo?) -> Unit
    ) {
        // documentCount is passed as the client's first argument and isLiked as likedOnly;
        // completion's list is non-nullable, unlike most lists in this object.
        learningClient.getChildMedia(
            childFkey = childFKey,
            likedOnly = isLiked,
            first = documentCount,
            cursor = cursor,
            callback = ChildMediaCallback(completion)
        )
    }

    fun toggleMediaLike(
        mediaId: Int,
        isLiked: Boolean,
        completion: (likeResponse: LikeMediaResponse) -> Unit
    ) {
        // isLiked is not sent to the server; the callback flips it when the toggle succeeds.
        learningClient.toggleLikeMedia(
            id = mediaId,
            callback = ToggleMediaLikeCallback(isLiked, completion, mediaId)
        )
    }

    fun sendExportMediaEmail(childFkey: String, completion: (success: Boolean) -> Unit) {
        // Asks the server to email a media export for one child and reports only a Boolean.
        learningClient.sendExportForChild(
            fkey = childFkey,
            callback = SendExportMediaEmailCallback(completion)
        )
    }

    fun getCommsCenterPreviews(
        serviceFkey: String,
        pageSize: Int,
        afterCursor: String? = null,
        callback: (previews: List<CommsCenterPostPreview>, error: Error?, pageInfo: PageInfo?) -> Unit
    ) {
        // pageSize maps to first and afterCursor to cursor; the caller's lambda is named callback
        // here rather than completion.
        commsCenterNetworkClient.getCommsCenterPreviewsByServiceId(
            serviceFkey = serviceFkey,
            first = pageSize,
            cursor = afterCursor,
            callback = CommsCenterPreviewsCallback(callback)
        )
    }

    fun getCommsCenterPostByFkey(
        postFkey: String,
        completion: (post: ApiResponse<CommsCenterPost>) -> Unit
    ) {
        // The post is fetched by its string key and delivered inside ApiResponse.
        commsCenterNetworkClient.getCommsCenterPostById(
            postFkey = postFkey,
            returnType = ResponseType.Object,
            callback = CommsCenterPostByFkeyCallback(completion)
        )
    }

    fun getCommsCenterHubMessages(
        serviceFkey: String,
        completion: (messages: ApiResponse<List<CommsCenterHubMessage>>) -> Unit
    ) {
        // Hub guest messages for one service, delivered inside ApiResponse as a list.
        commsCenterNetworkClient.getCommsCentreHubGuestMessagesByServiceId(
            serviceFkey = serviceFkey,
            returnType = ResponseType.Object,
            callback = CommsCenterHubMessagesCallback(completion)
        )
    }

    fun markHubMessageAsRead(
        messageFkey: String,
        completion: (success: ApiResponse<Boolean>) -> Unit
    ) {
        // Marks one hub message as read by key; the outcome is an ApiResponse<Boolean>.
        commsCenterNetworkClient.markHubMessageAsRead(
            fkey = messageFkey,
            callback = SputnikClientMarkHubMessageAsReadCallback(completion)
        )
    }

    fun getLearningContentCategoriesWithAsset(
        childFkey: String?,
        numberOfAssets: Int,
        completion: (result: ApiResponse<List<LearningContentCategory>>) -> Unit
    ) {
        // childFkey may be null, and numberOfAssets is passed to the client along with the
        // categories request.
        learningContentNetworkClient.getCategoriesWithAssets(
            childFkey,
            numberOfAssets,
            callback = LearningContentCategoriesWithAssetCallback(completion)
        )
    }

    fun getLearningContentCategories(
        childFkey: String?,
        completion: (result: ApiResponse<List<LearningContentCategory>>) -> Unit
    ) {
        // Same as the call above without assets; childFkey may again be null.
        learningContentNetworkClient.getCategories(
            childFkey,
            callback = LearningContentCategoriesCallback(completion)
        )
    }

    fun getLearningContentAssetByCategoryId(
        categoryId: Int,
        childFkey: String?,
        pageSize: Int,
        cursor: String? = null,
        completion: (result: ApiResponse<List<LearningContentAsset>>, pageInfo: PageInfo?) -> Unit
    ) {
        // pageSize becomes resultSize; completion gets the page info separately from the
        // ApiResponse.
        learningContentNetworkClient.getAssetByCategoryId(
            categoryId = categoryId,
            childFkey = childFkey,
            resultSize = pageSize,
            cursor = cursor,
            callback = LearningContentAssetByCategoryIdCallback(completion)
        )
    }

    fun getLearningContentAssetById(
        id: Int,
        numberOfAssets: Int,
        completion: (result: ApiResponse<LearningContentAsset>) -> Unit
    ) {
        // Fetches one asset by id, passing numberOfAssets through to the client.
        learningContentNetworkClient.getAssetById(
            id = id,
            numberOfAssets = numberOfAssets,
            callback = LearningContentAssetByIdCallback(completion)
        )
    }

    fun createMedicationAuthEvent(
        childFkey: String,
        serviceFkey: String,
        event: MedicationAuthorisation,
        completion: (success: Boolean?, error: Error?) -> Unit
    ) {
        // The MedicationAuthorisation object is passed whole, with no date or time parameters,
        // unlike createMedicalEvent.
        childNetworkClient.createMedicationAuthEvent(
            childFkey,
            serviceFkey,
            event,
            ResponseType.Object,
            CreateMedicationAuthEventCallback(completion)
        )
    }

    fun getCentreReviewByService(
        serviceFkey: String,
        completion: (result: ApiResponse<CentreReview>) -> Unit
    ) {
        // One review per service key, delivered inside ApiResponse.
        centreReviewNetworkclient.getCentreReview(
            serviceFkey,
            ResponseType.Object,
            CentreReviewByServiceCallback(completion)
        )
    }

    fun getPendingAttendanceCount(
        completion: (result: ApiResponse<Map<String, Int>>) -> Unit
    ){
        // Takes no arguments here; the result is a map from string keys to counts, inside
        // ApiResponse.
        attendanceVerificationClient.getPendingAttendanceCount(
            ResponseType.Object,
            SputnikClientGetPendingAttendanceCountCallback(completion)
        )
    }

    fun getBulkAttendanceVerificationUrlForChild(
        childFkey: String,
        completion: (result: ApiResponse<String>) -> Unit
    ){
        // Returns a URL string for one child inside ApiResponse.
        attendanceVerificationClient.getBulkAttendanceVerificationUrlForChild(
            childFkey,
            ResponseType.Object,
            BulkAttendanceVerificationUrlCallback(completion)
        )
    }

    fun getUnverifiedAttendancesUrlForChild(
        childFkey: String,
        completion: (result: ApiResponse<String>) -> Unit
    ){
        // Same shape as getBulkAttendanceVerificationUrlForChild, with its own client call and
        // callback.
        attendanceVerificationClient.getUnverifiedAttendancesUrlForChild(
            childFkey,
            ResponseType.Object,
            SputnikClientGetUnverifiedAttendancesUrlForChildCallback(completion)
        )
    }
}
