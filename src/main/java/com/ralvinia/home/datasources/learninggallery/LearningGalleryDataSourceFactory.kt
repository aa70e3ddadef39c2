/*
 * Hands the paging library a new gallery data source for one child on each request, passing each
 * one the same child key and listener.
 */
package com.ralvinia.home.datasources.learninggallery

import androidx.paging.DataSource

import com.ralvinia.home.datasources.ICompletionListener
import com.ralvinia.home.model.classes.LearningGalleryFilter
import com.ralvinia.home.model.classes.LearningGalleryItem

class LearningGalleryDataSourceFactory(
    private val childFKey: String,
    var selectedFilter: LearningGalleryFilter,
    private val completionListener: ICompletionListener? = null
) : DataSource.Factory<String, LearningGalleryItem>() {

    override fun create(): DataSource<String, LearningGalleryItem> {
        return LearningGalleryPagedKeyDataSource(childFKey = childFKey, selectedFilter = selectedFilter, completionListener = completionListener)
    }

}
