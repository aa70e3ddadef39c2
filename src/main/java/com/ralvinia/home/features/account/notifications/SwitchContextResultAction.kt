package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread

/**
 * Called when the switch context request is answered by the server.
 *
 * @property doAsync the do async action context.
 * @property presenter the notifications presenter.
 */
internal class SwitchContextResultAction(
        private val doAsync: AnkoAsyncContext<NotificationsPresenter>,
        private val presenter: NotificationsPresenter
) : (Boolean) -> Unit {

    /**
     * {@inheritDoc}
     */
    override operator fun invoke(success: Boolean) {
        // Both outcomes go through uiThread because their actions update the view.
        if (success) {
            doAsync.uiThread(SwitchContextSuccessAction(presenter))
        } else {
            doAsync.uiThread(SwitchContextFailureAction(presenter))
        }
    }

}
