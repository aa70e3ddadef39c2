/*
 * Receives the direct debit setup URL and shows payment setup with it on the UI thread, but only
 * when it is non-null. A null URL is dropped without any message.
 */
package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread

internal class HandleDirectDebitPaymentUrl(private val presenter: NotificationsPresenter
                                         , private val doAsyncContext: AnkoAsyncContext<NotificationsPresenter>) : (String?) -> Unit {

    override fun invoke(url: String?) {
        url?.let { setupUrl ->
            doAsyncContext.uiThread { presenter.view?.showPaymentSetup(setupUrl) }
        }
    }
}
