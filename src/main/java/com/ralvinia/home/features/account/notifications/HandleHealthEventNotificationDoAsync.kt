/*
 * Async step for a health event notification: fetches the event by its ID through SputnikClient
 * and passes the result to HandleHealthEventResult.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.sputnik.SputnikClient

internal class HandleHealthEventNotificationDoAsync(private val healthEventId: Long
                                                  , private val presenter: NotificationsPresenter
                                                  , private val eventCategory: EnumEventCategory
                                                  , private val context: Context) : (AnkoAsyncContext<NotificationsPresenter>) -> Unit {

    override fun invoke(doAsyncContext: AnkoAsyncContext<NotificationsPresenter>) {
        // The fetch does not use the event category; it is carried along so the event screen can
        // be opened with it.
        SputnikClient.getEventByID(healthEventId, HandleHealthEventResult(doAsyncContext, presenter, eventCategory, context))
    }
}
