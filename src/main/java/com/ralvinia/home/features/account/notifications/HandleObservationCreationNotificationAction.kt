package com.ralvinia.home.features.account.notifications

import android.content.Context
import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.sputnik.SputnikClient

/**
 * Loads the Sputnik observation referenced by an observation creation notification.
 *
 * @property observationID the observation ID.
 * @property presenter the current presenter.
 * @property gotoComments whether to go to add a comment to the observation.
 * @property context the current context.
 */
internal class HandleObservationCreationNotificationAction(
        private val observationID: Long,
        private val presenter: NotificationsPresenter,
        private val gotoComments: Boolean,
        private val context: Context
) : (AnkoAsyncContext<NotificationsPresenter>) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(doAsync: AnkoAsyncContext<NotificationsPresenter>) {
        // getObservationById takes an Int, so the Long ID is narrowed here. The callback keeps the
        // Long ID and the doAsync context so it can post the result to the UI thread.
        SputnikClient.getObservationById(observationID.toInt(),
                HandleObservationCreationObservationAction(doAsync, presenter,
                        gotoComments, observationID, context))
    }

}
