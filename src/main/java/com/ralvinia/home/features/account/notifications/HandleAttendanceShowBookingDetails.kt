/*
 * Final UI step for an attendance notification: hides the loading view, then opens booking details
 * for the given summary and child. Both calls are skipped while the presenter has no view.
 */
package com.ralvinia.home.features.account.notifications

import com.velralin.model.Child
import com.ralvinia.home.model.classes.bookings.BookingSummary

internal class HandleAttendanceShowBookingDetails(private val presenter: NotificationsPresenter
                                                , private val bookingSummary: BookingSummary
                                                , private val child: Child) : (NotificationsPresenter) -> Unit {

    override fun invoke(it: NotificationsPresenter) {
        presenter.view?.setLoadingViewVisibility(false)
        presenter.view?.showBookingDetailsActivity(bookingSummary, child)
    }
}
