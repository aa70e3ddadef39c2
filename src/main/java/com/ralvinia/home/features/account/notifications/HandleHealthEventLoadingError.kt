/*
 * Runs on the UI thread after a health event lookup fails and hands the health event error string
 * to the presenter's shared loading error handling.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context

import com.ralvinia.home.R

internal class HandleHealthEventLoadingError(private val presenter: NotificationsPresenter
                                           , private val context: Context) : (NotificationsPresenter) -> Unit {

    override fun invoke(it: NotificationsPresenter) {
        presenter.handleNotificationDetailsLoadingError(context, R.string.notification_error_health_events)
    }
}
