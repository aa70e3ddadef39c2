/*
 * Turns notification data into screens and messages on an attached view. Lists are fetched through
 * SputnikClient with a result handler that holds the presenter and asset manager. Single push
 * bundles are mapped to a summary and passed through checkCompatibility, which keeps only
 * "category_subCategory" keys found in the asset list, minus nappy-cream events when remote config
 * disables them. Routing goes through verifyOrSwitchCurrentContext or routeNotification into
 * handleNotification, which either calls the view directly or shows loading and passes the
 * presenter to a task object run by doAsync. Every view call uses a safe call, so anything after
 * detachView is dropped.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context
import android.content.res.AssetManager
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.AssetReader
import com.ralvinia.home.common.utilities.LanguageUtilities
import com.ralvinia.home.common.utilities.NotificationDetailsLoadingError
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.helpers.RemoteConfigHelper
import com.ralvinia.home.model.classes.account.notifications.NotificationSummary
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.account.notifications.EnumNotificationCategory
import com.ralvinia.home.model.enums.account.notifications.EnumNotificationSubCategory
import com.ralvinia.home.model.mapper.NotificationMapper
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.repositories.ContextRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase

/**
 * Class handling the working logic for notifications
 */
class NotificationsPresenter {

    /**
     * Built once per presenter instance, with its own ParentGuardianRepository, and exposed as
     * internal.
     */
    internal val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase =
        GetParentGuardianObjectUseCase(ParentGuardianRepository())

    /**
     * Set by attachView and nulled by detachView; while null, every UI update in this class is
     * silently skipped.
     */
    internal var view: INotificationView? = null
    /**
     * Call this before any fetch or routing; calls made earlier reach no view.
     */
    fun attachView(view: INotificationView) {
        this.view = view
    }

    /**
     * Clears the view, so later calls from this presenter or the tasks it started update nothing.
     */
    fun detachView() {
        this.view = null
    }

    /**
     * Fetches notifications, keeps only the types listed in the asset file and puts them in Notifications RecyclerView
     */
    fun getNotifications(assetManager: AssetManager) {
        // The shimmer is shown before the request starts; nothing in this method hides it, so the
        // result handler owns that.
        view?.setShimmerViewVisibility(true)

        doAsync{
            // The handler gets the doAsync receiver, this presenter and the asset manager, which
            // checkCompatibility needs to read the supported-type list.
            SputnikClient.getNotifications(GetNotificationsResultHandler(this, this@NotificationsPresenter, assetManager))
        }
    }

    /**
     * Handles notification interaction from recyclerview
     *
     * @param shouldMarkAsRead: [Boolean] - whether the notification is marked as read before it is handled
     */
    fun routeNotification(notification: NotificationSummary, context: Context, shouldMarkAsRead: Boolean = false) {

        // Marking is skipped for a null id or an id of 0L, but the notification is still routed;
        // the mark request is started and not awaited before routing.
        if (shouldMarkAsRead && notification.id != null && notification.id != 0L){
            markNotificationAsRead(notification)
        }

        handleNotification(notification, context)
        // Runs after every route, even when handleNotification matched no branch and showed
        // nothing.
        view?.clearArguments()
    }

    private fun handleNotification(notification: NotificationSummary, context: Context) {
        // Category and subCategory are plain strings compared with enum names; a category or
        // subCategory not listed here falls through with no view call and no error.
        when {
            notification.category == EnumNotificationCategory.EDUCATOR_OBSERVATION.name -> {
                when {
                    notification.subCategory == EnumNotificationSubCategory.CREATED.name -> {
                        // false opens the observation without jumping to its comments.
                        handleObservationCreationNotification(notification, context, false)
                    }

                    notification.subCategory == EnumNotificationSubCategory.COMMENT_EDUCATOR.name ||
                            notification.subCategory == EnumNotificationSubCategory.COMMENT_PARENT.name -> {
                        // Either comment subCategory opens the same observation with comments in
                        // view.
                        handleObservationCreationNotification(notification, context, true)
                    }
                }
            }
            notification.category == EnumNotificationCategory.EDUCATOR_DOCUMENT.name -> {
                when {
                    // Creation and modification both open the document at its top.
                    notification.subCategory == EnumNotificationSubCategory.CREATED.name  || notification.subCategory == EnumNotificationSubCategory.MODIFIED.name ->  {
                        handleDocumentNotification(notification, context)
                    }

                    notification.subCategory == EnumNotificationSubCategory.COMMENT_EDUCATOR.name ||
                            notification.subCategory == EnumNotificationSubCategory.COMMENT_PARENT.name -> {
                        // Comment notifications open the same document scrolled to its comments.
                        handleDocumentNotification(notification, context, true)
                    }
                }

            }
            notification.category == EnumNotificationCategory.PARENT_OBSERVATION.name -> {
                when {
                    // Only CREATED_OTHER opens a moment here; other creation subCategories are
                    // ignored.
                    notification.subCategory == EnumNotificationSubCategory.CREATED_OTHER.name -> {
                        handleMomentCreationNotification(notification, context)
                    }
                    notification.subCategory == EnumNotificationSubCategory.COMMENT_EDUCATOR.name ||
                            notification.subCategory == EnumNotificationSubCategory.COMMENT_PARENT.name ||
                            notification.subCategory == EnumNotificationSubCategory.COMMENT_EDUCATOR_OWNED.name ||
                            notification.subCategory == EnumNotificationSubCategory.COMMENT_PARENT_OWNED.name -> {
                        // All four comment variants, owned or not, open the moment at its
                        // comments.
                        handleMomentCommentNotification(notification, context)
                    }
                }
            }
            notification.category == EnumNotificationCategory.CHILD_EVENT.name -> {
                when {
                    notification.subCategory == EnumNotificationSubCategory.DRY.name ||
                            notification.subCategory == EnumNotificationSubCategory.SOILED.name ||
                            notification.subCategory == EnumNotificationSubCategory.WET_AND_SOILED.name ||
                            notification.subCategory == EnumNotificationSubCategory.WET.name ||
                            notification.subCategory == EnumNotificationSubCategory.SOILED_CLOTHES.name ||
                            notification.subCategory == EnumNotificationSubCategory.NAPPY_CREAM.name -> {
                        // Many subCategories collapse into one EnumEventCategory, which the loader
                        // receives along with the health event id.
                        handleHealthEventNotification(notification, EnumEventCategory.NAPPY, context)
                    }
                    notification.subCategory == EnumNotificationSubCategory.WEE.name ||
                            notification.subCategory == EnumNotificationSubCategory.POO.name ||
                            notification.subCategory == EnumNotificationSubCategory.TOILET_ATTEMPT.name -> {
                        handleHealthEventNotification(notification, EnumEventCategory.TOILET, context)
                    }
                    notification.subCategory == EnumNotificationSubCategory.NUTRITION.name ||
                            notification.subCategory == EnumNotificationSubCategory.NUTRITION_REJECTED.name -> {
                        handleHealthEventNotification(notification, EnumEventCategory.NUTRITION, context)
                    }
                    notification.subCategory == EnumNotificationSubCategory.SUN_PROTECTION.name -> {
                        handleHealthEventNotification(notification, EnumEventCategory.SUNSCREEN, context)
                    }
                    notification.subCategory == EnumNotificationSubCategory.AWAKE.name ||
                            notification.subCategory == EnumNotificationSubCategory.SLEEP.name ||
                            notification.subCategory == EnumNotificationSubCategory.SLEEP_CHECK.name ||
                            notification.subCategory == EnumNotificationSubCategory.REST_START.name ||
                            notification.subCategory == EnumNotificationSubCategory.REST_CHECK.name ||
                            notification.subCategory == EnumNotificationSubCategory.REST_END.name ||
                            notification.subCategory == EnumNotificationSubCategory.SLEPT_POORLY.name ||
                            notification.subCategory == EnumNotificationSubCategory.SLEPT_WELL.name -> {
                        handleHealthEventNotification(notification, EnumEventCategory.SLEEP, context)
                    }
                    // Incident and medical records reuse healthEventID but go to their own
                    // loaders.
                    notification.subCategory == EnumNotificationSubCategory.INCIDENT.name -> {
                        handleIncidentRecordNotification(notification, context)
                    }
                    notification.subCategory == EnumNotificationSubCategory.MEDICAL.name -> {
                        handleMedicalEventNotification(notification, context)
                    }
                }
            }
            notification.category == EnumNotificationCategory.BOOKING_REQUEST.name -> {
                // Only EXTRADAY_ACTIONED loads a booking; any other subCategory, including null,
                // just switches to the bookings tab.
                if (notification.subCategory == EnumNotificationSubCategory.EXTRADAY_ACTIONED.name) {
                    handleBookingRequestAcceptedNotification(notification, context)
                } else {
                    view?.showBookingsTab()
                }
            }
            notification.category == EnumNotificationCategory.NEWSFEED_POST.name -> {
                if (notification.subCategory == EnumNotificationSubCategory.CREATED.name) {
                    handleNewFeedPostNotification(notification, context)
                }
            }
            notification.category == EnumNotificationCategory.ATTENDANCE.name -> {
                when {
                    // All five attendance subCategories take the same booking-based path.
                    notification.subCategory == EnumNotificationSubCategory.GUARDIAN_CHECKIN.name ||
                            notification.subCategory == EnumNotificationSubCategory.GUARDIAN_CHECKOUT.name ||
                            notification.subCategory == EnumNotificationSubCategory.EDUCATOR_CHECKIN.name ||
                            notification.subCategory == EnumNotificationSubCategory.EDUCATOR_CHECKOUT.name ||
                            notification.subCategory == EnumNotificationSubCategory.BOOKING_ABSENT.name -> {
                        handleAttendanceNotification(notification, context)
                    }
                }
            }
            notification.category == EnumNotificationCategory.GUARDIAN_PROFILE.name -> {
                if (notification.subCategory == EnumNotificationSubCategory.INVITATION_ACCEPTED.name) {
                    // Opens the guest list directly, with no id from the notification.
                    view?.showHubGuestsListActivity()
                }
            }
            notification.category == EnumNotificationCategory.LIVE_LEARNING.name -> {
                if (notification.subCategory == EnumNotificationSubCategory.LESSON_STARTED.name) {
                    handleLiveLearningNotification(context, notification)
                }
            }
            // Created, modified and comment all open the same message.
            notification.category == EnumNotificationCategory.COMMSCENTRE.name -> {
                when {
                    notification.subCategory == EnumNotificationSubCategory.CREATED.name ||
                            notification.subCategory == EnumNotificationSubCategory.MODIFIED.name ||
                            notification.subCategory == EnumNotificationSubCategory.COMMENT.name -> {
                        handleCommsCentreNotification(context, notification)
                    }
                }
            }
            notification.category == EnumNotificationCategory.MESSAGE.name -> {
                when {
                    notification.subCategory == EnumNotificationSubCategory.SERVICE_PARENT_MESSAGE.name -> {
                        // The boolean decides whether the message opens at its comments: false for
                        // a message, true for a comment.
                        handleEduCommsNotification(notification, false)
                    }
                    notification.subCategory == EnumNotificationSubCategory.SERVICE_PARENT_COMMENT.name -> {
                        handleEduCommsNotification(notification, true)
                    }
                }
            }
            notification.category == EnumNotificationCategory.FINANCE.name -> {
                // Only direct debit setup is handled in the finance category.
                if (notification.subCategory == EnumNotificationSubCategory.DIRECT_DEBIT_SETUP.name) {
                    handleDirectDebitSetupNotification(notification)
                }
            }
        }
    }

    /**
     * With no centerFkey nothing happens: no loading indicator and no error message.
     */
    private fun handleDirectDebitSetupNotification(notification: NotificationSummary) {
        notification.metadata.centerFkey?.let { centerFkey ->
            doAsync(task = HandleDirectDebitDoAsync(centerFkey, this))
        }
    }

    /**
     * A null messageId ends the route silently.
     */
    private fun handleEduCommsNotification(notification: NotificationSummary, isScrollToComment: Boolean) {
        val messageId = notification.metadata.messageId
        messageId?.let { longMessageId ->
            view?.showEduCommsMessage(longMessageId, isScrollToComment)
        }
    }

    /**
     * The feature flag is checked first; when the flag is on but messagePostFkey is null, nothing
     * is shown.
     */
    private fun handleCommsCentreNotification(context: Context, notification: NotificationSummary) {
        if (FeatureAccessController.isCommsCentreEnabled()) {
            notification.metadata.messagePostFkey?.let {
                view?.showCommsCentreMessage(it)
            }
        } else {
            // The disabled path goes through handleNotificationDetailsLoadingError, which also
            // hides any loading view.
            handleNotificationDetailsLoadingError(context, R.string.notification_error_health_events)
        }
    }

    private fun markNotificationAsRead(notification: NotificationSummary) {
        // The task gets the presenter, so it can report back after routing has moved on.
        doAsync(task = MarkNotificationAsReadAction(notification, this))
    }

    /**
     * gotoComments is passed through unchanged to the task, which opens the observation.
     */
    private fun handleObservationCreationNotification(notification: NotificationSummary, context: Context, gotoComments: Boolean) {
        notification.metadata.observationID?.let { observationID ->
            view?.setLoadingViewVisibility(true)
            // The loading view is shown only when an id exists; the task or
            // handleNotificationDetailsLoadingError must hide it again.
            doAsync(task = HandleObservationCreationNotificationAction(observationID, this, gotoComments, context))
        }
    }

    /**
     * Opens directly with no loading step; a null momentID shows the moments error instead.
     */
    private fun handleMomentCreationNotification(notification: NotificationSummary, context: Context) {
        notification.metadata.momentID?.let { momentID ->
            view?.showMomentActivity(momentID)
        } ?: run {
            view?.showNotificationLoadingErrorMessage(context.getString(R.string.notification_error_moments))
        }

    }

    /**
     * The event category chosen in handleNotification is forwarded so one loader can serve nappy,
     * toilet, nutrition, sunscreen and sleep events.
     */
    private fun handleHealthEventNotification(notification: NotificationSummary, eventCategory: EnumEventCategory, context: Context) {
        notification.metadata.healthEventID?.let { healthEventID ->
            view?.setLoadingViewVisibility(true)
            // A null healthEventID returns silently, before the loading view is shown.
            doAsync(task = HandleHealthEventNotificationDoAsync(healthEventID, this, eventCategory, context))
        }

    }

    private fun handleIncidentRecordNotification(notification: NotificationSummary, context: Context) {
        notification.metadata.healthEventID?.let { healthEventID ->
            view?.setLoadingViewVisibility(true)
            // Unlike the other loaders, this one also receives the whole notification.
            doAsync(task = IncidentRecordLoader(healthEventID, notification, this, context))
        }

    }

    private fun handleMedicalEventNotification(notification: NotificationSummary, context: Context) {
        notification.metadata.healthEventID?.let { healthEventID ->
            view?.setLoadingViewVisibility(true)
            // Gets only the id, the presenter and the context; the event category is not passed.
            doAsync(task = MedicalEventLoader(healthEventID, this, context))
        }

    }

    private fun handleNewFeedPostNotification(notification: NotificationSummary, context: Context) {
        // Both newsFeedID and centerFkey are required; if either is null, nothing is shown.
        notification.metadata.newsFeedID?.let { newsFeedId ->
            notification.metadata.centerFkey?.let { serviceFkey ->
                view?.setLoadingViewVisibility(true)
                // centerFkey is passed as the service key for the post lookup.
                doAsync(task = HandleNewFeedPostNotificationAction(newsFeedId, serviceFkey, this, context))
            }
        }
    }


    private fun handleAttendanceNotification(notification: NotificationSummary, context: Context) {
        // bookingFkey is the only field read, so booking-request notifications routed here need it
        // too.
        notification.metadata.bookingFkey?.let { bookingId ->
            view?.setLoadingViewVisibility(true)
            doAsync(task = HandleAttendanceNotificationDoAsync(bookingId, this, context))
        }
    }

    private fun handleLiveLearningNotification(context: Context, notification: NotificationSummary) {
        // All three values go to safeLet; lessonID and centerID are converted with toInt first.
        LanguageUtilities.safeLet(
                notification.metadata.childFkey,
                notification.metadata.lessonID?.toInt(),
                notification.metadata.centerID?.toInt()
        ) { childFkey, lessonFkey, centerFkey ->
            doAsync(task = LiveLearningLoader(this, childFkey, lessonFkey, centerFkey))
        } ?: run {
            // The fallback runs when safeLet yields null: the user sees the live-learning error
            // and Crashlytics records a non-fatal exception.
            handleNotificationDetailsLoadingError(context, R.string.notification_error_live_learning)
            FirebaseCrashlytics.getInstance()
                    .recordException(NotificationDetailsLoadingError("Incomplete data in ${EnumNotificationCategory.LIVE_LEARNING.name} notification"))
        }
    }

    /**
     * Reads the current parent guardian from a fresh repository and combines the parent's full
     * name with the matching child's first name.
     */
    internal fun getParticipantName(childFkey: String): String {
        val parentGuardian = ParentGuardianRepository().parentGuardian.value
        return if (parentGuardian != null) {
            // An unknown childFkey leaves childFirstName null, which the template then prints as
            // "null".
            val childFirstName = parentGuardian.getChildByFkey(childFkey)?.firstName
            val parentFullName = parentGuardian.fullName
            formatParticipantName(parentFullName, childFirstName)
        } else {
            // A missing guardian is recorded as a non-fatal exception, and the method returns an
            // empty string.
            FirebaseCrashlytics.getInstance().recordException(NotificationDetailsLoadingError("Notification Presenter - ParentGuardian value is null"))
            ""
        }
    }

    private fun formatParticipantName(parentFullName: String?, childFirstName: String?): String {
        // For parent name P and child name C this gives "P (C)"; a null on either side renders as
        // "null".
        return "$parentFullName ($childFirstName)"
    }

    private fun handleBookingRequestAcceptedNotification(notification: NotificationSummary, context: Context) {
        // Accepted extra-day requests reuse the attendance path, so they need bookingFkey in
        // metadata.
        handleAttendanceNotification(notification, context)
    }

    internal fun handleNotificationDetailsLoadingError(context: Context, errorMessageResID: Int) {
        // Hides the loading view first, so a spinner started by a handler does not stay over the
        // error.
        view?.setLoadingViewVisibility(false)
        view?.showNotificationLoadingErrorMessage(context.getString(errorMessageResID))
    }

    private fun handleMomentCommentNotification(notification: NotificationSummary, context: Context) {
        notification.metadata.momentID?.let { momentID ->
            view?.showMomentActivity(momentID, true)
        } ?: run {
            // Same null handling as moment creation, but this path opens the moment at its
            // comments.
            view?.showNotificationLoadingErrorMessage(context.getString(R.string.notification_error_moments))
        }


    }

    private fun handleDocumentNotification(notification: NotificationSummary, context: Context, scrollToComment: Boolean = false) {
        // Needs both articleID and articleType; articleID is converted with toInt for the view.
        LanguageUtilities.safeLet(
                notification.metadata.articleID,
                notification.metadata.articleType
        ) { articleId, articleType ->
            view?.showLearningDocumentActivity(articleId.toInt(), articleType, scrollToComment)
        } ?: run {
            // Shown when either value is missing; the loading view is not touched here.
            view?.showNotificationLoadingErrorMessage(context.getString(R.string.notification_error_documents))
        }
    }

    fun handleIncomingNotification(bundle: Bundle, context: Context){
        // A single push bundle is wrapped in a one-item list so it passes the same filter as
        // fetched lists.
        val notification = NotificationMapper.convertBundleToNotificationSummary(bundle)
        val notificationList = listOf(notification)
        val assetManager = context.assets
        // IncomingNotificationHandler is the completion; it gets an empty list when the type is
        // not supported.
        checkCompatibility(notificationList, assetManager, IncomingNotificationHandler(notification, this, context))
    }

    internal fun verifyOrSwitchCurrentContext(notificationSummary: NotificationSummary, context: Context) {
        // Without parent_ref the arguments are cleared and nothing is routed.
        notificationSummary.metadata.parent_ref?.let {parentRef ->
            val contextRepository = ContextRepository().getCurrentContext()
            // A null current context makes this comparison false, so the code switches context.
            if (parentRef == contextRepository?.userRef) {
                // Routes with the default shouldMarkAsRead of false, so this path never marks the
                // notification as read.
                routeNotification(notificationSummary, context)
            }
            else {
                // Routing is not retried here after the switch; SwitchContextAction receives only
                // the target context and the presenter.
                switchContext(parentRef)
            }
        } ?: run {
            view?.clearArguments()
        }
    }
    private fun switchContext(userRef: String) {
        // Looks up a stored context for the target user ref; null means no known context, and the
        // arguments are cleared.
        val contextFromFamilyGroupResponse = ContextRepository().getContextForId(userRef)
        if (contextFromFamilyGroupResponse != null) {
            view?.setLoadingViewVisibility(true)
            // The loading view is shown only when a target context exists.
            doAsync(task = SwitchContextAction(contextFromFamilyGroupResponse, this))
        } else {
            view?.clearArguments()
        }
    }


    /**
     * Check the supported compatibility and only display notifications we allow
     * @param notifications array of notifications
     *@param assetManager to read the local asset file
     * @param completion call once the compatibility has been done, notifications will be a filter array of notifications that fitted on the local asset list of authorized notifications
     */
    internal fun checkCompatibility(notifications: List<NotificationSummary>, assetManager: AssetManager, completion: (notifications: List<NotificationSummary>) -> Unit) {
        // All filtering runs inside doAsync, and the result goes to the completion through
        // uiThread.
        doAsync{
            // The asset list is read again on every call, then trimmed by the remote-config
            // filter.
            val listString = filterNotificationListByRemoteConfig(AssetReader.getSupportedNotificationTypes(assetManager))
            val filiterNotification = ArrayList<NotificationSummary>()
            notifications.forEach {
                // Keys join category and subCategory with an underscore, for example "CHILD_EVENT"
                // and "WET" give "CHILD_EVENT_WET".
                val notificiationType = it.category + "_" + it.subCategory
                // Exact string match against the list; input order is kept, and duplicate
                // notifications both pass.
                if (listString.contains(notificiationType)) {
                    filiterNotification.add(it)
                }
            }
            // The completion gets the filtered copy; the input list is left unchanged.
            uiThread(CheckCompatibilityCompletion(completion, filiterNotification))
        }
    }

    // ROLE This method filter the notification type if the remote config value is false
    private fun filterNotificationListByRemoteConfig(listNotificationType: List<String>): List<String> {
        // Builds a new list in the same order as the asset entries.
        val resultFilter = ArrayList<String>()
        listNotificationType.forEach { notifictionType ->
            var isRemoteConfigValueFalse = false
            // RemoteConfigHelper is created and queried once per entry; when the flag is on, every
            // entry is kept.
            if(!(RemoteConfigHelper().isNappyCreamEventsEnabled())){
                //Nappy Cream Event
                val nappyCreamType = EnumNotificationCategory.CHILD_EVENT.toString() + "_" +EnumNotificationSubCategory.NAPPY_CREAM.toString()
                // Only the entry equal to the child-event nappy-cream key is flagged, so with the
                // flag off only that key is dropped.
                isRemoteConfigValueFalse = notifictionType == nappyCreamType
            }
            if(!isRemoteConfigValueFalse){
                resultFilter.add(notifictionType)
            }
        }
        // The result is the asset list with at most that one key type removed.
        return resultFilter
    }
}
