/*
 * Wraps a presenter callback that ignores the presenter it receives and passes a fixed list of
 * compatible notification summaries to a stored completion.
 */
package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.model.classes.account.notifications.NotificationSummary

internal class CheckCompatibilityCompletion(private val completion: (List<NotificationSummary>) -> Unit
                                          , private val compatibleNotifications: List<NotificationSummary>) : (NotificationsPresenter) -> Unit {
    override fun invoke(it: NotificationsPresenter) {
        completion(compatibleNotifications)
    }
}
