/*
 * Loads a child's media through SputnikClient one page at a time and uses the end cursor the
 * server returns as the key for the next page. Each batch becomes gallery items, with a date label
 * added before the first item of each new month. loadInitial fetches the first page and reports to
 * both LiveData fields and the completion listener. loadAfter continues from the cursor and
 * reports only to networkState. lastItemDate is kept across pages, so labels come out right only
 * when pages load in order.
 */
package com.ralvinia.home.datasources.learninggallery

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.ralvinia.home.common.datetime.DateUtilities
import com.ralvinia.home.common.network.PagedListDataSourceResponse
import com.ralvinia.home.datasources.ICompletionListener
import com.ralvinia.home.model.classes.LearningGalleryFilter
import com.ralvinia.home.model.classes.LearningGalleryItem
import com.ralvinia.home.sputnik.SputnikClient

import model.learning.ChildMediaDocument

import org.joda.time.DateTime

class LearningGalleryPagedKeyDataSource(
    private val childFKey: String,
    private val selectedFilter: LearningGalleryFilter,
    private val completionListener: ICompletionListener? = null
) : PageKeyedDataSource<String, LearningGalleryItem>() {

    /**
     * Set to Loading and then to the result of every page load, both the first page and later
     * ones.
     */
    val networkState = MutableLiveData<PagedListDataSourceResponse>()
    /**
     * Follows only the first page's load, so a first-load state can be shown apart from later
     * paging.
     */
    val initialLoad = MutableLiveData<PagedListDataSourceResponse>()

    /**
     * Because this is kept across pages, a month that carries over onto the next page gets no
     * second label.
     */
    var lastItemDate: DateTime? = null //needed to determine whether to inject a date label between items

    override fun loadInitial(params: LoadInitialParams<String>, callback: LoadInitialCallback<String, LearningGalleryItem>) {
        networkState.postValue(PagedListDataSourceResponse.Loading)
        initialLoad.postValue(PagedListDataSourceResponse.Loading)

        try {
            //the previous page key is always "1"
            SputnikClient.getChildMedia(
                childFKey = childFKey,
                isLiked = isLikedOnly(),
                documentCount = params.requestedLoadSize
            ) { documents, exception, pageInformation ->
                val items = mapDocumentsToLearningGalleryItems(documents)    //map media documents into the datasource item type
                // On success the flag says whether the page came back with no items.
                val response = if (exception != null) {
                    PagedListDataSourceResponse.Error(exception.message ?: "")
                } else {
                    PagedListDataSourceResponse.Success(items.isEmpty())
                }

                networkState.postValue(response)
                initialLoad.postValue(response)

                completionListener?.onInitialDataLoadComplete(items.size)
                // The next key is the server's end cursor, or empty when there is none, and
                // loadAfter treats an empty key as the end of the data.
                callback.onResult(items, "1", pageInformation?.endCursor ?: "")
            }
        } catch (exception: Exception) {
            // This path catches exceptions thrown while the request is being started; the listener
            // is then told that zero items loaded.
            val errorMessage = exception.message ?: "unknown error"
            networkState.postValue(PagedListDataSourceResponse.Error(errorMessage))
            initialLoad.postValue(PagedListDataSourceResponse.Error(errorMessage))
            completionListener?.onInitialDataLoadComplete(0)
        }
    }

    /**
     * Paging runs only forward from the first page, so nothing is ever loaded before it.
     */
    override fun loadBefore(params: LoadParams<String>, callback: LoadCallback<String, LearningGalleryItem>) {}

    override fun loadAfter(params: LoadParams<String>, callback: LoadCallback<String, LearningGalleryItem>) {
        // A blank key means the previous page had no end cursor, so nothing more is fetched and no
        // state is posted.
        if (params.key.isNotBlank()) {
            networkState.postValue(PagedListDataSourceResponse.Loading)

            SputnikClient.getChildMedia(
                childFKey = childFKey,
                isLiked = isLikedOnly(),
                documentCount = params.requestedLoadSize,
                cursor = params.key
            ) { documents, exception, pageInformation ->
                val items = mapDocumentsToLearningGalleryItems(documents)    //map media documents into the datasource item type
                val response = if (exception != null) {
                    PagedListDataSourceResponse.Error(exception.message ?: "")
                } else {
                    PagedListDataSourceResponse.Success(items.isEmpty())
                }

                networkState.postValue(response)
                // Only a next key is passed here, and it is empty when the server gave no cursor.
                callback.onResult(items, pageInformation?.endCursor ?: "")
            }
        }
    }

    private fun mapDocumentsToLearningGalleryItems(documents: List<ChildMediaDocument>): List<LearningGalleryItem> {
        val items: MutableList<LearningGalleryItem> = ArrayList()
        for (document: ChildMediaDocument in documents) {
            // insertedAt must match this pattern, with a six-digit fraction of a second and a zone
            // offset.
            val documentLocalDateTime: DateTime = DateUtilities.getDateTimeFromString(document.insertedAt, "yyyy-MM-dd HH:mm:ss.SSSSSSZ")
            // For items dated May, May, then April of one year, a label goes before the first and
            // the third items only.
            if (lastItemDate == null || lastItemDate?.year() != documentLocalDateTime.year() || lastItemDate?.monthOfYear() != documentLocalDateTime.monthOfYear()) {
                lastItemDate = documentLocalDateTime
                items.add(LearningGalleryItem.DateLabel(documentLocalDateTime))
            }
            items.add(LearningGalleryItem.Media(document))
        }
        return items
    }

    /**
     * Only the favourites filter narrows the request; any other filter fetches all media.
     */
    private fun isLikedOnly(): Boolean = selectedFilter == LearningGalleryFilter.FAVOURITES

}
