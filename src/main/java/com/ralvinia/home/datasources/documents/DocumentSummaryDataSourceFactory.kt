/*
 * Builds a new document summary source for the optional child key whenever the paging library asks
 * for one.
 */
package com.ralvinia.home.datasources.documents

import androidx.paging.DataSource
import com.ralvinia.home.model.classes.DocumentSummary

class DocumentSummaryDataSourceFactory(val childFKey: String? = null) : DataSource.Factory<String, DocumentSummary>() {
    override fun create(): DataSource<String, DocumentSummary> = DocumentSummaryPagedKeyDataSource(childFKey)
}
