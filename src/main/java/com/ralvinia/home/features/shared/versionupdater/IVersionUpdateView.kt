/*
 * Operations the version-update presenter drives: show or hide the update view, show forced or
 * optional update views, open an update URL, and report dismissal.
 */
package com.ralvinia.home.features.shared.versionupdater

import com.ralvinia.home.model.classes.ApiUpdateInformation

interface IVersionUpdateView {
    fun setVersionUpdateViewVisibility(isVisible: Boolean)
    fun showUpdateUrl(url: String)
    fun showForcedUpdateView(updateInformation: ApiUpdateInformation)
    fun showOptionalUpdateView(updateInformation: ApiUpdateInformation)
    fun onViewDismissed()
}
