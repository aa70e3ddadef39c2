/*
 * Gives the paging library a new comms-center preview source each time it asks for one. Each
 * source uses the same service key and optional completion listener.
 */
package com.ralvinia.home.datasources.commsmessages

import androidx.paging.DataSource
import com.ralvinia.home.datasources.ICompletionListener
import model.commscenter.CommsCenterPostPreview

class CommsCenterPreviewsDataSourceFactory(
    private val serviceFkey: String,
    private val completionListener: ICompletionListener? = null
): DataSource.Factory<String, CommsCenterPostPreview>() {

    override fun create(): DataSource<String, CommsCenterPostPreview> {
        return CommsCenterPreviewsPagedKeyDataSource(serviceFkey, completionListener)
    }
}
