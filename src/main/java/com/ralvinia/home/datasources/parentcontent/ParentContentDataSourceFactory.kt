/*
 * Supplies the paging library with a new ParentContentPagedKeyDataSource on each create() call,
 * built from the factory's current category, child key and listener.
 */
package com.ralvinia.home.datasources.parentcontent

import androidx.paging.DataSource

import com.ralvinia.home.datasources.ICompletionListener

import model.learningcontent.LearningContentAsset

class ParentContentDataSourceFactory(
    var selectedCategoryId: Int,
    private val childFkey: String?,
    private val completionListener: ICompletionListener? = null
) :
    DataSource.Factory<String, LearningContentAsset>() {

    override fun create(): DataSource<String, LearningContentAsset> {
        return ParentContentPagedKeyDataSource(
            selectedCategoryId,
            childFkey,
            completionListener
        )
    }
}
