/*
 * Operations the selection screen exposes so its presenter can show contexts, report switch
 * outcomes, toggle loading and mark the selection.
 */
package com.ralvinia.home.features.shared.selection.provider

import model.stargate.ContextBody

interface IProviderSelectionView {
    fun updateContextListVew(providerContextList: List<ContextBody>?)
    fun onSwitchContextSuccess()
    fun onSwitchContextFailure()
    fun setLoadingViewVisibility(isVisible: Boolean)
    fun setSelectedContext(contextBody: ContextBody)
}
