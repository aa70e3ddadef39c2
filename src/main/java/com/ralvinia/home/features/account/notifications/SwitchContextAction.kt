package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.repositories.ContextRepository
import model.stargate.ContextBody

/**
 * Fires to begin switching context to the provider of the selected notification.
 *
 * @property providerContext the associated provider context.
 * @property presenter the notifications presenter.
 */
internal class SwitchContextAction(
        private val providerContext: ContextBody,
        private val presenter: NotificationsPresenter
) : (AnkoAsyncContext<NotificationsPresenter>) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(doAsync: AnkoAsyncContext<NotificationsPresenter>) {
        // A new repository is created for each switch. The result callback gets the doAsync
        // context so success or failure can be posted to the UI thread.
        val contextRepository = ContextRepository()
        contextRepository.switchContext(providerContext, SwitchContextResultAction(doAsync,
                presenter))
    }

}
