package com.ralvinia.home.features.account.notifications

/**
 * Fires when switching context to the provider selected for the current notification
 * fails.
 *
 * @property presenter the notifications presenter.
 */
internal class SwitchContextFailureAction(
        private val presenter: NotificationsPresenter) : (NotificationsPresenter) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(it: NotificationsPresenter) {
        // Both calls are skipped when the view is detached. The loading view is hidden before the
        // failure is reported.
        presenter.view?.setLoadingViewVisibility(false)
        presenter.view?.onSwitchContextFailure()
    }

}
