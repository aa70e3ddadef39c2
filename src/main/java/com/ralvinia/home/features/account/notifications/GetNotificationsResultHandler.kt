/*
 * Receives the notifications list and error from a fetch callback. It passes them unchanged to a
 * GetNotificationsPresenterHandler that runs through the async context's uiThread, so the view
 * updates are made from there.
 */
package com.ralvinia.home.features.account.notifications

import android.content.res.AssetManager

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import com.ralvinia.home.common.utilities.uiThread

import model.pushNotification.PushNotification

internal class GetNotificationsResultHandler(private val doAsyncContext: AnkoAsyncContext<NotificationsPresenter>
                                           , private val presenter: NotificationsPresenter
                                           , private val assetManager: AssetManager) : (List<PushNotification>?, Error?) -> Unit {

    override fun invoke(list: List<PushNotification>?, error: Error?) {
        doAsyncContext.uiThread(GetNotificationsPresenterHandler(presenter, list, error, assetManager))
    }
}
