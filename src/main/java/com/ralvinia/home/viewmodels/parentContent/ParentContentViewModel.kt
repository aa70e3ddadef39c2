/*
 * Fetches one parent content asset whenever its id is assigned and publishes the loading and
 * result states through parentContentLiveData.
 */
package com.ralvinia.home.viewmodels.parentContent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.usecases.learning.parentcontent.GetParentContentById

import kotlinx.coroutines.launch

import model.learningcontent.LearningContentAsset

class ParentContentViewModel(
	private val getParentContentById: GetParentContentById
) : ViewModel() {

	var parentContentId: Int? = null
		set(value) {
			field = value
			getParentContent()
		}
	val parentContentLiveData: MutableLiveData<ApiResponse<LearningContentAsset>> =
		MutableLiveData()

	private fun getParentContent() {
		viewModelScope.launch {
			parentContentId?.let {
				// Loading is posted first, then replaced by the result of execute.
				parentContentLiveData.postValue(ApiResponse.Loading)
				parentContentLiveData.postValue(
					getParentContentById.execute(it, 3)
				)
			}
		}
	}

}

const val NUMBER_OF_RELATED_ASSETS = 3
