/*
 * Bridges a Flutter screen to native contact data by answering its method-channel calls. Token,
 * gateway URL, children JSON and the permission checks return at once, while the token refresh and
 * countries lookup run in viewModelScope and answer later through the given MethodChannel.Result.
 * Data is turned into JSON with Gson before it crosses the channel.
 */
package com.ralvinia.home.viewmodels.flutter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.sputnik.SputnikClient
import com.ralvinia.home.usecases.GetCountriesUseCase
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.RefreshAuthTokenWithCookie

import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.launch

import model.enums.EnumHomeFeature

class FlutterContactViewModel(
    private val refreshAuthTokenWithCookie: RefreshAuthTokenWithCookie,
    private val getParentGuardianObjectUseCase: GetParentGuardianObjectUseCase,
    private val getCountriesUseCase: GetCountriesUseCase,
    private val userRepository: UserRepository
) : ViewModel() {

    /**
     * Reads the token from the shared SputnikClient authentication manager and returns null when
     * that manager is absent.
     */
    fun getAuthToken(): String? {
        return SputnikClient.authenticationManager?.accessToken
    }

    fun getGatewayGraphUrl(): String {
        return "https://gateway.example/graph"
    }

    /**
     * The Flutter caller waits until the refresh coroutine calls result.success with whatever
     * execute returns, and gets no reply if viewModelScope is cancelled first.
     */
    fun refreshAuthToken(result: MethodChannel.Result) {
        viewModelScope.launch {
            var response = refreshAuthTokenWithCookie.execute()
            result.success(response)
        }
    }

    /**
     * With no guardian object the serialized value is null, so Gson returns the text "null" rather
     * than an empty list.
     */
    fun getChildrenJsonString(): String {
        val user = getParentGuardianObjectUseCase.execute()
        val json = Gson()
        val json_string = json.toJson(user?.children)
        return json_string
    }

    fun getCountriesJsonString(result: MethodChannel.Result) {
        viewModelScope.launch {
            val json = Gson()
            var response = getCountriesUseCase.execute()
            result.success(json.toJson(response))
        }
    }

    /**
     * Gives true only when a user is present and its homeFeatures contain the CONTACTS_READ
     * feature name, so a missing user or feature list gives false.
     */
    fun hasContactsReadPermission():Boolean{
        val currentUser = userRepository.user.value?.first
        return currentUser?.homeFeatures?.contains(EnumHomeFeature.CONTACTS_READ.featureName) == true
    }

    fun hasContactsWritePermission():Boolean{
        val currentUser = userRepository.user.value?.first
        return currentUser?.homeFeatures?.contains(EnumHomeFeature.CONTACTS_WRITE.featureName) == true
    }
}
