/*
 * Supplies version update information as LiveData from one repository created with the view model,
 * so every getUpdateInformation call asks that same repository instance.
 */
package com.ralvinia.home.viewmodels.general

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ralvinia.home.model.classes.ApiUpdateInformation
import com.ralvinia.home.repositories.VersionUpdateInformationLiveDataRepository

class VersionUpdateViewModel : ViewModel() {

    private val versionUpdateRepository = VersionUpdateInformationLiveDataRepository()

    fun getUpdateInformation(): LiveData<ApiUpdateInformation> {

        return versionUpdateRepository.getVersionInformation()

    }
}
