/*
 * Holds the paging configuration and the current LiveData of message summaries, which the fragment
 * replaces on each reload.
 */
package com.ralvinia.home.features.account.messages.list

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.ralvinia.home.model.classes.account.message.MessageSummary

class MessagesListDataProvider {

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
        private const val DEFAULT_PREFETCH_DISTANCE = 2
    }

    var messageListLiveData: LiveData<PagedList<MessageSummary>>? = null

    /**
     * Pages of 20 items, with prefetching when within 2 items of the loaded edge and placeholders
     * enabled for rows not yet loaded.
     */
    val pageConfig: PagedList.Config = PagedList.Config.Builder()
        .setPageSize(DEFAULT_PAGE_SIZE)
        .setPrefetchDistance(DEFAULT_PREFETCH_DISTANCE)
        .setEnablePlaceholders(true)
        .build()
}
