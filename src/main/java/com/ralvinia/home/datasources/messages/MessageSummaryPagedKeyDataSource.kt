/*
 * Supplies a paged list of message summaries for one provider, one numbered page at a time, with
 * page keys carried as decimal strings. Every load goes through sendRequest, which calls the
 * Sputnik client, saves the returned page info and error, then maps posts to summaries. loadAfter
 * uses page info saved by an earlier response to decide whether another page exists, so it depends
 * on loadInitial having run first. The first page's outcome is posted to initialPageResponse, and
 * each response's error, null or not, is posted to error.
 */
package com.ralvinia.home.datasources.messages

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvinia.home.common.network.PagedListDataSourceResponse
import com.ralvinia.home.datasources.ICompletionListener
import com.ralvinia.home.model.classes.account.message.MessageSummary
import com.ralvinia.home.model.mapper.toMessageSummary
import com.ralvinia.home.sputnik.SputnikClient

import model.messages.AdminPost
import model.pridevan.PageInfo

class MessageSummaryPagedKeyDataSource(
    private val providerId: Long,
    private val completionListener: ICompletionListener? = null
) : PageKeyedDataSource<String, MessageSummary>() {
    /**
     * Replaced by every response, even with null; loadAfter, isFirstPage and isLastItem read it.
     */
    private var currentPageInfo: PageInfo? = null

    private var initialPage = 1

    var error: MutableLiveData<Error> = MutableLiveData()

    override fun loadInitial(
        params: LoadInitialParams<String>,
        callback: LoadInitialCallback<String, MessageSummary>
    ) {
        // Reset so that each initial load starts from page 1 and offers "2" as the next key.
        initialPage = 1
        try {
            // On failure the list still receives an empty result, with both keys set to "1"
            // instead of moving on.
            sendRequest(
                page = initialPage,
                onSuccess = { data: List<MessageSummary>, pageInfo: PageInfo? ->
                    callback.onResult(data, initialPage.toString(), (initialPage + 1).toString())
                    initialPageResponse.postValue(PagedListDataSourceResponse.Success(data.isEmpty()))
                },
                onError = {
                    callback.onResult(
                        emptyList(),
                        initialPage.toString(),
                        initialPage.toString()
                    )
                    initialPageResponse.postValue(
                        PagedListDataSourceResponse.Error(
                            errorMessage = it?.message ?: "Unable to load messages"
                        )
                    )
                }
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    val initialPageResponse = MutableLiveData<PagedListDataSourceResponse>()

    override fun loadAfter(
        params: LoadParams<String>,
        callback: LoadCallback<String, MessageSummary>
    ) {
        // Missing page info counts as zero pages, which sends any key to the else branch. With
        // totalPages 3, key "3" loads page 3 and key "4" ends paging.
        val totalPages: Int = currentPageInfo?.totalPages ?: 0

        if (params.key.toInt() <= totalPages) {

            try {
                // A failed page still advances the key, so that page is skipped, not retried.
                sendRequest(params.key.toInt(),
                    onSuccess = { data: List<MessageSummary>, pageInfo: PageInfo? ->
                        callback.onResult(data, (params.key.toInt() + 1).toString())
                    },
                    onError = {
                        callback.onResult(emptyList(), (params.key.toInt() + 1).toString())
                    }
                )

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        } else {
            // Past the last known page: deliver no further items
            callback.onResult(emptyList(), params.key)
        }
    }

    override fun loadBefore(
        params: LoadParams<String>,
        callback: LoadCallback<String, MessageSummary>
    ) {
    }

    private fun sendRequest(
        page: Int,
        onSuccess: (List<MessageSummary>, PageInfo?) -> Unit,
        onError: (Error?) -> Unit
    ) {
        // Page info and error are stored before branching, so a response without page info clears
        // the saved one. If both postList and error are null, neither callback runs.
        SputnikClient.getMessages(providerId, page) { postList: List<AdminPost>?, error: Error?, pageInfo: PageInfo? ->

            updatePageInfo(pageInfo)
            updateError(error)
            if (error != null) {
                onError(error)
            } else if (postList != null) {
                onSuccess(postList.map { it.toMessageSummary() }, pageInfo)
            }
        }
    }


    private fun updateError(error: Error?) {
        this.error.postValue(error)
    }

    fun isFirstPage(): Boolean {
        currentPageInfo?.let {
            // Reflects the most recent response, not necessarily page 1's load; false before any
            // response.
            return it.currentPage == 1
        }
        return false
    }

    fun isLastItem(position: Int): Boolean {
        currentPageInfo?.let {
            // Positions are zero-based, so with totalRecords 20, position 19 is the last item.
            return (position + 1) == it.totalRecords

        }
        return false
    }

    private fun updatePageInfo(pageInfo: PageInfo?) {
        this.currentPageInfo = pageInfo
    }
}
