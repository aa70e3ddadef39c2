package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.viewmodels.learning.ObservationViewModel
import model.learning.Observation

/**
 * Fires after loading the observation for the selected notification.
 *
 * @property observation the observation to show.
 * @property presenter the notification presenter.
 * @property gotoComments whether to open the comments section.
 * @property observationID the actual observation ID.
 */
internal class ObservationLoadedAction(
        private val observation: Observation,
        private val presenter: NotificationsPresenter,
        private val gotoComments: Boolean,
        private val observationID: Long) : (NotificationsPresenter) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(it: NotificationsPresenter) {
        // Hands the loaded observation over before navigating. The activity itself receives only
        // the comments flag and the ID.
        ObservationViewModel().setObservation(observation)

        // Each view call is skipped when the view is detached. The loading view is hidden before
        // leaving.
        presenter.view?.setLoadingViewVisibility(false)
        presenter.view?.showObservationActivity(gotoComments, observationID.toInt())
    }

}
