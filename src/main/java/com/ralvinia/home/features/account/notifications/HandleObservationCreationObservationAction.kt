package com.ralvinia.home.features.account.notifications

import android.content.Context
import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread
import model.learning.Observation

/**
 * Callback called after loading an observation (as part of navigating to the observation itself
 * after getting this information from its creation notification).
 *
 * @property doAsync the doAsync action context.
 * @property presenter the current presenter.
 * @property gotoComments whether to go to add a comment to the observation.
 * @property observationID the observation id.
 * @property context the current context.
 */
internal class HandleObservationCreationObservationAction(
        private val doAsync: AnkoAsyncContext<NotificationsPresenter>,
        private val presenter: NotificationsPresenter,
        private val gotoComments: Boolean,
        private val observationID: Long,
        private val context: Context
) : (Observation?) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(observation: Observation?) {
        // A null observation means the load failed. Both branches go through uiThread because each
        // outcome updates the view.
        if (observation != null) {
            // The Long ID is passed on unchanged for the navigation step.
            doAsync.uiThread(ObservationLoadedAction(
                    observation, presenter, gotoComments, observationID))
        } else {
            doAsync.uiThread(ObservationLoadingErrorAction(presenter, context))
        }
    }

}
