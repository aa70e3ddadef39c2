/*
 * Callbacks from the child list adapter: a row tap by position, or a provider-switcher tap.
 */
package com.ralvinia.home.features.shared.selection.children

interface ChildSelectorClickListener {
    fun onItemClicked(position: Int, hasShowAllChildrenOptionEnabled: Boolean = false)
    fun onProviderSwitcherClicked()
}
