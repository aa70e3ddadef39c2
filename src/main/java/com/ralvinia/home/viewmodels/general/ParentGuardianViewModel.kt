/*
 * Exposes the parent or guardian as LiveData; every call or property read builds a new
 * ParentGuardianRepository and returns what its getParentGuardian gives.
 */
package com.ralvinia.home.viewmodels.general

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velralin.model.ParentGuardian
import com.ralvinia.home.repositories.ParentGuardianRepository

class ParentGuardianViewModel : ViewModel() {

    fun getParentGuardian(): MutableLiveData<ParentGuardian?> {

        return ParentGuardianRepository().getParentGuardian()
    }

    val parentGuardian: MutableLiveData<ParentGuardian?> @JvmName("parentGuardian") get() = getParentGuardian()
}
