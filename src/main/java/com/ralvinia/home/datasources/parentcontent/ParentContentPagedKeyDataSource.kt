/*
 * Loads LearningContentAsset pages for one category through SputnikClient, using each response's
 * end cursor as the key for the next page. Both loadInitial and loadAfter post Loading and then
 * the response to networkState. Only loadInitial also posts to initialLoad and reports an item
 * count to the optional listener. loadBefore does nothing, so paging only moves forward.
 */
package com.ralvinia.home.datasources.parentcontent

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.ralvinia.home.common.ApiResponse
import com.ralvinia.home.datasources.ICompletionListener
import com.ralvinia.home.sputnik.SputnikClient

import model.PageInfo
import model.learningcontent.LearningContentAsset

class ParentContentPagedKeyDataSource(
    private val categoryId: Int,
    private val childFkey: String? = null,
    private val completionListener: ICompletionListener? = null
) : PageKeyedDataSource<String, LearningContentAsset>() {

    val networkState = MutableLiveData<ApiResponse<List<LearningContentAsset>>>()
    /**
     * Set only by loadInitial.
     */
    val initialLoad = MutableLiveData<ApiResponse<List<LearningContentAsset>>>()

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, LearningContentAsset>
    ) {
        networkState.postValue(ApiResponse.Loading)
        initialLoad.postValue(ApiResponse.Loading)

        try {
            SputnikClient.getLearningContentAssetByCategoryId(categoryId,
                if (childFkey == null) null else childFkey,
                params.requestedLoadSize) { response: ApiResponse<List<LearningContentAsset>>, pagingInfo: PageInfo? ->
                val items = when (response) {
                    is ApiResponse.Success -> response.value
                    // Loading and Error both hand an empty list to the callback, so a failed
                    // request still completes the load with no items.
                    ApiResponse.Loading -> emptyList()
                    is ApiResponse.Error -> emptyList()
                }
                networkState.postValue(response)
                initialLoad.postValue(response)
                completionListener?.onInitialDataLoadComplete(items.count())
                // The previous key "1" is never used because loadBefore does nothing. A null end
                // cursor becomes an empty key, which loadAfter's blank check treats as no next
                // page.
                callback.onResult(items, "1", pagingInfo?.endCursor ?: "")
            }
        } catch (e: Exception) {
            // On an exception the callback is never called, so the paging library gets no first
            // page; the listener still hears of it, with a count of zero.
            val msg = e.message ?: "unknown error"
            networkState.postValue(ApiResponse.Error(Error(msg)))
            initialLoad.postValue(ApiResponse.Error(Error(msg)))
            completionListener?.onInitialDataLoadComplete(0)
        }
    }

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, LearningContentAsset>
    ) {
        // A blank key means the previous page had no end cursor. In that case nothing is requested
        // and onResult is not called.
        if (params.key.isNotBlank()) {
            networkState.postValue(ApiResponse.Loading)
            SputnikClient.getLearningContentAssetByCategoryId(categoryId,
                if (childFkey == null) null else childFkey,
                params.requestedLoadSize,
                params.key) { response: ApiResponse<List<LearningContentAsset>>, pagingInfo: PageInfo? ->
                val items = when (response) {
                    is ApiResponse.Success -> response.value
                    ApiResponse.Loading -> emptyList()
                    is ApiResponse.Error -> emptyList()
                }
                networkState.postValue(response)
                callback.onResult(items, pagingInfo?.endCursor ?: "")
            }
        }
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, LearningContentAsset>
    ) {
        // no-op
    }

}
