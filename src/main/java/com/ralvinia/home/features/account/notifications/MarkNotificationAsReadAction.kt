package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.model.classes.account.notifications.NotificationSummary
import com.ralvinia.home.sputnik.SputnikClient

/**
 * Marks the given notification as read, if it has an id.
 *
 * @property notification the notification to mark as seen.
 * @property presenter the notifications presenter.
 */
internal class MarkNotificationAsReadAction(
        private val notification: NotificationSummary,
        private val presenter: NotificationsPresenter
) : (AnkoAsyncContext<NotificationsPresenter>) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(doAsync: AnkoAsyncContext<NotificationsPresenter>) {
        // A notification without an ID is skipped: no request is sent and no callback runs.
        notification.id?.let {
            // The summary itself is passed on so its status can be changed on success.
            SputnikClient.markNotificationAsRead(it,
                    MarkNotificationAsReadResultAction(notification, doAsync, presenter))
        }
    }

}
