/*
 * Callbacks through which the account presenter pushes names, images, feature lists and contexts
 * into the screen.
 */
package com.ralvinia.home.features.account

import com.ralvinia.home.model.classes.account.AccountFeature
import model.stargate.ContextBody

interface IAccountView {
    fun updateFeaturesRecyclerView(features: List<AccountFeature>)
    fun setName(name: String)
    fun setProfileImage(url: String?, initials: String)
    fun goToLoginScreen()
    fun onFetchListContexts(contexts: List<ContextBody>?)
}
