/*
 * Loads the hub messages for a service and marks the first one as read, exposing the state of each
 * step as LiveData of ApiResponse. markHubMessageAsRead depends on loadCommsHubMessage having
 * finished with Success, because it reads the cached result from hubMessageApiResponse and does
 * nothing otherwise. Each operation posts Loading first, then runs its use case in viewModelScope
 * and posts whatever response comes back.
 */
package com.ralvinia.home.viewmodels.commscenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.usecases.commscenter.GetCommsCenterHubMessagesUseCase
import com.ralvinia.home.usecases.commscenter.MarkHubMessageAsReadUseCase

import kotlinx.coroutines.launch

import model.commscenter.CommsCenterHubMessage

class CommsHubMessageViewModel(
    private val getCommsCenterHubMessagesUseCase: GetCommsCenterHubMessagesUseCase,
    private val markHubMessageAsReadUseCase: MarkHubMessageAsReadUseCase
) : ViewModel() {
    var hubMessageApiResponse: MutableLiveData<ApiResponse<List<CommsCenterHubMessage>>> =
        MutableLiveData()

    var markHubMessageApiResponse: MutableLiveData<ApiResponse<Boolean>> =
        MutableLiveData()

    fun loadCommsHubMessage(serviceFkey: String) {
        // Loading is posted before the coroutine starts so observers see the pending state, but
        // postValue applies it on the main thread later, so value may briefly still hold the
        // previous result.
        hubMessageApiResponse.postValue(ApiResponse.Loading)
        viewModelScope.launch {
            val response = getCommsCenterHubMessagesUseCase.execute(serviceFkey)
            hubMessageApiResponse.postValue(response)
        }
    }

    fun markHubMessageAsRead() {
        // check if we have a hub message to mark as read
        val hubMessageResponse = hubMessageApiResponse.value
        // A null value, Loading or Error leaves markHubMessageApiResponse untouched.
        if (hubMessageResponse is ApiResponse.Success) {
            // Only the first loaded message is marked; an empty list marks nothing.
            val hubMessage = hubMessageResponse.value.firstOrNull() ?: return
            markHubMessageApiResponse.postValue(ApiResponse.Loading)
            viewModelScope.launch {
                // The fkey sent belongs to the first message in the list, and the response
                // replaces Loading whether it succeeds or fails.
                val response = markHubMessageAsReadUseCase.execute(hubMessage.fkey)
                markHubMessageApiResponse.postValue(response)
            }

        }
    }
}
