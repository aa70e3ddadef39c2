/*
 * Shows a given list of notification summaries in the presenter's recycler view; nothing happens
 * while the presenter has no view.
 */
package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.model.classes.account.notifications.NotificationSummary

internal class GetNotificationsCompatibleListHandler(private val presenter: NotificationsPresenter) : (List<NotificationSummary>) -> Unit {
    override fun invoke(compatibleList: List<NotificationSummary>) {
        presenter.view?.updateNotificationsRecyclerView(compatibleList)
    }
}
