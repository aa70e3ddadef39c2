/*
 * Hands the paging library a new MessageSummaryPagedKeyDataSource on each create() call, passing
 * each one the same provider id and optional completion listener.
 */
package com.ralvinia.home.datasources.messages

import androidx.paging.DataSource

import com.ralvinia.home.datasources.ICompletionListener
import com.ralvinia.home.model.classes.account.message.MessageSummary

class MessageSummaryDataSourceFactory(
    private val providerId: Long,
    private val completionListener: ICompletionListener? = null
) : DataSource.Factory<String, MessageSummary>() {

    override fun create(): DataSource<String, MessageSummary> {
        return MessageSummaryPagedKeyDataSource(providerId = providerId, completionListener = completionListener)
    }

}
