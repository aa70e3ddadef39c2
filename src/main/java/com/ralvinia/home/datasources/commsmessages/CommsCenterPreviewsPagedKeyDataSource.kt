/*
 * Loads comms-center post previews for one service key page by page, using end cursors from
 * SputnikClient as page keys. loadInitial fetches the first page, reports status on both
 * networkState and initialLoad, then tells the optional listener the item count. loadAfter fetches
 * later pages from the previous end cursor and updates only networkState. An empty next key ends
 * paging, and paging runs forward only.
 */
package com.ralvinia.home.datasources.commsmessages

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.ralvinia.home.common.SingleLiveEvent
import com.ralvinia.home.common.network.PagedListDataSourceResponse
import com.ralvinia.home.datasources.ICompletionListener
import com.ralvinia.home.sputnik.SputnikClient
import model.commscenter.CommsCenterPostPreview

class CommsCenterPreviewsPagedKeyDataSource(
    private val serviceFkey: String,
    private val completionListener: ICompletionListener? = null
): PageKeyedDataSource<String, CommsCenterPostPreview>(){

    /**
     * Handed to the paging library as the first page's previous-page key, which the empty
     * loadBefore never uses.
     */
    private var initalPage = 1
    val networkState: SingleLiveEvent<PagedListDataSourceResponse> = SingleLiveEvent()
    /**
     * Status of the first page only; loadAfter never writes to it.
     */
    val initialLoad: MutableLiveData<PagedListDataSourceResponse> = MutableLiveData()

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, CommsCenterPostPreview>
    ) {
        // postValue can be called from any thread, so it also suits the network callbacks below.
        networkState.postValue(PagedListDataSourceResponse.Loading)
        initialLoad.postValue(PagedListDataSourceResponse.Loading)

        try {
            SputnikClient.getCommsCenterPreviews(
                serviceFkey = serviceFkey,
                pageSize = params.requestedLoadSize,
                callback = { previewList, exception, pageInfo ->
                    if(exception != null) {
                        // A missing exception message becomes an empty error string. The listener
                        // and the paging callback below still run on error, with whatever
                        // previewList holds.
                        networkState.postValue(PagedListDataSourceResponse.Error(exception.message ?: ""))
                        initialLoad.postValue(PagedListDataSourceResponse.Error(exception.message ?: ""))
                    } else {
                        // Success carries whether the page came back empty. The next key is the
                        // end cursor, or an empty string when pageInfo is null, which stops later
                        // loads.
                        val response = PagedListDataSourceResponse.Success(previewList.isEmpty())
                        networkState.postValue(response)
                        initialLoad.postValue(response)
                    }
                    completionListener?.onInitialDataLoadComplete(previewList.size)
                    callback.onResult(previewList, initalPage.toString(), pageInfo?.endCursor ?: "")
                }
            )
        } catch (e: Exception) {
            // Reached only when the call throws before returning; in that case the listener is
            // told zero items.
            val msg = e.message ?: "unknown error"
            networkState.postValue(PagedListDataSourceResponse.Error(msg))
            initialLoad.postValue(PagedListDataSourceResponse.Error(msg))
            completionListener?.onInitialDataLoadComplete(0)
        }

    }

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, CommsCenterPostPreview>) {
        // A blank key, such as the empty string sent when no end cursor came back, ends paging
        // without a request.
        if (params.key.isNotBlank()) {
            networkState.postValue(PagedListDataSourceResponse.Loading)
            SputnikClient.getCommsCenterPreviews(
                serviceFkey = serviceFkey,
                pageSize = params.requestedLoadSize,
                afterCursor = params.key,
                callback = { previewList, exception, pageInfo ->
                    if(exception != null) {
                        networkState.postValue(PagedListDataSourceResponse.Error(exception.message ?: ""))
                    } else {
                        val response = PagedListDataSourceResponse.Success(previewList.isEmpty())
                        networkState.postValue(response)
                    }

                    callback.onResult(previewList, pageInfo?.endCursor ?: "")
                }
            )
        }

    }

    // Only forward paging is supported.
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, CommsCenterPostPreview>) {

    }
}
