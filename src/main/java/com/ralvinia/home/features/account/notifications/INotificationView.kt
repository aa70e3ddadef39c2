package com.ralvinia.home.features.account.notifications

import com.velralin.model.Child
import com.ralvinia.home.model.classes.account.notifications.NotificationSummary
import com.ralvinia.home.model.classes.bookings.BookingSummary
import com.ralvinia.home.model.enums.EnumEventCategory
import model.Event
import model.incident.IncidentRecord
import model.messages.AdminPost

/**
 * View contract for the notifications screen, covering loading and shimmer states, list updates,
 * error messages and the screens opened from a notification.
 */
interface INotificationView {

    fun setLoadingViewVisibility(isVisible: Boolean)

    fun setShimmerViewVisibility(isVisible: Boolean)

    fun updateNotificationsRecyclerView(notificationsList: List<NotificationSummary>)

    fun showErrorMessage(message: String)

    fun showNotificationLoadingErrorMessage(message: String)

    fun showNewsFeedActivity(message: AdminPost)

    /**
     * Defaults declared here apply to every implementation, since Kotlin forbids overriding
     * functions from redeclaring default values.
     */
    fun showMomentActivity(momentID: Long, scrollToComments: Boolean = false)

    fun showLearningDocumentActivity(
        documentID: Int,
        documentType: String,
        scrollToComments: Boolean = false
    )

    /**
     * Both arguments default to null, so either may be passed alone.
     */
    fun showLiveLessonActivity(accessToken: String? = null, errorCode: Int? = null)

    fun showHubGuestsListActivity()

    fun showEduCommsMessage(messageId: Long, isScrollToComment:Boolean)

    fun showCommsCentreMessage(postFkey: String)

    fun showObservationActivity(gotoComments: Boolean, observationId: Int)

    fun showIncidentRecordActivity(incidentRecord: IncidentRecord)

    fun showUnsupportedNotificationMessage()

    fun showHealthEventActivity(event: Event, eventCategory: EnumEventCategory)

    fun showBookingsTab()

    fun showBookingDetailsActivity(bookingSummary: BookingSummary, child: Child)

    fun showPaymentSetup(url: String)

    fun onSwitchContextSuccess()

    fun onSwitchContextFailure()

    fun showMedicalMedicationActivity(event: Event)

    fun clearArguments()

    fun refreshView()
}
