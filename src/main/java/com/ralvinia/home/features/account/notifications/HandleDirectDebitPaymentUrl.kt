package com.ralvinia.home.features.account.notifications

internal class HandleDirectDebitPaymentUrl(private val presenter: NotificationsPresenter) : (String?) -> Unit {

    override fun invoke(url: String?) {
        // A null URL is dropped; no error is shown.
        url?.let {
            presenter.view?.showPaymentSetup(it)
        }
    }
}
