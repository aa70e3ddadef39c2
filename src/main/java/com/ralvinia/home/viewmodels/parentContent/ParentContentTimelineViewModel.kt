/*
 * Loads parent content categories for the selected child and pages the assets of one category into
 * parentContentPagedLiveData. The first getParentContent call builds a data source factory and a
 * paged LiveData that feeds the mediator. Later calls reuse the factory by changing its category
 * and invalidating the current source. selectedChildFkey should be set before either load, because
 * it is read when each request or factory starts.
 */
package com.ralvinia.home.viewmodels.parentContent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.common.ConsumableResponse
import com.ralvinia.home.datasources.parentcontent.ParentContentDataSourceFactory
import com.ralvinia.home.datasources.parentcontent.ParentContentPagedKeyDataSource
import com.ralvinia.home.usecases.learning.parentcontent.GetParentContentCategoryUseCase
import com.ralvinia.home.usecases.learning.parentcontent.GetParentContentDataSourceFactoryUseCase

import kotlinx.coroutines.launch

import model.learningcontent.LearningContentAsset
import model.learningcontent.LearningContentCategory

class ParentContentTimelineViewModel(
	private val getParentContentCategoryUseCase: GetParentContentCategoryUseCase,
	private val getParentContentDataSourceFactoryUseCase: GetParentContentDataSourceFactoryUseCase
) : ViewModel() {
	var parentContentDataFactory: ParentContentDataSourceFactory? = null
	var preselectedCategoryId: Int? = null
	var selectedChildFkey: String? = null
	/**
	 * The page size is 6 with a prefetch of 2. With the initial load left at the default of three
	 * pages, 18 items arrive first, and the next page is requested once the list is read within 2
	 * items of its loaded end.
	 */
	private val pageConfig =
		PagedList.Config.Builder().setPageSize(PAGINATION_PAGE_SIZE).setPrefetchDistance(
			PAGINATION_PREFERENCE_DISTANCE
		).build()
	val parentContentCategories:
			MutableLiveData<ConsumableResponse<ApiResponse<List<LearningContentCategory>>>> =
		MutableLiveData()
	val selectedCategory: MediatorLiveData<ConsumableResponse<LearningContentCategory>> =
		MediatorLiveData()
	var parentContentPagedLiveData: MediatorLiveData<PagedList<LearningContentAsset>> =
		MediatorLiveData()
	private var parentContentSourceLiveData: LiveData<PagedList<LearningContentAsset>>? = null

	fun loadParentContentCategories() {
		viewModelScope.launch {
			parentContentCategories.postValue(
				ConsumableResponse(
					getParentContentCategoryUseCase.execute(
						selectedChildFkey
					),
					false
				)
			)
		}
	}

	fun getParentContent(selectedCategoryId: Int) {
		// Builds a new paged source when there is no factory yet or no current data source to invalidate
		parentContentDataFactory?.let {
			// The category is stored before invalidate, so it is already in place when the paged
			// list reloads.
			it.selectedCategoryId = selectedCategoryId
			(parentContentPagedLiveData.value?.dataSource as? ParentContentPagedKeyDataSource)?.invalidate()
		} ?: run {
			val factory =
				getParentContentDataSourceFactoryUseCase.execute(
					selectedCategoryId,
					selectedChildFkey
				)
			parentContentDataFactory = factory
			// Detaching the previous paged LiveData stops its pages from reaching the mediator
			// alongside the new one.
			parentContentSourceLiveData?.let { parentContentPagedLiveData.removeSource(it) }
			val source = LivePagedListBuilder<String, LearningContentAsset>(
				factory, pageConfig
			).build()
			parentContentSourceLiveData = source
			parentContentPagedLiveData.addSource(source) {
				parentContentPagedLiveData.postValue(it)
			}
		}
	}

	companion object {
		private const val PAGINATION_PAGE_SIZE = 6
		private const val PAGINATION_PREFERENCE_DISTANCE = 2
	}
}
