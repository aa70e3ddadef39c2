/*
 * Handles the result of a booking lookup for an attendance notification. A booking becomes a
 * summary for the current parent guardian and its child is looked up. The booking details are then
 * shown on the UI thread, while an error shows the attendance loading error instead.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context

import com.velralin.model.bookings.BookingGraph
import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.model.mapper.toBookingSummary
import com.ralvinia.home.repositories.ParentGuardianRepository

internal class HandleAttendanceBookingResult(private val presenter: NotificationsPresenter
                                           , private val doAsyncContext: AnkoAsyncContext<NotificationsPresenter>
                                           , private val context: Context) : (BookingGraph?, Error?) -> Unit {

    override fun invoke(booking: BookingGraph?, error: Error?) {
        if (null != booking) {
            val parentGuardian = presenter.getParentGuardianObjectUseCase.execute()
            parentGuardian?.let {
                val bookingSummary = booking.toBookingSummary(it)
                // Any null along this chain (guardian object, child fkey, repository value,
                // matching child) ends silently: no error is shown and nothing here hides the
                // loading view.
                bookingSummary.childFkey?.let { childFkey ->
                    ParentGuardianRepository().getParentGuardian().value?.let { guardian ->
                        guardian.getChildByFkey(childFkey)?.let { child ->
                            doAsyncContext.uiThread(HandleAttendanceShowBookingDetails(presenter, bookingSummary, child))
                        }
                    }
                }
            }
        }

        if (null != error) {
            doAsyncContext.uiThread(HandleAttendanceLoadingError(presenter, context))
        }
    }
}
