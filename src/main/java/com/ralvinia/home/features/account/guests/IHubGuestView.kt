/*
 * Callbacks the presenter uses to switch between the loading, list, empty and error displays.
 */
package com.ralvinia.home.features.account.guests

import model.hubguest.HubGuest

interface IHubGuestView {

    fun setLoadingViewVisibility(isVisible: Boolean)

    fun updateRecyclerView(guestList: List<HubGuest>)

    fun showEmptyStateView()

    fun showErrorStateView()
}
