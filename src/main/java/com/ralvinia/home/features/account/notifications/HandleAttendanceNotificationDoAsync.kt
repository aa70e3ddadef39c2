/*
 * Async step that starts the booking lookup for an attendance notification by fkey.
 * SputnikClient's result goes to a HandleAttendanceBookingResult that holds the same async
 * context, presenter and context and hands display work to uiThread.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.sputnik.SputnikClient

internal class HandleAttendanceNotificationDoAsync(private val bookingFkey: String
                                                 , private val presenter: NotificationsPresenter
                                                 , private val context: Context) : (AnkoAsyncContext<NotificationsPresenter>) -> Unit {

    override fun invoke(doAsyncContext: AnkoAsyncContext<NotificationsPresenter>) {
        SputnikClient.getBookingByFkey(bookingFkey, HandleAttendanceBookingResult(presenter, doAsyncContext, context))
    }
}
