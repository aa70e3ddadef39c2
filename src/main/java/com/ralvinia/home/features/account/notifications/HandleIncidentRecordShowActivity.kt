/*
 * Final UI step for an incident record: hides the loading view, then opens the incident record
 * activity. Each call is skipped while the presenter has no view.
 */
package com.ralvinia.home.features.account.notifications

import model.incident.IncidentRecord

internal class HandleIncidentRecordShowActivity(private val presenter: NotificationsPresenter
                                              , private val incidentRecord: IncidentRecord) : (NotificationsPresenter) -> Unit {

    override fun invoke(it: NotificationsPresenter) {
        presenter.view?.setLoadingViewVisibility(false)
        presenter.view?.showIncidentRecordActivity(incidentRecord)
    }
}
