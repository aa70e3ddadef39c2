/*
 * Backs a screen that emails exported media for one child of the signed-in guardian. setChild
 * first loads the child and the guardian email in the background, and sendEmail then sends the
 * request for that child's fkey. continueButtonStatus merges the send status with network
 * connectivity, so the button is disabled while a send runs or while offline.
 */
package com.ralvinia.home.viewmodels.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velralin.model.Child
import com.ralvinia.home.common.SimpleApiCallStatus
import com.ralvinia.home.model.mapper.getChildByFkey
import com.ralvinia.home.sputnik.caching.NetworkConnectionManager
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.learning.gallery.SendExportMediaEmailUseCase

import kotlinx.coroutines.launch

class SaveMediaViewModel(
    private val sendExportMediaEmailUseCase: SendExportMediaEmailUseCase,
    private val parentGuardianUseCase: GetParentGuardianObjectUseCase,
) : ViewModel() {

    var currentUserEmail: String? = null
    private set

    /**
     * It stays null until the setChild coroutine has finished, and sendEmail does nothing until
     * then.
     */
    private var selectedChild : Child? = null


    var emailSendStatus = MutableLiveData<SimpleApiCallStatus>()
    val continueButtonStatus = MediatorLiveData<Boolean>()
    val networkLiveData: LiveData<Boolean> = NetworkConnectionManager.getNetworkConnectionStatusLiveData()

    /**
     * Either source recomputes the same flag, so the button reacts to a change in send status and
     * to a change in connectivity.
     */
    init {
        continueButtonStatus.addSource(emailSendStatus) {
            continueButtonStatus.postValue(isContinueButtonEnabled())
        }

        continueButtonStatus.addSource(networkLiveData) {
            continueButtonStatus.postValue(isContinueButtonEnabled())
        }
    }

    /**
     * The guardian object is fetched twice, once to find the child by fkey and once to read the
     * email.
     */
    fun setChild(childFkey: String?) {
        viewModelScope.launch {
            val user = parentGuardianUseCase.execute()
            selectedChild = user?.getChildByFkey(childFkey = childFkey)
            val parentGuardian = parentGuardianUseCase.execute()
            currentUserEmail = parentGuardian?.email
        }
    }

    fun getChildName() = selectedChild?.firstName?.capitalize()

    /**
     * IN_PROGRESS is posted before the call so the button is disabled while the request runs, and
     * the boolean outcome is then mapped through getStatusFromBoolean.
     */
    fun sendEmail() {
        viewModelScope.launch {
            selectedChild?.fkey?.let {
                emailSendStatus.postValue(SimpleApiCallStatus.IN_PROGRESS)
                val requestStatus = sendExportMediaEmailUseCase.execute(it)
                emailSendStatus.postValue(SimpleApiCallStatus.getStatusFromBoolean(requestStatus))
            }
        }
    }

    /**
     * For example, a status of IN_PROGRESS with network true gives false, and an unset status with
     * network true gives true. A network value of null counts as offline.
     */
    private fun isContinueButtonEnabled(): Boolean {
        return emailSendStatus.value != SimpleApiCallStatus.IN_PROGRESS && networkLiveData.value == true
    }
}
