/*
 * Gathers values that a caller asks for: the current and refreshed access token, the parent
 * guardian reference, the gateway URL and a JSON list of services with their children. The token
 * refresh answers through a Flutter MethodChannel result. The class also holds a one-shot request
 * to open a message, which is read and cleared by getAndConsumeViewMessageModel.
 */
package com.ralvinia.home.viewmodels.educomms

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.velralin.model.EnumChildStatus
import com.velralin.model.ParentGuardian
import com.ralvinia.home.common.getServiceChildrenFromChildrenList
import com.ralvinia.home.model.classes.educomms.EduCommsServiceChildren
import com.ralvinia.home.model.classes.educomms.EduCommsViewMessageModel
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.GetServiceListWithEduCommsUseCase
import com.ralvinia.home.usecases.RefreshAuthTokenWithCookie

import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.launch

import model.SimpleService

class EduCommsViewModel(
    private val refreshAuthTokenWithCookie: RefreshAuthTokenWithCookie,
    private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase,
    private val getServiceListWithEduCommsUseCase: GetServiceListWithEduCommsUseCase
) : ViewModel() {

    var selectedServiceFkey: String? = null
    private var viewMessageModel: EduCommsViewMessageModel? = null

    /**
     * Returns the pending request and clears it, so a second call returns null until
     * setViewMessageModel runs again.
     */
    fun getAndConsumeViewMessageModel(): EduCommsViewMessageModel? {
        val returnValue = viewMessageModel
        viewMessageModel = null
        return returnValue
    }

    fun setViewMessageModel(messageId: Int, isScrollToComment: Boolean) {
        viewMessageModel = EduCommsViewMessageModel(messageId, isScrollToComment)
    }

    fun getAuthToken(): String? {
        return SputnikClient.authenticationManager?.accessToken
    }

    fun refreshAuthToken(result: MethodChannel.Result) {
        // The coroutine is tied to viewModelScope. If the ViewModel is cleared before execute
        // finishes, result is never answered.
        viewModelScope.launch {
            result.success(refreshAuthTokenWithCookie.execute())
        }
    }

    fun getServiceListJsonString(): String {
        val parentGuardian: ParentGuardian? = getParentGuardianObjectUseCase.execute()
        // Only children with ACTIVE status count. This is null when there is no parent guardian.
        val activeChildren = parentGuardian?.children?.filter { it.status() == EnumChildStatus.ACTIVE }
        val servicesWithEduComms: List<SimpleService>? = getServiceListWithEduCommsUseCase.execute()
        val serviceFKeysWithEduComms = servicesWithEduComms?.map { it.fkey }
        val serviceList = Gson()
        // Each service entry is flagged by whether its key is among the services that have edu
        // comms.
        val eduCommsChildrenList: List<EduCommsServiceChildren>? = activeChildren?.let { children ->
            children.getServiceChildrenFromChildrenList().map { it.toEduCommsServiceChildren(serviceFKeysWithEduComms) }
        }
        // With no parent guardian the list is null, and Gson serializes it as the string "null".
        return serviceList.toJson(eduCommsChildrenList)
    }

    fun getParentGuardianRef(): String? {
        val parentGuardian: ParentGuardian? = getParentGuardianObjectUseCase.execute()
        return parentGuardian?.userRef
    }

    fun getGatewayGraphUrl(): String {
        return "https://gateway.vendor.example/graph"
    }
}
