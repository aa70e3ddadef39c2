/*
 * Loads account screen data off the main thread and delivers it to an attached IAccountView on the
 * UI thread. Results reach the screen only if setView came first. After removeView, late async
 * results are dropped by the null-safe view calls. Features are read from assets, filtered in
 * place by FeatureAccessController flags, then stored and pushed to the view. The guardian given
 * to setParentGuardian drives the name and profile image in updateView.
 */
package com.ralvinia.home.features.account

import android.content.res.AssetManager
import com.velralin.model.ParentGuardian
import com.ralvinia.home.common.graphics.GlideImageUtilities
import com.ralvinia.home.common.utilities.AssetReader
import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.account.AccountFeature
import com.ralvinia.home.model.enums.account.EnumAccountFeature
import com.ralvinia.home.repositories.ContextRepository
import model.stargate.ContextBody

class AccountPresenter {
    private var view: IAccountView? = null
    private var features: MutableList<AccountFeature> = mutableListOf()

    private var parentGuardian: ParentGuardian? = null

    fun setView(view: IAccountView) {
        this.view = view
    }

    fun removeView() {
        view = null
    }

    fun getParentGuardian(): ParentGuardian? {
        return parentGuardian
    }

    fun setParentGuardian(parentGuardian: ParentGuardian) {
        this.parentGuardian = parentGuardian
    }

    fun updateView() {
        // With no guardian set, the view is left unchanged.
        parentGuardian?.let {
            it.fullName?.let { fullName ->
                view?.setName(fullName)
            }
            // Initials go with the image so the view has a fallback when the image is null.
            view?.setProfileImage(it.image, GlideImageUtilities.getInitials(it.firstName, it.lastName))
        }
    }

    // Drops features the current user has no access to
    private fun removeAccountFeatureForPermissions(features: MutableListIterator<AccountFeature>) {

        // Removal goes through the iterator itself, which allows deleting during the loop, and ids
        // not listed below are always kept.
        while (features.hasNext()) {
            val feature = features.next()
            when (feature.id) {
                EnumAccountFeature.INBOX.id -> {
                    if (!FeatureAccessController.isInboxEnabled()) features.remove()
                }
                EnumAccountFeature.CONTACTS.id ->{
                    if(!FeatureAccessController.isContactsEnabled()) features.remove()
                }
                EnumAccountFeature.ATTENDANCE_VERIFICATION.id -> {
                    if (!FeatureAccessController.isAttendanceVerificationFeatureEnable()) {
                        features.remove()
                    }
                }
            }
        }
    }

    fun getAccountFeatures(assetManager: AssetManager) {
        doAsync {
            val accountFeatures = AssetReader.getAccountFeatures(assetManager).toMutableList()
            // Filtering mutates accountFeatures in place: for example, three features with
            // contacts disabled leave two.
            removeAccountFeatureForPermissions(accountFeatures.listIterator())
            uiThread {
                // Assigned on the UI thread, together with the view update.
                features = accountFeatures
                view?.updateFeaturesRecyclerView(accountFeatures)
            }
        }
    }

    fun getListOfContext() {
        doAsync {
            ContextRepository().requestContextList { contexts ->
                uiThread {
                    view?.onFetchListContexts(contexts)
                }
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread, with a new repository each call.
     */
    fun getCurrentContextBody(): ContextBody? {
        return ContextRepository().getCurrentContext()
    }
}
