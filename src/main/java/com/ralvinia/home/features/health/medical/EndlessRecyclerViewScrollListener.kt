package com.ralvinia.home.features.health.medical

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Scroll listener for a [RecyclerView] that requests additional items as the list
 * nears its end.
 */
abstract class EndlessRecyclerViewScrollListener: RecyclerView.OnScrollListener {
    // The minimum amount of items to have below your current scroll position
    private var visibleThreshold = 5

    // The current offset index of data you have loaded
    private var currentPage = 0

    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0

    // True if we are still waiting for the last set of data to load
    private var loading = true

    // Sets the starting page index
    private var startingPageIndex = 0

    private var layoutManager: RecyclerView.LayoutManager? = null

    constructor(layoutManager: LinearLayoutManager) {
        this.layoutManager = layoutManager
    }

    constructor(layoutManager: GridLayoutManager) {
        this.layoutManager = layoutManager
    }

    constructor(layoutManager: StaggeredGridLayoutManager) {
        this.layoutManager = layoutManager
    }

    /**
     * Returns the largest position across all spans, since columns can end at different rows; for
     * example [7, 9, 8] gives 9. An empty array gives 0.
     */
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }

        return maxSize
    }

    // This happens many times a second during a scroll, so be wary of the code you place here.
    // We are given a few useful parameters to help us work out if we need to load some more data,
    // but first we check if we are waiting for the previous load to finish.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        // With no layout manager the count is 0, so no page is ever requested.
        val totalItemCount = layoutManager?.itemCount ?: 0

        val manager = this.layoutManager
        if (manager is StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate an array with one entry per span.
            val lastVisibleItemPositions = manager.findLastVisibleItemPositions(null)
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
        } else if (manager is GridLayoutManager) {
            lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        } else if (manager is LinearLayoutManager) {
            lastVisibleItemPosition = manager.findLastVisibleItemPosition()
        }

        // If the total item count dropped below the previous one, assume the list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            // Keeping loading true on an empty list stops the threshold check from requesting a
            // page at once. The next non-empty count is then taken as a finished load.
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // If it's still loading, we check to see if the dataset count has changed, if so we conclude it has finished loading and update the total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If the last visible item is within the threshold of the end, load the next page
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // Incremented before the callback, so the first request receives startingPageIndex +
            // 1.
            currentPage++
            onLoadMore(currentPage, totalItemCount, recyclerView)
            // Blocks repeated requests from later scroll events until the item count grows.
            loading = true
        }
    }

    // Resets the paging state back to its initial values
    fun resetState() {
        // Call this when the list is replaced, so paging starts again from the first page.
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

}
