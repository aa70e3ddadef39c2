/*
 * Contract for the version-update presenter: attach or remove a view and preferences, act on
 * remote update information, and decide whether the update prompt should show.
 */
package com.ralvinia.home.features.shared.versionupdater

import android.content.SharedPreferences
import com.ralvinia.home.model.classes.ApiUpdateInformation

interface IVersionUpdatePresenter {
    fun attachView(view: IVersionUpdateView)
    fun removeView()
    fun attachSharedPreferences(prefs: SharedPreferences)
    fun removeSharedPreferences()
    fun setApiUpdateInformation(updateInformation: ApiUpdateInformation)
    fun hasApiUpdateInformationChanged(previousInfo: ApiUpdateInformation?, currentInfo: ApiUpdateInformation?): Boolean
    fun shouldShowVersionUpdate(currentVersionInformation: String?): Boolean
}
