/*
 * Final UI step for a health event notification: hides the loading view, then opens the event
 * activity with the event and its category. Nothing happens without a view.
 */
package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.model.enums.EnumEventCategory

import model.Event

internal class HandleHealthEventShowActivity(private val presenter: NotificationsPresenter
                                           , private val healthEvent: Event
                                           , private val eventCategory: EnumEventCategory) : (NotificationsPresenter) -> Unit {

    override fun invoke(it: NotificationsPresenter) {
        presenter.view?.setLoadingViewVisibility(false)
        presenter.view?.showHealthEventActivity(healthEvent, eventCategory)
    }
}
