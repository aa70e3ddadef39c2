package com.ralvinia.home.features.account.notifications

import android.content.Context
import com.ralvinia.home.R

/**
 * Fires after the observation loading error.
 *
 * @property presenter the notification presenter.
 * @property context the current context.
 */
internal class ObservationLoadingErrorAction(
        private val presenter: NotificationsPresenter,
        private val context: Context) : (NotificationsPresenter) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(it: NotificationsPresenter) {
        // Reports the failure through the presenter's shared error handling, using the
        // observation-specific message.
        presenter.handleNotificationDetailsLoadingError(context,
                R.string.notification_error_observations)
    }

}
