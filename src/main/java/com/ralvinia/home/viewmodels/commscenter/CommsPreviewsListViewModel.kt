/*
 * Builds paged lists of comms center post previews for one service key and exposes them through a
 * single MediatorLiveData. Setting the key asks the use case for a data source factory, builds a
 * LivePagedList from it and makes that the mediator's only source. Observers therefore keep one
 * LiveData across key changes.
 */
package com.ralvinia.home.viewmodels.commscenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.ralvinia.home.datasources.commsmessages.CommsCenterPreviewsDataSourceFactory
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.usecases.commscenter.GetCommsCenterPreviewsDataSourceFactoryUseCase

import model.commscenter.CommsCenterPostPreview

class CommsPreviewsListViewModel(
    private val getCommsCenterPreviewsDataSourceFactoryUseCase: GetCommsCenterPreviewsDataSourceFactoryUseCase,
    private val getParentGuardianValueUseCase: GetParentGuardianObjectUseCase,
) : ViewModel() {

    /**
     * Kept only to hold the factory behind the current source; each rebuild replaces it.
     */
    private var commsCenterPreviewsDataSourceFactory: CommsCenterPreviewsDataSourceFactory? = null
    private var serviceFkey: String? = null
    /**
     * The source now feeding the mediator, kept so that it can be detached before the next one is
     * added.
     */
    private var previewListSource: LiveData<PagedList<CommsCenterPostPreview>>? = null
    private val pageConfig: PagedList.Config

    init {
        // Loads 20 items per page and fetches the next page when the user scrolls within 2 items
        // of the loaded edge. Placeholders let the list report its full size before all pages are
        // loaded.
        pageConfig = PagedList.Config.Builder().setPageSize(DEFAULT_PAGE_SIZE)
                .setPrefetchDistance(DEFAULT_PREFETCH_DISTANCE)
                .setEnablePlaceholders(true)
                .build()
    }

    var previewListLiveData: MediatorLiveData<PagedList<CommsCenterPostPreview>> = MediatorLiveData()

    fun setServiceFkey(serviceFkey: String) {
        this.serviceFkey = serviceFkey
        observeCommsCenterPreviewList()
    }

    /**
     * Does nothing until setServiceFkey has run. Calling it again builds a new paged list for the
     * same key.
     */
    fun observeCommsCenterPreviewList() {
        serviceFkey?.let { serviceFkey ->
            getCommsCenterPreviewsDataSourceFactoryUseCase.execute(serviceFkey).let { factory ->
                commsCenterPreviewsDataSourceFactory = factory
                // Without this, the previous key's list would keep pushing pages into the same
                // mediator.
                previewListSource?.let { previewListLiveData.removeSource(it) }
                val source = LivePagedListBuilder(factory, pageConfig).build()
                previewListSource = source
                previewListLiveData.addSource(source) {
                    // postValue allows delivery from any thread, but the value reaches observers
                    // later, on the main thread.
                    previewListLiveData.postValue(it)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
        private const val DEFAULT_PREFETCH_DISTANCE = 2
    }
}
