/*
 * Error step for an incident record lookup that passes the incident record error string to the
 * presenter's shared loading error handling.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context

import com.ralvinia.home.R

internal class HandleIncidentRecordLoadingError(private val presenter: NotificationsPresenter
                                              , private val context: Context) : (NotificationsPresenter) -> Unit {

    override fun invoke(it: NotificationsPresenter) {
        presenter.handleNotificationDetailsLoadingError(context, R.string.notification_error_incident_record)
    }
}
