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
import model.learningcontent.LearningContentAsset
import model.learningcontent.LearningContentCategory
import model.messages.AdminPost
import model.pushNotification.NotificationSetting
import model.pushNotification.PushNotification
import model.reference.Country
import model.stargate.ContextBody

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
 * Singleton that holds one instance of each network client, all created when the object is first
 * touched. Each method forwards to one client and turns the untyped result into a typed value with
 * as?. A value of another type becomes null rather than throwing. For generic targets such as
 * List<Event>, only the outer type is checked at run time, so the element types are not verified.
 */
object SputnikClient {

    /**
     * SputnikConfiguration is referenced directly, not copied, so setup writes state visible to
     * anything else that reads SputnikConfiguration.
     */
    private val config = SputnikConfiguration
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


    fun setup(
        env: NetworkEnvironment,
        authManager: IAuthenticationManager,
        networkManager: INetworkConnectivityManager,
        cacheManager: ICacheManager
    ) {
        // The two-argument overload runs first, setting environment and auth manager, before the
        // connectivity and cache managers are assigned.
        setup(env, authManager)

        config.networkConnectivityManager = networkManager
        config.cacheManager = cacheManager
    }

    /**
     * Sets only environment and auth manager. Connectivity and cache managers already on the
     * shared configuration are left as they were.
     */
    fun setup(env: NetworkEnvironment, authManager: IAuthenticationManager) {
        config.networkEnvironment = env
        config.authenticationManager = authManager
    }

    /**
     * Read from the configuration on each access, so this is null until setup has run and reflects
     * the latest setup call.
     */
    val authenticationManager: IAuthenticationManager?
        get() = config.authenticationManager

    fun authenticateUser(
        username: String,
        password: String,
        responseCallback: (Any?, Error?, PageInfo?) -> Unit
    ) {
        authenticationClient.authenticateUser(username, password, responseCallback)
    }

    fun authenticate(
        username: String,
        password: String,
        completion: (success: Boolean?, error: Error?) -> Unit
    ) {
        // The same three strategies are passed to listContexts and sendResetPassword. Changing the
        // set in one place and not the others makes the three calls disagree.
        authenticationClient.authenticateStargate(
            username, password,
            listOf(
                HodorStrategy.Parent.toString(),
                HodorStrategy.DiscoverGuardian.toString(),
                HodorStrategy.QKGuardian.toString()
            )
        ) { result, error, _ -> completion(result as? Boolean, error) }
    }

    fun listContexts(completion: (List<ContextBody?>?, Error?) -> Unit) {
        authenticationClient.listContexts(
            listOf(
                HodorStrategy.Parent.toString(),
                HodorStrategy.DiscoverGuardian.toString(),
                HodorStrategy.QKGuardian.toString()
            )
        ) { result, error, _ -> completion(result as? List<ContextBody?>, error) }
    }

    fun getAuthTokensMap(
        contexts: List<ContextBody?>,
        completion: (result: MutableMap<String?, String?>?, error: Error?) -> Unit
    ) {
        authenticationClient.getAuthTokensForAllContexts(
            contexts
        ) { result, error, _ -> completion(result as? MutableMap<String?, String?>, error) }
    }

    fun authContext(userRef: String, completion: (Boolean?, Error?) -> Unit) {
        authenticationClient.authContext(userRef) { result, error, _ -> completion(result as? Boolean, error) }
    }

    fun impersonate(userType: HodorStrategy, userId: Long, responseCallback: (Any?, Error?, PageInfo?) -> Unit) {
        // Uses the access token of the current auth manager. With no manager, the callback gets a
        // null result, an error and null page info, and no request is sent.
        authenticationManager?.let {
            authenticationClient.impersonateUser(it.accessToken, userType, userId, responseCallback)
        } ?: responseCallback(null, Error("No super admin session"), null)
    }

    fun impersonateUserByUserRef(userRef: String, responseCallback: (Any?, Error?, PageInfo?) -> Unit) {
        // Same fallback as impersonate when no auth manager is set.
        authenticationManager?.let {
            authenticationClient.impersonateUserByUserRef(it.accessToken, userRef, responseCallback)
        } ?: responseCallback(null, Error("No super admin session"), null)
    }

    fun resetPassword(email: String, completion: (success: Boolean?) -> Unit) {
        authenticationClient.sendResetPassword(
            email,
            listOf(
                HodorStrategy.Parent.toString(),
                HodorStrategy.DiscoverGuardian.toString(),
                HodorStrategy.QKGuardian.toString()
            )
        ) { result, _, _ -> completion(result as? Boolean) }
    }

    fun refreshTokenWithCookie(completion: (String?) -> Unit) {
        // Without an authentication manager, or with a blank refresh cookie, completion gets null
        // and no network call is made.
        authenticationManager?.let { authManager ->
            val cookie = authManager.refreshCookie
            if (cookie.isNotBlank())
                authenticationClient.refresh(cookie) { _, error, _ ->
                    completion(if (error == null) authManager.accessToken else null)
                }
            else
                completion.invoke(null)
        } ?: completion.invoke(null)

    }

    // Profile APIs
    fun getUser(completion: (result: User?, error: Errors?) -> Unit) {
        // The error from the profiles call is not forwarded, and completion always receives null
        // for it. A failure shows up only as a null user.
        profilesClient.getUserDetails { result, _, _ -> completion(result as? User, null) }
    }

    fun getParentGuardian(completion: (result: ParentGuardian?) -> Unit) {
        // Errors are dropped here, so a failure arrives as a null ParentGuardian.
        profilesClient.getParentGuardianDetails { result, _, _ -> completion(result as? ParentGuardian) }
    }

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
        // The client takes cursor before sortingFields, the reverse of this wrapper's order and of
        // the health client's incident call.
        childNetworkClient.getChildEvents(
            childFKeys,
            categories,
            startDate,
            endDate,
            resultSize,
            cursor,
            sortingFields
        ) { result, _, pageInfo -> completion(result as? List<Event>, pageInfo) }
    }

    fun getEventByID(
        eventID: Long,
        completion: (result: Event?, error: Error?) -> Unit
    ) {
        // toInt() keeps only the low 32 bits of the Long. IDs above Int.MAX_VALUE wrap, so
        // 2147483648 is sent as -2147483648.
        childNetworkClient.getChildEventById(
            id = eventID.toInt(),
            ResponseType.Object
        ) { result, error, _ -> completion(result as? Event, error) }
    }

    fun getDatesWithHealthEvents(
        childFKey: String?,
        startDate: String,
        endDate: String,
        resultSize: Int? = 200,
        completion: (result: List<String>?, pageInfo: PageInfo?) -> Unit
    ) {
        // The two trailing nulls fill the client's remaining positional parameters. This wrapper
        // exposes no way to set them.
        healthClient.getDatesWithHealthEvents(
            childFKey,
            startDate,
            endDate,
            resultSize,
            null,
            null
        ) { result, _, pageInfo -> completion(result as? List<String>, pageInfo) }
    }

    fun getIncidents(
        childFKey: String? = null,
        startDate: String,
        endDate: String,
        resultSize: Int? = 200,
        sortingFields: Map<String, String>? = null,
        cursor: String? = null,
        completion: (result: List<IncidentRecord>?, pageInfo: PageInfo?, error: Error?) -> Unit
    ) {
        // The health client takes sortingFields before cursor, unlike
        // childNetworkClient.getChildEvents. Keep each call's positional order matched to its own
        // client.
        healthClient.getIncidentRecords(
            childFKey,
            startDate,
            endDate,
            resultSize,
            sortingFields,
            cursor
        ) { result, error, pageInfo -> completion(result as? List<IncidentRecord>, pageInfo, error) }
    }

    fun getIncidentRecordByID(
        incidentRecordID: Long,
        completion: (result: IncidentRecord?, error: Error?) -> Unit
    ) {
        // Same Long-to-Int narrowing as getEventByID. Incident IDs outside the Int range wrap
        // instead of failing.
        healthClient.getIncidentRecordById(
            id = incidentRecordID.toInt(),
            ResponseType.Object
        ) { result, error, _ -> completion(result as? IncidentRecord, error) }
    }

    fun getHealthEventsCountForDate(
        childFkey: String,
        date: String,
        completion: (ApiResponse<Int>?) -> Unit
    ) {
        childNetworkClient.getHealthEventsCountForDate(
            childFkey,
            date
        ) { result, error, _ -> completion(ApiResponse(result as? Int, error)) }
    }

    fun getObservationById(observationId: Int, completion: (result: Observation?) -> Unit) {
        // A new UserRepository is built on every call. The asset-loading variant runs only when
        // the feature check yields true. A missing user, value or first element makes the check
        // null, which falls through to the basic fetch.
        when ((UserRepository())?.user?.value?.first?.let { FeatureAccessController.isParentContentEnabled(it) }) {
            true -> getObservationByIdWithAsset(observationId, completion)
            else -> getBasicObservationById(observationId, completion)
        }
    }

    private fun getBasicObservationById(
        observationId: Int,
        completion: (result: Observation?) -> Unit
    ) {
        learningClient.getObservationById(
            observationId
        ) { result, _, _ -> completion(result as? Observation) }
    }

    private fun getObservationByIdWithAsset(
        observationId: Int,
        completion: (result: Observation?) -> Unit
    ) {
        learningClient.getObservationByIdWithContent(
            observationId
        ) { result, _, _ -> completion(result as? Observation) }
    }

    fun getDocuments(
        childFKey: String? = null,
        pageSize: Int,
        documentTypes: List<EnumDocumentType>,
        sortingFields: Map<String, String>? = null,
        cursor: String? = null,
        completion: (result: List<Document>?, pageInfo: PageInfo?) -> Unit
    ) {
        // The chosen status goes to the client as a string in either case; the parameter is never
        // omitted.
        val statusFilter = if (childFKey != null) {
            // For specific child documents, don't filter by status
            ""
        } else {
            // For all documents page, only show published documents
            "published"
        }
        
        learningClient.getDocuments(
            types = documentTypes,
            childFkey = childFKey,
            includeAsset = false,
            status = statusFilter,
            pageSize = pageSize,
            sortingFields = sortingFields,
            cursor = cursor,
            callback = { result, _, pageInfo -> completion(result as? List<Document>, pageInfo) }
        )
    }

    fun getFeelings(completion: (result: List<Feeling>?) -> Unit) {
        referenceDataClient.getFeelings { result, _, _ -> completion(result as? List<Feeling>) }
    }

    fun getBookingsForDateRange(
        startDateTime: String,
        endDateTime: String,
        completion: (result: List<IBookingEventGraph>?, error: Error?) -> Unit
    ) {
        bookingsClient.getBookingsForDateRange(
            startDateTime,
            endDateTime
        ) { result, error, _ -> completion(result as? List<IBookingEventGraph>, error) }
    }

    fun getBookingRequestsForDateRange(
        startDateTime: String,
        endDateTime: String,
        completion: (result: List<IBookingEventGraph>?, error: Error?) -> Unit
    ) {
        bookingsClient.getBookingRequestsForDateRange(
            startDateTime,
            endDateTime
        ) { result, error, _ -> completion(result as? List<IBookingEventGraph>, error) }
    }

    fun getBookingSuggestionsForDateRange(
        startDateTime: String,
        endDateTime: String,
        childFkey: String,
        serviceFkey: String,
        completion: (result: List<BookingSuggestionGraph>?, error: Error?) -> Unit
    ) {
        bookingsClient.getBookingSuggestionsForDateRangeAndChild(
            startDateTime,
            endDateTime,
            childFkey,
            serviceFkey
        ) { result, error, _ -> completion(result as? List<BookingSuggestionGraph>, error) }
    }

    fun createBooking(
        childFkey: String,
        startTime: String,
        endTime: String,
        feeFkey: String,
        roomFkey: String,
        serviceFkey: String,
        completion: (result: Boolean?, error: Error?) -> Unit
    ) {
        // Positional order must match the client: fee, room, then service. All six are Strings, so
        // a swap would still compile.
        bookingsClient.createBooking(
            childFkey,
            startTime,
            endTime,
            feeFkey,
            roomFkey,
            serviceFkey
        ) { result, error, _ -> completion(result as? Boolean, error) }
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
        completion: (result: Boolean?, error: Error?) -> Unit
    ) {
        // Positional order must match the client, and most arguments are Strings, so a swapped
        // pair would compile unchanged.
        bookingsClient.createBookingRequest(
            childFkey,
            startTime,
            endTime,
            serviceFkey,
            type,
            interval,
            comments,
            bookingFkey
        ) { result, error, _ -> completion(result as? Boolean, error) }
    }

    fun getBookingByFkey(fkey: String, completion: (result: BookingGraph?, error: Error?) -> Unit) {
        bookingsClient.getBookingByFkey(
            fkey,
            ResponseType.Object
        ) { result, error, _ -> completion(result as? BookingGraph, error) }
    }

    fun getAttendableBookingsForServiceFkey(
        serviceFkey: String,
        completion: (result: List<IBookingEventGraph>?, error: Error?) -> Unit
    ) {
        bookingsClient.getAttendableBookingsForServiceFkey(
            serviceFkey
        ) { result, error, _ -> completion(result as? List<IBookingEventGraph>, error) }
    }

    fun signInToBooking(
        bookingFkey: String,
        geoLocation: String,
        completion: (result: IBookingEventGraph?, error: Error?) -> Unit
    ) {
        bookingsClient.signIntoBooking(
            bookingFkey,
            geoLocation
        ) { result, error, _ -> completion(result as? IBookingEventGraph, error) }
    }

    fun signOutOfBooking(
        bookingFkey: String,
        geoLocation: String,
        completion: (result: IBookingEventGraph?, error: Error?) -> Unit
    ) {
        bookingsClient.signOutOfBooking(
            bookingFkey,
            geoLocation
        ) { result, error, _ -> completion(result as? IBookingEventGraph, error) }
    }

    fun getAttendableSuggestions(
        childFkey: String,
        serviceFkey: String,
        completion: (result: List<BookingSuggestionGraph>?, error: Error?) -> Unit
    ) {
        bookingsClient.getAttendableSuggestionsForChildFkeyAndServiceFkey(
            childFkey,
            serviceFkey
        ) { result, error, _ -> completion(result as? List<BookingSuggestionGraph>, error) }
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
        // Arguments are reordered for the client: serviceFkey is taken second here but passed
        // sixth, after roomFkey. Geolocation is passed by name.
        bookingsClient.signIntoNewBooking(
            childFkey,
            startDateTime,
            endDateTime,
            feeFkey,
            roomFkey,
            serviceFkey,
            geolocation = geoLocation,
            ResponseType.Object
        ) { result, error, _ -> completion(result as? IBookingEventGraph, error) }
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
        // This client's callbacks take two arguments, with no page info.
        adminPostNetworkClient.getAdminPostById(
            messageId,
            serviceFkey,
            ResponseType.Object
        ) { result, error -> completion(result as? AdminPost, error) }
    }

    fun postMessageComment(
        messageId: Long,
        serviceFkey: String,
        comment: String,
        completion: (messages: Comment?, error: Error?) -> Unit
    ) {
        adminPostNetworkClient.addCommentTo(
            messageId,
            serviceFkey,
            comment,
            ResponseType.Object
        ) { result, error -> completion(result as? Comment, error) }
    }

    fun linkDeviceToken(deviceToken: String, completion: (success: Boolean?) -> Unit) {
        pushNotificationsClient.linkDeviceToken(
            deviceToken,
            ResponseType.Object
        ) { result, _ -> completion(result as? Boolean) }
    }

    fun linkDeviceTokenForAll(
        authTokens: Map<String, String>,
        deviceToken: String,
        completion: (success: List<Boolean>?) -> Unit
    ) {
        // Unchecked cast: the list is accepted without checking that its elements are Booleans.
        pushNotificationsClient.linkDeviceTokenWithAll(deviceToken, authTokens, ResponseType.Object) { result, _ ->
            completion(result as? List<Boolean>)
        }
    }

    fun unlinkDeviceToken(deviceToken: String, completion: (success: Boolean?) -> Unit) {
        pushNotificationsClient.unlinkDeviceToken(deviceToken, ResponseType.Object) { result, _ ->
            completion(result as? Boolean)
        }
    }

    fun unlinkDeviceTokenForAll(
        authTokens: Map<String, String>,
        deviceToken: String,
        completion: (sucess: Boolean?) -> Unit
    ) {
        // The result is cast to a single Boolean, unlike linkDeviceTokenForAll, which expects a
        // list.
        pushNotificationsClient.unlinkDeviceTokenForAll(
            deviceToken,
            authTokens,
            ResponseType.Object
        ) { result, _ -> completion(result as? Boolean) }
    }

    fun getNotifications(completion: (result: List<PushNotification>?, error: Error?) -> Unit) {
        pushNotificationsClient.notifications { result, error ->
            completion(result as? List<PushNotification>, error)
        }
    }

    fun getNotificationSettings(completion: (result: List<NotificationSetting>?, error: Error?) -> Unit) {
        pushNotificationsClient.getSettings { result, error ->
            completion(result as? List<NotificationSetting>, error)
        }
    }

    fun getHubGuestList(
        providerID: Long,
        completion: (hubGuests: List<HubGuest>?, error: Error?) -> Unit
    ) {
        profilesClient.getHubGuests(
            providerID,
            ResponseType.Object
        ) { result, error -> completion(result as? List<HubGuest>, error) }
    }

    fun sendHubGuestInvite(
        providerID: Long,
        email: String,
        firstName: String,
        lastName: String,
        hubGuestAddress: HubGuestAddress,
        completion: (hubGuest: HubGuest?, error: Error?) -> Unit
    ) {
        profilesClient.inviteHubGuest(
            providerID,
            email,
            firstName,
            lastName,
            hubGuestAddress,
            ResponseType.Object
        ) { result, error -> completion(result as? HubGuest, error) }
    }

    fun updateHubGuestAddress(
        providerID: Long,
        hubGuestID: Long,
        hubGuestAddress: HubGuestAddress,
        completion: (hubGuests: HubGuest?, error: Error?) -> Unit
    ) {
        profilesClient.updateHubGuestAddress(
            providerID,
            hubGuestID,
            hubGuestAddress,
            ResponseType.Object
        ) { result, error -> completion(result as? HubGuest, error) }
    }

    fun createComment(
        observationId: Int,
        comment: String,
        completion: (success: Boolean?, error: Error?) -> Unit
    ) {
        learningClient.createComment(
            observationId,
            comment
        ) { result, error, _ -> completion(result as? Boolean, error) }
    }

    fun createCommentForMoment(
        momentId: Int,
        comment: String,
        completion: (success: Boolean?, error: Error?) -> Unit
    ) {
        learningClient.createCommentForMoment(
            momentId,
            comment
        ) { result, error, _ -> completion(result as? Boolean, error) }
    }

    fun createCommentForCommsPost(
        postFkey: String,
        comment: String,
        completion: (ApiResponse<Boolean>?) -> Unit
    ) {
        commsCenterNetworkClient.createCommentForCommsCentre(
            postFkey,
            comment
        ) { result, error, _ -> completion(ApiResponse(result as? Boolean, error)) }
    }

    fun createMoment(
        moment: MomentModel,
        uploadedMediaIds: List<Int>,
        completion: (error: Error?) -> Unit
    ) {
        // With a null serviceFkey nothing is sent and completion is never invoked, so callers
        // waiting on it get no signal.
        moment.serviceFkey?.let {
            // A null caption is sent as an empty string rather than omitted.
            val caption = moment.caption ?: ""
            val location = moment.location
            // Built fresh for each call, so the moment's own child list is never modified.
            val childFkeys = ArrayList<String>()
            for (child in moment.children) {
                // Children without an fkey are skipped silently, so the list sent can be shorter
                // than moment.children and may be empty.
                child.fkey?.let { childFkeys.add(it) }
            }
            learningClient.createMoment(
                it,
                caption,
                location,
                uploadedMediaIds,
                childFkeys
            ) { _, error, _ -> completion(error) }
        }
    }

    fun updateNotificationSettings(
        updatedSettings: List<NotificationSetting>,
        completion: (result: List<NotificationSetting>?, error: Error?) -> Unit
    ) {
        pushNotificationsClient.updateSettings(updatedSettings) { result, error ->
            completion(result as? List<NotificationSetting>, error)
        }
    }

    fun markNotificationAsRead(
        notificationID: Long,
        completion: (success: Boolean?, error: Error?) -> Unit
    ) {
        pushNotificationsClient.markNotificationAsRead(
            notificationID
        ) { result, error -> completion(result as? Boolean, error) }
    }

    fun getMomentByID(momentID: Int, completion: (result: Moment?) -> Unit) {
        learningClient.getMomentById(
            id = momentID,
            callback = { result, _, _ -> completion(result as? Moment) }
        )
    }

    fun getLiveLearningAccessToken(
        participantName: String,
        streamId: Int,
        serviceId: Int,
        completion: (token: String?, error: Error?) -> Unit
    ) {
        // The token comes back as a String. Any other result type becomes null while the error is
        // still forwarded.
        liveLearningNetworkClient.authLiveStream(
            participantName,
            streamId,
            serviceId,
            ResponseType.Object
        ) { result, error -> completion(result as? String, error) }

    }

    fun getReferenceData(
        types: List<ReferenceType>,
        completion: (result: List<ReferenceResponse>?, error: Error?) -> Unit
    ) {
        referenceDataClient.getReferenceData(
            types,
            ResponseType.Object
        ) { result, error, _ -> completion(result as? List<ReferenceResponse>, error) }
    }

    fun createToiletingEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        note: String,
        date: String,
        eventTime: String,
        displayTime: String,
        completion: (success: Boolean?) -> Unit
    ) {
        childNetworkClient.createToiletEvent(
            childFkey,
            serviceFkey,
            action,
            note,
            date,
            eventTime,
            displayTime
        ) { result, _, _ -> completion(result as? Boolean) }
    }

    fun createSleepEvent(
        childFkey: String,
        serviceFkey: String,
        sleepModel: SleepModel,
        completion: (success: Boolean?) -> Unit
    ) {
        // Every field except the event category comes from sleepModel, in the client's positional
        // order.
        childNetworkClient.createSleepEvent(
            childFkey,
            serviceFkey,
            sleepModel.eventAction,
            sleepModel.note,
            sleepModel.date,
            sleepModel.eventTime,
            sleepModel.displayTime,
            sleepModel.detail,
            ResponseType.Object
        ) { result, _, _ -> completion(result as? Boolean) }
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
        childNetworkClient.createMedicalEvent(
            childFkey,
            serviceFkey,
            event,
            date,
            eventTime,
            displayTime,
            ResponseType.Object
        ) { result, error, _ -> completion(result as? Boolean, error) }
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
        completion: (success: Boolean?) -> Unit
    ) {
        childNetworkClient.createNutritionEvent(
            childFkey,
            serviceFkey,
            action,
            details,
            date,
            eventTime,
            displayTime,
            mediaIds,
            ResponseType.Object
        ) { result, _, _ -> completion(result as? Boolean) }
    }

    fun updateMedicationEvent(
        eventID: Int,
        date: String,
        eventTime: String,
        displayTime: String,
        details: MedicalDetail,
        completion: (success: Boolean?, error: Error?) -> Unit
    ) {
        // A medication update sends an empty note and no media IDs, so only details and the times
        // are supplied by the caller.
        childNetworkClient.updateChildEvent(
            eventID,
            details,
            "",
            emptyList(),
            displayTime,
            date,
            eventTime,
            ResponseType.Object
        ) { result, error, _ -> completion(result as? Boolean, error) }
    }

    fun updateHealthEvent(
        eventId: Int,
        details: Any,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String,
        completion: (success: Boolean?) -> Unit
    ) {
        // details is typed Any here, so the compiler does not check its shape against the event
        // being updated.
        childNetworkClient.updateChildEvent(
            eventId,
            details,
            note,
            mediaIds,
            displayTime,
            eventDate,
            eventTime
        ) { result, _, _ -> completion(result as? Boolean) }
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
        completion: (success: Boolean?) -> Unit
    ) {
        // Named arguments map eventDate to the client's date parameter.
        childNetworkClient.updateNutritionEvent(
            eventId = eventId,
            eventAction = action,
            details = details,
            note = note,
            mediaIds = mediaIds,
            displayTime = displayTime,
            date = eventDate,
            eventTime = eventTime,
            callback = { result, _, _ -> completion(result as? Boolean) }
        )
    }

    fun deleteHealthEvent(eventId: Int, completion: (success: Boolean?) -> Unit) {
        childNetworkClient.deleteChildEvent(eventId) { result, _, _ -> completion(result as? Boolean) }
    }

    fun getDocumentById(
        documentId: Int,
        documentType: EnumDocumentType,
        completion: (result: LearningDocument?) -> Unit
    ) {
        learningClient.getDocumentById(
            type = documentType,
            id = documentId,
            callback = { result, _, _ -> completion(result as? LearningDocument) }
        )
    }

    fun createLearningDocumentComment(
        documentId: Int,
        documentType: EnumDocumentType,
        comment: String,
        completion: (success: Boolean?) -> Unit
    ) {
        learningClient.createLearningDocumentComment(
            documentType,
            documentId,
            comment
        ) { result, _, _ -> completion(result as? Boolean) }
    }

    fun getFinancialSummary(
        serviceFkey: String,
        completion: (result: ApiResponse<FinancialSummary>?) -> Unit
    ) {
        // Value and error travel together in ApiResponse, so callers can tell a failed call from a
        // result of another type.
        financialClient.getSummary(serviceFkey) { result, error, _ ->
            completion(ApiResponse(result as? FinancialSummary, error))
        }
    }

    fun getFinanceStatement(
        serviceFkey: String, startDateTime: String, endDateTime: String,
        completion: (statement: FinanceStatement?) -> Unit
    ) {
        financialClient.getStatement(
            serviceFkey,
            startDateTime,
            endDateTime
        ) { result, _, _ -> completion(result as? FinanceStatement) }
    }

    fun getAccountSummary(
        serviceFkey: String,
        startDate: String,
        endDate: String,
        completion: (result: AccountSummary?) -> Unit
    ) {
        financialClient.getAccountSummary(
            serviceFkey = serviceFkey,
            startDate = startDate,
            endDate = endDate,
            ResponseType.Object
        ) { result, _, _ -> completion(result as? AccountSummary) }

    }

    fun getPayNowUrl(
        serviceFkey: String,
        amount: Float,
        completion: (url: String?) -> Unit
    ) {
        debitSuccessClient.generatePayNowUrl(
            serviceFkey,
            amount
        ) { result, _, _ -> completion(result as? String) }
    }

    fun getSetupPaymentUrl(serviceFkey: String, completion: (url: String?) -> Unit) {
        debitSuccessClient.generateSetupPaymentUrl(
            serviceFkey
        ) { result, _, _ -> completion(result as? String) }
    }

    fun getCountriesList(completion: (List<Country>?) -> Unit) {
        // Only the result is used. An error appears as a null list.
        officeReferenceDataNetworkClient.getCountiesAndStates { result, _ ->
            completion(result as? List<Country>)
        }
    }

    fun getChildMedia(
        childFKey: String,
        likedOnly: Boolean,
        pageSize: Int,
        cursor: String? = null,
        completion: (mediaDocuments: List<ChildMediaDocument>?, error: Error?, pageInfo: PageInfo?) -> Unit
    ) {
        learningClient.getChildMedia(
            childFKey = childFKey,
            likedOnly = likedOnly,
            pageSize = pageSize,
            cursor = cursor,
            callback = { result, error, pageInfo ->
                completion(result as? List<ChildMediaDocument>, error, pageInfo)
            }
        )
    }

    fun toggleMediaLike(
        mediaId: Int,
        isLiked: Boolean,
        completion: (likeResponse: LikeMediaResponse?) -> Unit
    ) {
        // isLiked is not sent to the server. It is echoed back in the response, and success is
        // judged only by the absence of an error, so any non-error result counts as success.
        learningClient.toggleLikeMedia(
            mediaId = mediaId,
            callback = { _, error, _ -> completion(LikeMediaResponse(mediaId, isLiked, error == null)) }
        )
    }

    fun sendExportMediaEmail(childFkey: String, completion: (success: Boolean?) -> Unit) {
        learningClient.sendExportForChild(
            childFKey = childFkey,
            callback = { result, _, _ -> completion(result as? Boolean) }
        )
    }

    fun getCommsCenterPreviews(
        serviceFkey: String,
        pageSize: Int,
        cursor: String? = null,
        completion: (previews: List<CommsCenterPostPreview>?, error: Error?, pageInfo: PageInfo?) -> Unit
    ) {
        commsCenterNetworkClient.getCommsCenterPreviewsByServiceId(
            serviceFkey = serviceFkey,
            pageSize = pageSize,
            cursor = cursor,
            callback = { result, error, pageInfo ->
                completion(result as? List<CommsCenterPostPreview>, error, pageInfo)
            }
        )
    }

    fun getCommsCenterPostByFkey(
        postFkey: String,
        completion: (post: ApiResponse<CommsCenterPost>?) -> Unit
    ) {
        // The post's fkey is passed as the client's postId.
        commsCenterNetworkClient.getCommsCenterPostById(
            postId = postFkey,
            responseType = ResponseType.Object,
            callback = { result, error, _ -> completion(ApiResponse(result as? CommsCenterPost, error)) }
        )
    }

    fun getCommsCenterHubMessages(
        serviceFkey: String,
        completion: (messages: ApiResponse<List<CommsCenterHubMessage>>?) -> Unit
    ) {
        commsCenterNetworkClient.getCommsCentreHubGuestMessagesByServiceId(
            serviceFkey = serviceFkey,
            responseType = ResponseType.Object,
            callback = { result, error, _ ->
                completion(ApiResponse(result as? List<CommsCenterHubMessage>, error))
            }
        )
    }

    fun markHubMessageAsRead(
        messageFkey: String,
        completion: (success: ApiResponse<Boolean>?) -> Unit
    ) {
        commsCenterNetworkClient.markHubMessageAsRead(
            messageFkey = messageFkey,
            callback = { result, error, _ -> completion(ApiResponse(result as? Boolean, error)) }
        )
    }

    fun getLearningContentCategoriesWithAsset(
        childFkey: String?,
        numberOfAssets: Int,
        completion: (result: ApiResponse<List<LearningContentCategory>>?) -> Unit
    ) {
        learningContentNetworkClient.getCategoriesWithAssets(
            childFkey,
            numberOfAssets
        ) { result, error, _ -> completion(ApiResponse(result as? List<LearningContentCategory>, error)) }
    }

    fun getLearningContentCategories(
        childFkey: String?,
        completion: (result: ApiResponse<List<LearningContentCategory>>?) -> Unit
    ) {
        learningContentNetworkClient.getCategories(
            childFkey
        ) { result, error, _ -> completion(ApiResponse(result as? List<LearningContentCategory>, error)) }
    }

    fun getLearningContentAssetByCategoryId(
        categoryId: Int,
        childFkey: String?,
        pageSize: Int,
        cursor: String? = null,
        completion: (result: ApiResponse<List<LearningContentAsset>>?, pageInfo: PageInfo?) -> Unit
    ) {
        learningContentNetworkClient.getAssetByCategoryId(
            categoryId = categoryId,
            childFkey = childFkey,
            pageSize = pageSize,
            cursor = cursor,
            callback = { result, error, pageInfo ->
                completion(ApiResponse(result as? List<LearningContentAsset>, error), pageInfo)
            }
        )
    }

    fun getLearningContentAssetById(
        id: Int,
        numberOfAssets: Int,
        completion: (result: ApiResponse<LearningContentAsset>?) -> Unit
    ) {
        // numberOfAssets is passed through as the client's pageSize.
        learningContentNetworkClient.getAssetById(
            id = id,
            pageSize = numberOfAssets
        ) { result, error, _ -> completion(ApiResponse(result as? LearningContentAsset, error)) }
    }

    fun createMedicationAuthEvent(
        childFkey: String,
        serviceFkey: String,
        event: MedicationAuthorisation,
        completion: (success: Boolean?, error: Error?) -> Unit
    ) {
        childNetworkClient.createMedicationAuthEvent(
            childFkey,
            serviceFkey,
            event,
            ResponseType.Object
        ) { result, error, _ -> completion(result as? Boolean, error) }
    }

    fun getCentreReviewByService(
        serviceFkey: String,
        completion: (result: ApiResponse<CentreReview>?) -> Unit
    ) {
        centreReviewNetworkclient.getCentreReview(
            serviceFkey,
            ResponseType.Object
        ) { result, error, _ -> completion(ApiResponse(result as? CentreReview, error)) }
    }

    fun getPendingAttendanceCount(
        completion: (result: ApiResponse<Map<String, Int>>?) -> Unit
    ){
        // Unchecked cast: any Map passes without checking for String keys and Int values.
        attendanceVerificationClient.getPendingAttendanceCount(
            ResponseType.Object
        ) { result, error, _ -> completion(ApiResponse(result as? Map<String, Int>, error)) }
    }

    fun getBulkAttendanceVerificationUrlForChild(
        childFkey: String,
        completion: (result: ApiResponse<String>?) -> Unit
    ){
        attendanceVerificationClient.getBulkAttendanceVerificationUrlForChild(
            childFkey,
            ResponseType.Object
        ) { result, error, _ -> completion(ApiResponse(result as? String, error)) }
    }

    fun getUnverifiedAttendancesUrlForChild(
        childFkey: String,
        completion: (result: ApiResponse<String>?) -> Unit
    ){
        attendanceVerificationClient.getUnverifiedAttendancesUrlForChild(
            childFkey,
            ResponseType.Object
        ) { result, error, _ -> completion(ApiResponse(result as? String, error)) }
    }
}
