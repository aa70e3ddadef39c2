/*
 * Loads the provider context list from ContextRepository off the UI thread and hands the result to
 * the attached view on the UI thread. It also switches the current context the same way. The view
 * field must be set before these calls for anything to be shown; a null view just misses the
 * updates. When a fetched list differs from the one cached before the request, notifications are
 * registered again for all contexts using the current messaging token.
 */
package com.ralvinia.home.features.shared.selection.provider

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.features.initial.login.RegisterNotificationForAllContexts
import com.ralvinia.home.repositories.ContextRepository

import model.stargate.ContextBody

class ProviderSelectionPresenter {

    fun getContextList(
        forceRefresh: Boolean = false, autoSelectFirstProvider: Boolean = false, context: Context
    ) {
        view?.setLoadingViewVisibility(true)
        // Captured before the request starts, so it can be compared with the list that comes back.
        val oldContextList = ContextRepository.contextList
        doAsync {
            ContextRepository().requestContextList(forceRefresh) { contextBodyList ->
                alignWithContextListChanges(oldContextList, contextBodyList, context)
                uiThread {
                    if (autoSelectFirstProvider) {
                        // Only the first entry is auto-selected. A null or empty list selects
                        // nothing, but the view still gets the list.
                        contextBodyList?.firstOrNull()?.let { contextBody ->
                            ContextRepository().setCurrentContext(contextBody)
                            ContextRepository().updateUserDetails(contextBody)
                            view?.setSelectedContext(contextBody)
                        }
                    }
                    view?.setLoadingViewVisibility(false)
                    view?.updateContextListVew(contextBodyList)
                }
            }
        }

    }

    // Re-registers push notifications for all contexts when the context list has changed
    private fun alignWithContextListChanges(
        oldContextList: List<ContextBody>?, newContextList: List<ContextBody>?, context: Context
    ) {
        // This is structural list equality, so two null lists count as unchanged.
        if (oldContextList != newContextList) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { t ->
                if (t.isSuccessful) {
                    RegisterNotificationForAllContexts.execute(t.result, context)
                }
            }
        }
    }


    fun switchContext(providerContext: ContextBody) {
        view?.setLoadingViewVisibility(true)
        doAsync {
            ContextRepository().switchContext(providerContext) {
                // Both outcomes hide the loading view before reporting to the view.
                if (it) {
                    uiThread {
                        view?.setLoadingViewVisibility(false)
                        view?.onSwitchContextSuccess()
                    }
                } else {
                    uiThread {
                        view?.setLoadingViewVisibility(false)
                        view?.onSwitchContextFailure()
                    }
                }
            }

        }
    }

    var view: IProviderSelectionView? = null
}
