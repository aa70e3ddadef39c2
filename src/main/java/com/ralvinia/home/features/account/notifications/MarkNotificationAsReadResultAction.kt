package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.model.classes.account.notifications.NotificationSummary
import com.ralvinia.home.model.enums.account.notifications.NotificationReadStatus

/**
 * Callback called getting the Sputnik response about the mark notification as read.
 *
 * @property summary the notification marked as read.
 * @property doAsync the do async action context (for callback purpose).
 * @property presenter the notifications presenter.
 */
internal class MarkNotificationAsReadResultAction(
        private val summary: NotificationSummary,
        private val doAsync: AnkoAsyncContext<NotificationsPresenter>,
        private val presenter: NotificationsPresenter
) : (Boolean, Error?) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(success: Boolean, error: Error?) {
        // On failure the error is not shown, and both the summary and the view stay as they were.
        if (success) {
            // The enum's lowercase name is stored, e.g. READ becomes "read".
            val readStatusLowerCase = NotificationReadStatus.READ
                    .name.toLowerCase()
            // Updated in place before the refresh, so the redrawn view shows the notification as
            // read.
            summary.status = readStatusLowerCase
            doAsync.uiThread(MarkNotificationAsReadRefreshAction(presenter))
        }
    }

}
