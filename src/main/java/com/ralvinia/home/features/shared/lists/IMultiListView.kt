package com.ralvinia.home.features.shared.lists

/**
 * Lets MultiListPresenter ask the view to redraw after the list or a selection changes.
 */
interface IMultiListView {
    //MultiListView Interface Functions
    fun reloadListItems()
}
