package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.sputnik.SputnikClient

internal class HandleDirectDebitDoAsync(private val serviceFkey: String
                                      , private val presenter: NotificationsPresenter) : (AnkoAsyncContext<NotificationsPresenter>) -> Unit {

    /**
     * Fetches the direct debit setup URL for this service fkey; a returned URL opens payment
     * setup on the UI thread.
     */
    override fun invoke(doAsyncContext: AnkoAsyncContext<NotificationsPresenter>) {
        SputnikClient.getSetupPaymentUrl(serviceFkey, HandleDirectDebitPaymentUrl(presenter, doAsyncContext))
    }
}
