/*
 * Loads document summaries page by page for an optional child key, limited to a set of document
 * types, using SputnikClient end cursors as page keys. loadInitial posts the first page's outcome
 * to initalPageResponse, while loadAfter only passes later pages to the paging callback. Raw
 * results go through DocumentSummaryMapper, and paging runs forward only.
 */
package com.ralvinia.home.datasources.documents

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.ralvinia.home.common.network.PagedListDataSourceResponse
import com.ralvinia.home.helpers.FeatureAccessController
import com.ralvinia.home.model.classes.DocumentSummary
import com.ralvinia.home.model.mapper.DocumentSummaryMapper
import com.ralvinia.home.sputnik.SputnikClient
import model.enums.EnumDocumentType

class DocumentSummaryPagedKeyDataSource(
        private val childFKey: String? = null
) : PageKeyedDataSource<String, DocumentSummary>() {

    /**
     * Holds a closure that reruns loadInitial with the same params and callback; it is set only
     * when that call throws.
     */
    private var retry: (() -> Any)? = null

    /**
     * Declared before the init block so the block can append to it.
     */
    private val supportedDocumentTypes: MutableList<EnumDocumentType> = mutableListOf(
            EnumDocumentType.OBSERVATION,
            EnumDocumentType.MOMENT,
            EnumDocumentType.LEARNING_STORY
    )

    init {
        // The flag is read once per instance, so a new instance from the factory reads it again.
        if (FeatureAccessController.isLearningTableEnabled()) {
            supportedDocumentTypes += EnumDocumentType.LEARNING_TABLE
        }
    }

    private val _initalPageResponse = MutableLiveData<PagedListDataSourceResponse>()
    val initalPageResponse: LiveData<PagedListDataSourceResponse>
        get() = _initalPageResponse

    fun removeObservers(lifecycleOwner: LifecycleOwner) {
        initalPageResponse.removeObservers(lifecycleOwner)
    }

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, DocumentSummary>) {
        try {
            // The last argument is the cursor: null here for the first page, and the page key in
            // loadAfter.
            SputnikClient.getDocuments(childFKey, params.requestedLoadSize, supportedDocumentTypes, null, null) { list, pageInfo ->
                val items = list?.map(DocumentSummaryMapper::create) ?: listOf()
                // A null list is treated as empty and reported as a success.
                _initalPageResponse.postValue(PagedListDataSourceResponse.Success(items.isEmpty()))
                // "1" is only the previous-page key, which the empty loadBefore never uses; the
                // next key falls back to an empty string without pageInfo.
                callback.onResult(items, "1", pageInfo?.endCursor ?: "")
            }
        } catch (e: Exception) {
            retry = { loadInitial(params, callback) }
            _initalPageResponse.postValue(PagedListDataSourceResponse.Error(e.message
                    ?: "error loading document summaries"))
        }
    }

    /**
     * No status is posted for later pages, and the key goes straight to the request as the cursor.
     */
    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, DocumentSummary>) {
        SputnikClient.getDocuments(childFKey, params.requestedLoadSize, supportedDocumentTypes, null, params.key) { list, pageInfo ->
            val items = list?.map(DocumentSummaryMapper::create) ?: listOf()
            callback.onResult(items, pageInfo?.endCursor ?: "")
        }
    }

    // Only forward paging is supported.
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, DocumentSummary>) {
    }
}
