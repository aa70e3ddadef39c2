/*
 * Applies a notifications fetch result to the presenter. It hides the shimmer and maps any
 * returned push notifications to summaries. It then runs them through the presenter's
 * compatibility check, and a GetNotificationsCompatibleListHandler shows the outcome.
 */
package com.ralvinia.home.features.account.notifications

import android.content.res.AssetManager

import com.ralvinia.home.model.mapper.NotificationMapper

import model.pushNotification.PushNotification

internal class GetNotificationsPresenterHandler(private val presenter: NotificationsPresenter
                                              , private val list: List<PushNotification>?
                                              , private val error: Error?
                                              , private val assetManager: AssetManager) : (NotificationsPresenter) -> Unit {

    override fun invoke(it: NotificationsPresenter) {
        presenter.view?.setShimmerViewVisibility(false)

        // List and error are checked separately, so a result carrying both does both steps.
        if(null != list) {
            presenter.checkCompatibility(
                    list.map { NotificationMapper.convertApiModelToNotificationSummary(it) }
                    , assetManager
                    , GetNotificationsCompatibleListHandler(presenter))
        }

        if(null != error) { error.message?.let { presenter.view?.showErrorMessage(it) } }
    }
}
