/*
 * Acts as a callback that receives the list of supported notifications and decides what to do with
 * one pending notification. A notification found in the list is verified or switched to the right
 * context for a user whose isStargateUser() is true, and is routed directly for any other user. An
 * unsupported notification shows a message, and its view arguments are cleared.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context
import com.ralvinia.home.model.classes.account.notifications.NotificationSummary
import com.ralvinia.home.sputnik.AuthenticationManager
import com.ralvinia.home.sputnik.isStargateUser
import com.ralvinia.home.sputnik.SputnikClient

class IncomingNotificationHandler(
    private val notificationSummary: NotificationSummary,
    private val presenter: NotificationsPresenter,
    private val context: Context
) : Function1<List<NotificationSummary>, Unit> {
    override fun invoke(it: List<NotificationSummary>) {

        // Membership uses the equals of NotificationSummary.
        if (it.contains(notificationSummary)) {
            (SputnikClient.authenticationManager as? AuthenticationManager)?.apply {
                // apply returns the manager itself, so the elvis fallback below runs only when the
                // cast yields null, and then the arguments are just cleared.
                when {
                    isStargateUser() -> {

                        presenter.verifyOrSwitchCurrentContext(notificationSummary, context)
                    }
                    else -> presenter.routeNotification(notificationSummary, context)
                }
            } ?: presenter.view?.clearArguments()
        } else {

            presenter.view?.showUnsupportedNotificationMessage()
            presenter.view?.clearArguments()
        }
    }
}
