/*
 * Exposes one shared MutableLiveData, held in the companion object, as read-only LiveData, so
 * every instance returns the same holder.
 */
package com.ralvinia.home.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralvinia.home.model.classes.ApiUpdateInformation

class VersionUpdateInformationLiveDataRepository {

    companion object {
        var versionInformation: MutableLiveData<ApiUpdateInformation> = MutableLiveData()
    }

    fun getVersionInformation(): LiveData<ApiUpdateInformation> = versionInformation

}
