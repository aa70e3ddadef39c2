/*
 * Decides whether to show a version update prompt and which kind. The caller attaches and removes
 * the view and SharedPreferences, which are held as nullable fields, so calls made while detached
 * skip the view or fall back to defaults. The remote latest and forced versions are checked
 * against the app's version name. A show-prompt flag in preferences is reset to true when the
 * remote information differs from the stored copy.
 */
package com.ralvinia.home.features.shared.versionupdater

import android.content.SharedPreferences
import com.ralvinia.home.common.utilities.AppVersionUtilities
import com.ralvinia.home.common.utilities.versionupdater.EnumVersionUpdateType
import com.ralvinia.home.common.utilities.versionupdater.VersionChecker
import com.ralvinia.home.helpers.SharedPreferencesHelpers
import com.ralvinia.home.model.classes.ApiUpdateInformation
import com.ralvinia.home.model.mapper.RemoteConfigAPIModelMapper

class VersionUpdatePresenter: IVersionUpdatePresenter {
    private var view: IVersionUpdateView? = null
    private var sharedPreferences: SharedPreferences? = null

    override fun attachView(view: IVersionUpdateView) {
        this.view = view
    }

    override fun removeView() {
        this.view = null
    }

    override fun attachSharedPreferences(prefs: SharedPreferences) {
        this.sharedPreferences = prefs
    }

    override fun removeSharedPreferences() {
        this.sharedPreferences = null
    }

    /**
     * Needs both latestVersion and forcedVersion; if either is null the view is hidden and
     * dismissed, the same as when no update is found.
     */
    override fun setApiUpdateInformation(updateInformation: ApiUpdateInformation) {
        val info = updateInformation
        info.apply {
            if (latestVersion != null && forcedVersion != null) {
                val updateType = VersionChecker(AppVersionUtilities.getVersionName()).getUpdateType(
                    latestVersion!!,
                    forcedVersion!!
                )

                // REQUIRED and OPTIONAL each open their own view with this same information; any
                // other type hides and dismisses the view.
                when(updateType) {
                    EnumVersionUpdateType.REQUIRED -> view?.showForcedUpdateView(this)
                    EnumVersionUpdateType.OPTIONAL -> view?.showOptionalUpdateView(this)
                    else -> {
                        view?.setVersionUpdateViewVisibility(false)
                        view?.onViewDismissed()
                    }
                }
            } else {
                view?.setVersionUpdateViewVisibility(false)
                view?.onViewDismissed()
            }
        }
    }

    /**
     * A null previous value counts as changed, so a first run prompts; otherwise equals decides,
     * so a null current value against a stored previous one is also a change.
     */
    override fun hasApiUpdateInformationChanged(previousInfo: ApiUpdateInformation?, currentInfo: ApiUpdateInformation?): Boolean {
        previousInfo ?: return true

        return previousInfo != currentInfo
    }

    /**
     * A change only ever sets the flag to true; otherwise the stored flag is returned, so a prompt
     * switched off stays off until the remote information changes.
     */
    override fun shouldShowVersionUpdate(currentVersionInformation: String?): Boolean {
        val currentInfo = currentVersionInformation?.let { RemoteConfigAPIModelMapper.toApiUpdateInformation(it) }
        val hasInformationChanged = hasApiUpdateInformationChanged(
            previousInfo = getPreviousUpdateInformation(),
            currentInfo = currentInfo
        )
        if (hasInformationChanged) {
            setShowPrompt(true)
        }

        return getShowPrompt()
    }

    /**
     * Defaults to true when no preferences are attached.
     */
    private fun getShowPrompt(): Boolean = sharedPreferences?.let {
        SharedPreferencesHelpers(it).getShowVersionUpdate()
    } ?: true

    private fun setShowPrompt(shouldShow: Boolean) {
        sharedPreferences?.let {
            SharedPreferencesHelpers(it).setShowVersionUpdate(shouldShow)
        }
    }

    /**
     * The stored string goes through the same mapper as the incoming one, so both sides of the
     * comparison are built alike.
     */
    private fun getPreviousUpdateInformation(): ApiUpdateInformation? = sharedPreferences?.let {
        SharedPreferencesHelpers(it).getRecentVersionUpdateInfo()
    }?.let {
        RemoteConfigAPIModelMapper.toApiUpdateInformation(it)
    }
}
