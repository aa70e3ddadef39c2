/*
 * Requests a live-lesson access token for a child's lesson and service, then on the UI thread
 * hides the loading view and opens the live lesson screen. The screen gets either the token or, on
 * failure, the API error code.
 */
package com.ralvinia.home.features.account.notifications

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.sputnik.SputnikClient

import model.errors.ApiError

class LiveLearningLoader(
    private val presenter: NotificationsPresenter,
    private val childFkey: String,
    private val lessonId: Int,
    private val serviceId: Int
) : Function1<AnkoAsyncContext<NotificationsPresenter>, Unit> {
    override fun invoke(doAsync: AnkoAsyncContext<NotificationsPresenter>) {

        // The participant name comes from the presenter using the child fkey before the request is
        // sent.
        SputnikClient.getLiveLearningAccessToken(
            presenter.getParticipantName(childFkey),
            lessonId,
            serviceId
        ) { accessToken, e ->

            when {
                // The when tries the token first, so a callback with both values opens the lesson
                // with the token; with neither, no branch runs and the loading view stays as it
                // is.
                accessToken != null -> doAsync.uiThread {
                    presenter.view?.setLoadingViewVisibility(false)
                    presenter.view?.showLiveLessonActivity(accessToken)
                }
                e != null -> doAsync.uiThread {
                    presenter.view?.setLoadingViewVisibility(false)
                    // The code is null for any error that is not an ApiError, and the screen is
                    // still opened with that null code.
                    val errorCode = (e as? ApiError)?.code
                    presenter.view?.showLiveLessonActivity(errorCode = errorCode)
                }
            }
        }
    }
}
