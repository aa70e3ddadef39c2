/*
 * Serves as the completion callback for an admin post fetch. It stores the async context at
 * construction so results can be posted to the UI thread. A post opens the news feed screen after
 * hiding the loading view, and an error goes to the presenter with the admin post message.
 */
package com.ralvinia.home.features.account.notifications

import android.content.Context
import com.ralvinia.home.R
import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread

import model.messages.AdminPost

class NewFeedPostHandler(
    private val doAsync: AnkoAsyncContext<NotificationsPresenter>,
    private val presenter: NotificationsPresenter,
    private val context: Context
) : Function2<AdminPost?, Error?, Unit> {
    override fun invoke(post: AdminPost?, e: Error?) {
        when {
            post != null -> {

                doAsync.uiThread {
                    presenter.view?.setLoadingViewVisibility(false)
                    presenter.view?.showNewsFeedActivity(post)
                }
            }
        }

        // The error is checked apart from the post, so a callback with both queues the screen and
        // the error handler.
        e?.let {
            doAsync.uiThread {
                presenter.handleNotificationDetailsLoadingError(
                    context,
                    R.string.notification_error_admin_post
                )
            }
        }
    }
}
