package com.ralvinia.home.features.account.notifications

/**
 * Fires when successfully switching context to the provider selected for the current
 * notification.
 *
 * @property presenter the notifications presenter.
 */
internal class SwitchContextSuccessAction(
        private val presenter: NotificationsPresenter) : (NotificationsPresenter) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(it: NotificationsPresenter) {
        // Both calls are skipped when the view is detached. The loading view is hidden before the
        // result is reported.
        presenter.view?.setLoadingViewVisibility(false)
        presenter.view?.onSwitchContextSuccess()
    }

}
