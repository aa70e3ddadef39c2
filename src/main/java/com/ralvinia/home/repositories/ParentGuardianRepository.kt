/*
 * Loads the signed-in parent or guardian once from SputnikClient and shares it through a
 * companion-object LiveData, so all instances see one cached value. Reading parentGuardian or
 * calling getParentGuardian starts a request only when nothing is cached, none is in flight and
 * the user is authenticated. Otherwise it just returns the LiveData.
 */
package com.ralvinia.home.repositories

import abbi.io.abbisdk.ABBI
import androidx.lifecycle.MutableLiveData
import com.velralin.model.ParentGuardian
import com.ralvinia.home.sputnik.AuthenticationManager
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.sputnik.isAuthenticated

class ParentGuardianRepository {

    companion object {
        private var isRequesting = false
        private var parentGuardianLiveData = MutableLiveData<ParentGuardian?>()
    }

    /**
     * The value is posted asynchronously, and a non-null guardian's fkey is also registered with
     * ABBI as user id and parentId attribute.
     */
    fun setParentGuardian(parentGuardian: ParentGuardian?) {
        parentGuardianLiveData.postValue(parentGuardian)

        //Set user information once we have it in the repository
        parentGuardian?.let { _ ->
            ABBI.setUserId(parentGuardian.fkey)
            ABBI.setUserAttribute("parentId", parentGuardian.fkey)
        }
    }

    /**
     * Because posting is asynchronous, this can still return the old value right after
     * setParentGuardian.
     */
    fun getParentGuardianObject(): ParentGuardian? = parentGuardianLiveData.value

    val parentGuardian: MutableLiveData<ParentGuardian?> @JvmName("parentGuardian") get() = getParentGuardian()

    fun getParentGuardian(): MutableLiveData<ParentGuardian?> {
        // A manager that is not an AuthenticationManager counts as unauthenticated.
        val authenticated = (SputnikClient.authenticationManager as? AuthenticationManager)?.isAuthenticated() ?: false

        if (parentGuardianLiveData.value == null && !isRequesting && authenticated) {
            isRequesting = true
            SputnikClient.getParentGuardian { parentGuardian ->
                isRequesting = false
                setParentGuardian(parentGuardian)
            }
        }
        return parentGuardianLiveData
    }

    fun clear() {
        parentGuardianLiveData.value = null
    }
}
