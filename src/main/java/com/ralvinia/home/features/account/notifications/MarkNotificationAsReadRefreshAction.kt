package com.ralvinia.home.features.account.notifications

/**
 * Refreshes the view after the notification has been marked as read.
 *
 * @property presenter the notifications presenter.
 */
internal class MarkNotificationAsReadRefreshAction(
        private val presenter: NotificationsPresenter
) : (NotificationsPresenter) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(it: NotificationsPresenter) {
        // Skipped when the view is detached. The summary's status has already been changed in
        // place.
        presenter.view?.refreshView()
    }

}
