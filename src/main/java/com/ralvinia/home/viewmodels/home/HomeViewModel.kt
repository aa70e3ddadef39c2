/*
 * Remembers the selected tab id, which stays NO_TAB_ID (-1) until setCurrentTabSelection is
 * called.
 */
package com.ralvinia.home.viewmodels.home

import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {
    companion object {
        const val NO_TAB_ID = -1
    }

    var currentTabId = NO_TAB_ID
        private set

    fun setCurrentTabSelection(tabId: Int) {
        currentTabId = tabId
    }
}
