package com.ralvinia.home.features.account.notifications

import android.content.Context
import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.sputnik.SputnikClient

/**
 * Loads the Sputnik message for the news feed post marked with the notification.
 *
 * @property newsFeedID the newsfeed post ID for the news feed post marked with the notification.
 * @property serviceFkey the service fkey.
 * @property presenter the notifications presenter.
 * @property context the current context.
 */
internal class HandleNewFeedPostNotificationAction(
        private val newsFeedID: Long,
        private val serviceFkey: String,
        private val presenter: NotificationsPresenter,
        private val context: Context
) : (AnkoAsyncContext<NotificationsPresenter>) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(doAsync: AnkoAsyncContext<NotificationsPresenter>) {
        // The callback gets the doAsync context, presenter and context it needs to report the
        // result. The post ID and service fkey together select the message.
        SputnikClient.getMessage(newsFeedID, serviceFkey,
                NewFeedPostHandler(doAsync, presenter, context))
    }

}
