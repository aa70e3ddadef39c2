/*
 * Splits a health event lookup result into UI thread actions. An event opens the event activity
 * with the carried category, and an error shows the health event loading error.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.model.enums.EnumEventCategory

import model.Event

internal class HandleHealthEventResult(private val doAsyncContext: AnkoAsyncContext<NotificationsPresenter>
                                     , private val presenter: NotificationsPresenter
                                     , private val eventCategory: EnumEventCategory
                                     , private val context: Context) : (Event?, Error?) -> Unit {

    override fun invoke(event: Event?, error: Error?) {
        if (null != event) {
            doAsyncContext.uiThread(HandleHealthEventShowActivity(presenter, event, eventCategory))
        }

        // This is checked independently of the event, so a result with both queues both actions,
        // event first; with neither, nothing happens.
        if (null != error) {
            doAsyncContext.uiThread(HandleHealthEventLoadingError(presenter, context))
        }
    }
}
