/*
 * Fetches the hub guest list for one provider in the background through SputnikClient and drives
 * the attached view from the outcome. The view is set with attachView and cleared with detachView,
 * and setProviderID must be called before getHubGuestList will do anything. The isLoading flag is
 * shared between the calling thread and the client callback, and it stops overlapping requests.
 */
package com.ralvinia.home.features.account.guests

import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.sputnik.SputnikClient

class HubGuestPresenter {

    var view: IHubGuestView? = null

    var isLoading: Boolean = false

    private var providerID: Long? = null

    fun attachView(view: IHubGuestView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun setProviderID(providerID: Long) {
        this.providerID = providerID
    }

    fun getHubGuestList() {
        // The call is ignored while a request is still pending or when no provider ID has been
        // set.
        if (!isLoading && providerID != null) {
            isLoading = true
            view?.setLoadingViewVisibility(true)

            doAsync {
                providerID?.let {
                    SputnikClient.getHubGuestList(it) { result, error ->
                        isLoading = false

                        result?.let { guestList ->
                            uiThread {
                                view?.setLoadingViewVisibility(false)

                                // An empty result goes to the empty state, not to an empty list.
                                if (guestList.isNotEmpty()) {
                                    view?.updateRecyclerView(guestList)

                                } else {
                                    view?.showEmptyStateView()
                                }
                            }
                        }

                        error?.let {
                            uiThread {
                                view?.setLoadingViewVisibility(false)
                                view?.showErrorStateView()
                            }
                        }
                    }
                }
            }
        }
    }
}
