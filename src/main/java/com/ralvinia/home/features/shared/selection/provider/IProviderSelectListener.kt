/*
 * Callback the adapter invokes with the context a user tapped.
 */
package com.ralvinia.home.features.shared.selection.provider

import model.stargate.ContextBody

interface IProviderSelectListener {
    fun onProviderSelected(provider: ContextBody)
}
